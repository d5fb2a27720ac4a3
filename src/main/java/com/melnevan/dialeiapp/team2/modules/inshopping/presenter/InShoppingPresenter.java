/*
 * Drives the in-shop screen. loadData shows loading and asks InShoppingModel for data. On success
 * it hands each of the four lists to its view setter and then hides loading; on failure it hides
 * loading and shows the error. Click handlers route search through SearchJumpUtils, and banners,
 * goods and big pictures through JumpUtils.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping.presenter;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.inshopping.model.InShoppingEntity;
import com.melnevan.dialeiapp.team2.modules.inshopping.model.InShoppingModel;
import com.melnevan.dialeiapp.team2.modules.inshopping.view.IInShoppingView;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;
import com.melnevan.dialeiapp.team2.utils.JumpUtils;
import com.melnevan.dialeiapp.team2.utils.SearchJumpUtils;

public class InShoppingPresenter extends TBasePresenter {
    private IInShoppingView mView;
    private InShoppingModel mModel = new InShoppingModel();
    public InShoppingPresenter(IInShoppingView view) {
        mView = view;
    }

    /**
     * Only delegates to loadData, so a first load and a reload run the same path.
     */
    public void initData() {
        loadData();
    }

    public void loadData() {
        // mView is used here without a null check, unlike in the callbacks, so a view must be set
        // before loading starts.
        mView.showLoading();
        mModel.fetchInnerData(new EntityCallback<InShoppingEntity>() {
            @Override
            public void onSuccess(InShoppingEntity data) {
                // An empty result skips the setters but still reaches hideLoading below. The
                // spinner is cleared, yet no list is set and no error is shown.
                if (!EmptyUtils.isEmpty(data)) {
                    if (mView != null) {
                        mView.setCycleList(data.recyclePicEntities);
                        mView.setNavList(data.navEntities);
                        mView.setFiveList(data.specialEntities);
                        mView.setDetailList(data.infoEntities);
                    }
                }
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(Object error) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.showError();
                }
            }
        });
    }

    public void clickSearch() {
        // Needs a non-null view, because the view supplies the context for the jump.
        SearchJumpUtils.jumpToSearch(mView.getContext());
    }

    public void clickRecycle(PicInfoEntity entity) {
        JumpUtils.jump(entity);
    }

    public void clickGoods(GoodsEntity goodsEntity) {
        JumpUtils.jump(goodsEntity);
    }
    public void clickBigPic(PicInfoEntity entity) {
        JumpUtils.jump(entity);
    }
}
