/*
 * Shows a pull-to-refresh list of score records, filtered by a start date and an end date that the
 * user picks. Both dates are kept as year, zero-based month and day arrays. The presenter reads
 * them back as strings through the getSelectedStartDate and getSelectedEndDate getters. Pulling
 * down, retrying or changing either date calls the presenter's initData, and pulling up calls
 * getNextPageData. The presenter returns results through setListData, addListData and showNoData,
 * then calls showLoadFinished to end the refresh.
 */
package com.melnevan.dialeiapp.team2.modules.score;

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
import com.melnevan.dialeiapp.team2.modules.score.adapter.ScoreAdapter;
import com.melnevan.dialeiapp.team2.modules.score.model.entity.GoodsScoreEntity;
import com.melnevan.dialeiapp.team2.modules.score.presenter.ScorePresenter;
import com.melnevan.dialeiapp.team2.modules.score.view.IScoreView;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;

import java.util.Calendar;
import java.util.List;

public class ScoreActivity extends TBaseActivity implements IScoreView, PullToRefreshBase.OnRefreshListener2 {

  private ScorePresenter mPresenter;
  /**
   * Holds year, zero-based month and day in Calendar's numbering. The whole array is replaced by
   * the date dialog's result instead of being edited in place.
   */
  private int[] startDateYmd = new int[3];
  private int[] endDateYmd = new int[3];


  @BindView(R.id.as_title) TitleBlockView aoTitle;
  @BindView(R.id.as_listview) PullToRefreshListView listView;
  @BindView(R.id.as_empty) View emptyView;
  @BindView(R.id.vbt_end) TextView endTime;
  @BindView(R.id.vbt_start) TextView startTime;

  private ScoreAdapter scoreAdapter ;

  @Override protected int getLayoutId() {
    return R.layout.activity_score;
  }

  @Override protected void initData() {
    aoTitle.setTitle("积分明细");
    aoTitle.setMoreIcon(-1);
    aoTitle.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
      @Override public void onBackClick() {
        finish();
      }

      @Override public void onMoreClick() {

      }
    });
    mPresenter = new ScorePresenter(this);
    scoreAdapter = new ScoreAdapter(this);
    listView.setEmptyView(emptyView);
    // BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and onPullUpToRefresh
    // through the listener set below.
    listView.setMode(PullToRefreshBase.Mode.BOTH);
    listView.setAdapter(scoreAdapter);
    listView.setOnRefreshListener(this);
    // The retry action goes through the same initData call as the first load, so a retry repeats
    // the query with the dates currently selected.
    setRetryListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPresenter.initData();
      }
    });

    // both dates start at today
    Calendar ca = Calendar.getInstance();
    // The arrays must be filled before the presenter's initData runs, because the presenter reads
    // dates through the getters. Unfilled arrays of zeros would format as "0-1-0".
    startDateYmd[0] = ca.get(Calendar.YEAR);
    startDateYmd[1] = ca.get(Calendar.MONTH);
    startDateYmd[2] = ca.get(Calendar.DAY_OF_MONTH);
    endDateYmd[0] = startDateYmd[0];
    endDateYmd[1] = startDateYmd[1];
    endDateYmd[2] = startDateYmd[2];
    // Sets the labels from the arrays so the shown dates match the ones the first request uses.
    updateDateUi();
    mPresenter.initData();
  }

  private void updateDateUi(){
    startTime.setText(getSelectedStartDate());
    endTime.setText(getSelectedEndDate());
  }

  @Override public void setListData(List<GoodsScoreEntity> data) {
    scoreAdapter.setData(data);
  }

  @Override public void addListData(List<GoodsScoreEntity> data) {
    scoreAdapter.addData(data);
  }

  /**
   * Clears the adapter by passing null, so the empty view registered in initData can appear in
   * place of stale rows.
   */
  @Override public void showNoData() {
    scoreAdapter.setData(null);
  }

  /**
   * Ends the pull indicator started by either refresh direction, so the list can take another
   * pull.
   */
  @Override public void showLoadFinished() {
    listView.onRefreshComplete();
  }

  /**
   * The month is shifted by one and there is no zero padding, so month 0 and day 5 give "…-1-5".
   */
  @Override public String getSelectedStartDate() {
    // month is zero-based
    return startDateYmd[0]+"-"+(startDateYmd[1]+1)+"-"+startDateYmd[2];
  }

  @Override public String getSelectedEndDate() {
    return endDateYmd[0]+"-"+(endDateYmd[1]+1)+"-"+endDateYmd[2];
  }

  @Override public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    mPresenter.initData();
  }

  @Override public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    mPresenter.getNextPageData();
  }

  /**
   * Each date area opens a dialog for its own date only, and the other date stays as it was.
   */
  @OnClick({R.id.vbt_end_container, R.id.vbt_start_container}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.vbt_end_container:
        changeEndDate();
        break;
      case R.id.vbt_start_container:
        changeStartDate();
        break;
    }
  }

  private void changeStartDate(){
    // The dialog opens at the current start date. On success the result is cast to int[] and taken
    // to have the same year, month and day layout. The reload and the label update both read the
    // new array, so their order does not change the query.
    DlgUtils.showSelectDateDialog(this, startDateYmd[0], startDateYmd[1], startDateYmd[2], new BuiCallback() {
      @Override public void onSuccess(int statusCode, Object data) {
        startDateYmd = (int[])data;
        mPresenter.initData();
        updateDateUi();
      }

      // Failure or dismissal leaves the start date and the list unchanged.
      @Override public void onFail(int statusCode, Object error) {

      }
    });
  }

  private void changeEndDate(){
    // Mirrors changeStartDate for the end date, with the same array layout and the same
    // reload-then-relabel order.
    DlgUtils.showSelectDateDialog(this, endDateYmd[0], endDateYmd[1], endDateYmd[2], new BuiCallback() {
      @Override public void onSuccess(int statusCode, Object data) {
        endDateYmd = (int[])data;
        mPresenter.initData();
        updateDateUi();
      }

      @Override public void onFail(int statusCode, Object error) {

      }
    });
  }
}
