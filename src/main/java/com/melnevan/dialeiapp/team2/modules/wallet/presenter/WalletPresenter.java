/*
 * Pages wallet-detail records into an IWalletView. Page 1 replaces the list or shows the empty or
 * error state. Later pages append only when they have records, and mPage keeps the last page that
 * returned data.
 */
package com.melnevan.dialeiapp.team2.modules.wallet.presenter;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.wallet.model.WalletModel;
import com.melnevan.dialeiapp.team2.modules.wallet.model.entity.MoneyListEntity;
import com.melnevan.dialeiapp.team2.modules.wallet.view.IWalletView;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

public class WalletPresenter extends TBasePresenter {

	private IWalletView mView;
	private WalletModel mModel = new WalletModel();
	//已加载到的页码
	private int mPage = 1;

	public WalletPresenter(IWalletView view) {
		mView = view;
	}

	public void initData() {
		mView.showLoading();
		loadPage(1);
	}

	public void getNextPageData() {
		loadPage(mPage + 1);
	}

	private void loadPage(final int page) {
		mModel.getMoneyDetails(page, mView.getSelectedStartDate(), mView.getSelectedEndDate(), new EntityCallback<MoneyListEntity>() {
			@Override
			public void onSuccess(MoneyListEntity data) {
				if (mView == null) {
					return;
				}
				mView.hideLoading();
				mView.showRefreshFinish();
				// A page-1 success resets mPage to 1 even after deeper pages were loaded, so a
				// refresh starts paging over. For example, with mPage at 4, reloading page 1 makes
				// the next call fetch page 2.
				if (page == 1) {
					mPage = 1;
					if (EmptyUtils.isEmpty(data.list)) {
						mView.showNoData();
					} else {
						mView.setListData(data.list);
					}
				} else if (!EmptyUtils.isEmpty(data.list)) {
					mPage = page;
					mView.addListData(data.list);
				}
			}

			@Override
			public void onFailure(Object error) {
				if (mView == null) {
					return;
				}
				mView.hideLoading();
				mView.showRefreshFinish();
				// A failure on a later page only stops the refresh indicator; the list stays as it
				// was and mPage is unchanged.
				if (page == 1) {
					mView.showError();
				}
			}
		});
	}
}
