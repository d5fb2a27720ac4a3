/*
 * Shows a paged, pull-to-refresh list of GoodsMoneyEntity records filtered by a start and end
 * date, as the view side of a WalletPresenter pair. initData wires the title's back button, the
 * adapter, the empty view and the refresh listener. It sets both dates to today and then asks the
 * presenter for the first page. The presenter's results arrive through setListData, addListData,
 * showNoData and showRefreshFinish, and the range is exposed as strings through
 * getSelectedStartDate and getSelectedEndDate. Pulling down, retrying or picking a new date
 * reloads from scratch, while pulling up requests the next page.
 */
package com.melnevan.dialeiapp.team2.modules.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnotra.easyuse.base.mark.BuiCallback;
import com.dalnotra.easyuse.widget.pull2refresh.PullToRefreshBase;
import com.dalnotra.easyuse.widget.pull2refresh.PullToRefreshListView;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.modules.wallet.adapter.WalletAdapter;
import com.melnevan.dialeiapp.team2.modules.wallet.model.entity.GoodsMoneyEntity;
import com.melnevan.dialeiapp.team2.modules.wallet.presenter.WalletPresenter;
import com.melnevan.dialeiapp.team2.modules.wallet.view.IWalletView;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;

import java.util.Calendar;
import java.util.List;

public class WalletActivity extends TBaseActivity implements IWalletView,PullToRefreshBase.OnRefreshListener2{


	@Override
	protected int getLayoutId() {
		return R.layout.activity_wallet;
	}

	@BindView(R.id.aw_title)
	TitleBlockView aoTitle;

	@BindView(R.id.aw_listview)
	PullToRefreshListView listView;

	@BindView(R.id.aw_empty)
	View emptyView;

	@BindView(R.id.vbt_start)
	TextView startTime;
	@BindView(R.id.vbt_end)
	TextView endTime;
	@BindView(R.id.vbt_start_container)
	View startContainerView;
	@BindView(R.id.vbt_end_container)
	View endContainerView;

	private WalletPresenter mPresenter;
	private WalletAdapter walletAdapter;

	//y0,m1,d2
	private int[] startDateYmd = new int[3];
	/**
	 * Uses the same year, month, day layout as startDateYmd, with the month zero-based as Calendar
	 * gives it; the date dialog callback replaces the whole array.
	 */
	private int[] endDateYmd = new int[3];

	@Override
	protected void initData() {

		aoTitle.setTitle("钱包明细");
		aoTitle.setMoreIcon(-1);
		aoTitle.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
			@Override
			public void onBackClick() {
				finish();
			}

			@Override
			public void onMoreClick() {

			}
		});

		// The presenter is created before the refresh listener and the retry listener are set,
		// because both of them call into it.
		mPresenter = new WalletPresenter(this); //初始化
		walletAdapter = new WalletAdapter(this);
		listView.setEmptyView(emptyView);
		// BOTH enables pulling in either direction, so gestures reach both onPullDownToRefresh and
		// onPullUpToRefresh.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setAdapter(walletAdapter);
		listView.setOnRefreshListener(this);
		setRetryListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPresenter.initData();
			}
		});

		//搜索时间默认为当天
		Calendar ca = Calendar.getInstance();

		startDateYmd[0] = ca.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January is stored as 0; the getters add 1 when
		// formatting.
		startDateYmd[1] = ca.get(Calendar.MONTH);
		startDateYmd[2] = ca.get(Calendar.DATE);

		// The end date is copied from the start date, so the first search covers a single day.
		endDateYmd[0] = startDateYmd[0];
		endDateYmd[1] = startDateYmd[1];
		endDateYmd[2] = startDateYmd[2];

		// The labels are filled with the default range before the first load is requested.
		updateDateUi();
		mPresenter.initData();

	}

	//更新搜索时间
	private void updateDateUi(){
		startTime.setText(getSelectedStartDate());
		endTime.setText(getSelectedEndDate());
	}

	@Override
	public void setListData(List<GoodsMoneyEntity> data) {
		// Replaces the adapter's rows, as for a first page; addListData below appends the rows of
		// a following page.
		walletAdapter.setData(data);
	}

	@Override
	public void addListData(List<GoodsMoneyEntity> data) {
		walletAdapter.addData(data);
	}

	@Override
	public void showNoData() {
		walletAdapter.setData(null);
	}

	@Override
	public void showRefreshFinish() {
		// Stops the refresh indicator for whichever pull direction started the load.
		listView.onRefreshComplete();
	}

	@Override
	public String getSelectedStartDate() {
		// No zero padding is applied: a stored month of 0 and day of 5 give "year-1-5".
		return startDateYmd[0] + "-" + (startDateYmd[1] + 1) + "-" + startDateYmd[2];
	}

	@Override
	public String getSelectedEndDate() {
		return endDateYmd[0]+ "-" + (endDateYmd[1] + 1) + "-" + endDateYmd[2];
	}

	//下拉
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		mPresenter.initData();
	}

	//上拉
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		mPresenter.getNextPageData();
	}

	@OnClick({R.id.vbt_start_container, R.id.vbt_end_container})
	public void onViewClicked(View view) {
		// There is no default branch, so a click from any other id does nothing.
		switch (view.getId()) {
			case R.id.vbt_start_container:
				changeStartDate();
				break;
			case R.id.vbt_end_container:
				changeEndDate();
				break;
		}
	}

	//开始时间搜索
	private void changeStartDate() {
		//y0,m1,d2
		DlgUtils.showSelectDateDialog(this, startDateYmd[0], startDateYmd[1], startDateYmd[2], new BuiCallback() {
			@Override
			public void onSuccess(int statusCode, Object data) {
				// The dialog's result replaces the array and must be an int[] in year, month, day
				// order; data of another type throws ClassCastException here.
				startDateYmd = (int[]) data;
				// The getters read this array rather than the label, so the label update can come
				// after the reload.
				mPresenter.initData();
				updateDateUi();
			}

			@Override
			public void onFail(int statusCode, Object error) {
			}
		});
	}

	//结束时间搜索
	private void changeEndDate() {
		//y0,m1,d2
		DlgUtils.showSelectDateDialog(this, endDateYmd[0], endDateYmd[1], endDateYmd[2], new BuiCallback() {
			@Override
			public void onSuccess(int statusCode, Object data) {
				// Replaces the end date the same way as the start date; no step here compares it
				// with startDateYmd.
				endDateYmd = (int[]) data;
				mPresenter.initData();
				updateDateUi();
			}

			@Override
			public void onFail(int statusCode, Object error) {
			}
		});
	}

}
