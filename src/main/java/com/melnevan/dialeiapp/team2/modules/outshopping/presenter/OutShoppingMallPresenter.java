/*
 * Drives the overseas shopping page: it loads data through OutShoppingMallModel, pushes the
 * carousel, the four-item strip and the list to the view, and routes taps to search or JumpUtils.
 * The view must be set in the constructor before initData or getData is called.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.presenter;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.OutShoppingMallModel;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.OutShoppingEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.view.IOutShoppingMallView;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;
import com.melnevan.dialeiapp.team2.utils.JumpUtils;
import com.melnevan.dialeiapp.team2.utils.SearchJumpUtils;

public class OutShoppingMallPresenter extends TBasePresenter {
    private IOutShoppingMallView mView;
    private OutShoppingMallModel mModel = new OutShoppingMallModel();

    public OutShoppingMallPresenter(IOutShoppingMallView view) {
        mView = view;
    }

    public void initData() {
        getData();
    }

    public void getData() {
        // Each path of the callback below hides the loading state, success and failure alike.
        mView.showLoading();
        mModel.getOutShoppings(new EntityCallback<OutShoppingEntity>() {
            @Override
            public void onSuccess(OutShoppingEntity data) {
                mView.hideLoading();
                // The carousel is skipped when there are no pictures. The nav items and list are
                // passed on even when null or empty, so the view must handle that.
                if (!EmptyUtils.isEmpty(data.picInfoEntities)) {
                    mView.setCycle(data.picInfoEntities);
                }
                // The order is fixed: carousel, then nav items, then list.
                mView.setFourItem(data.navEntities);
                mView.setListData(data.infoEntities);
            }

            @Override
            public void onFailure(Object error) {
                mView.hideLoading();
                mView.showError();
            }
        });
    }

    public void clickBackImage() {
        mView.finish();
    }

    public void clickSearch() {
        SearchJumpUtils.jumpToSearch(mView.getContext());
    }

    /**
     * Carousel and inner image taps both go through JumpUtils.jump; the jump target comes from the
     * entity.
     */
    public void clickCycleView(PicInfoEntity e) {
        JumpUtils.jump(e);
    }

    public void clickInsideImg(PicInfoEntity e) {
        JumpUtils.jump(e);
    }

    public void clickHeaderImg(GoodsEntity e) {
        JumpUtils.jump(e);
    }

    public void clickInsideEntity(GoodsEntity e) {
        JumpUtils.jump(e);
    }
}
