/*
 * Loads points-detail records page by page for an IScoreView, filtered by the dates the view holds
 * at the time of each call. initData shows the loading state and fetches page 1. getNextPageData
 * asks for the page after the last one that returned records. Only page 1 replaces the list or
 * shows the empty or error state; later pages either append records or change nothing.
 */
package com.melnevan.dialeiapp.team2.modules.score.presenter;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.score.model.ScoreModel;
import com.melnevan.dialeiapp.team2.modules.score.model.entity.ScoreListEntity;
import com.melnevan.dialeiapp.team2.modules.score.view.IScoreView;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

public class ScorePresenter extends TBasePresenter {

  private IScoreView mView;
  private ScoreModel mModel = new ScoreModel();
  /** 已加载到的页码 */
  private int mPage = 1;

  public ScorePresenter(IScoreView view) {
    mView = view;
  }

  public void initData() {
    mView.showLoading();
    loadPage(1);
  }

  public void getNextPageData() {
    loadPage(mPage + 1);
  }

  /**
   * The date range is read from the view on every request, so after the dates change, initData
   * reloads from page 1 with the new range.
   */
  private void loadPage(final int page) {
    mModel.getGoodsScores(page, mView.getSelectedStartDate(), mView.getSelectedEndDate(), new EntityCallback<ScoreListEntity>() {
      @Override public void onSuccess(ScoreListEntity data) {
        if (mView != null) {
          mView.hideLoading();
          mView.showLoadFinished();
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
      }

      @Override public void onFailure(Object error) {
        if (mView != null) {
          mView.hideLoading();
          mView.showLoadFinished();
          if (page == 1) {
            mView.showError();
          }
        }
      }
    });
  }
}
