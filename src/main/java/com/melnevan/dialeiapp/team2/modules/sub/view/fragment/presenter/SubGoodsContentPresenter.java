/*
 * Drives the sub-category goods screen, sitting between the view interface and
 * SubGoodsContentModel. The init method supplies the category entity, and loadData and loadNext
 * fetch nothing while it is null. loadData shows the goods and banner already cached on the
 * entity, or fetches whichever is missing. loadNext requests page mCurPage, appends the results to
 * the entity's goodsList and hands the whole list to the view. The isLoading flag keeps one goods
 * request in flight at a time and is cleared on success or failure.
 */
package com.melnevan.dialeiapp.team2.modules.sub.view.fragment.presenter;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.base.mark.WrapEntity;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.sub.model.SubBannerEntity;
import com.melnevan.dialeiapp.team2.modules.sub.model.SubCategoryEntity;
import com.melnevan.dialeiapp.team2.modules.sub.view.ISubGoodsContentView;
import com.melnevan.dialeiapp.team2.modules.sub.view.fragment.model.SubGoodsContentModel;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;
import com.melnevan.dialeiapp.team2.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class SubGoodsContentPresenter extends TBasePresenter {
    private ISubGoodsContentView mView;
    private SubCategoryEntity mEntity;
    private SubGoodsContentModel mModel = new SubGoodsContentModel();
    /**
     * Starts at 1 and advances only when a page returns goods, so an empty or failed page is
     * requested again on the next call.
     */
    private  int mCurPage=1;
    private boolean isLoading=false;

    public SubGoodsContentPresenter(ISubGoodsContentView view) {
        this.mView = view;
    }

    public void init(SubCategoryEntity data) {
        this.mEntity = data;
    }

    public void loadData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (mEntity != null) {
            if (!EmptyUtils.isEmpty(mEntity.goodsList)) {
                mView.setContentData(mEntity.goodsList);
                isLoading = false;
                mView.hideLoading();
            } else {
                // Cleared before calling loadNext, because loadNext returns at once while the flag
                // is set.
                isLoading = false;
                loadNext();
            }
            // The banner is handled separately from the goods, whichever goods path was taken.
            if (!EmptyUtils.isEmpty(mEntity.picInfoEntity)){
                mView.setBannerData(mEntity.picInfoEntity);
            } else {
                loadBanner();
            }
        }
    }

    public void loadNext() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (mEntity != null) {
            mView.showLoading();
            mModel.fetchGoodsList("" + mEntity.classId, mCurPage, new EntityCallback<WrapEntity>() {
                @Override
                public void onSuccess(WrapEntity data) {
                    // The raw cast relies on the model parsing the response as GoodsEntity items.
                    List<GoodsEntity> goods = (List) data.get();

                    // An empty page is shown to the view as the end of the list.
                    if (EmptyUtils.isEmpty(goods)) {
                        if (mView != null) {
                            mView.showNoNextPage();
                        }
                    } else {
                        mCurPage++;
                        if (mEntity.goodsList == null) {
                            mEntity.goodsList = new ArrayList<>();
                        }
                        // Appending to the entity caches every loaded page, so a later loadData
                        // shows them without a request; the view always receives the full
                        // accumulated list.
                        mEntity.goodsList.addAll(goods);
                        if (mView != null) {
                            mView.setContentData(mEntity.goodsList);
                        }
                    }
                    if (mView != null) {
                        mView.hideLoading();
                    }
                    isLoading = false;
                }

                @Override
                public void onFailure(Object error) {
                    if (mView != null) {
                        mView.hideLoading();
                        // On failure the page number stays as it was, so the same page is retried.
                        mView.showError();
                    }
                    isLoading = false;
                }
            });
        }
    }

    public void clickGood(GoodsEntity goodsEntity) {
        JumpUtils.jump(goodsEntity);
    }

    public void clickPic() {
        if (!EmptyUtils.isEmpty(mEntity)){
            JumpUtils.jump(mEntity.picInfoEntity);
        }
    }

    private void loadBanner() {
        if (mEntity!=null){
            mModel.getBanners(mEntity.from,""+mEntity.classId,new EntityCallback<SubBannerEntity>() {
                @Override
                public void onSuccess(SubBannerEntity data) {
                    if (mView!=null&&mEntity!=null&&data!=null){
                        // Stored on the entity so later loadData calls reuse it instead of
                        // fetching again.
                        mEntity.picInfoEntity=data.getPicInfo();
                        mView.setBannerData(mEntity.picInfoEntity);
                    }
                }

                // A failed banner request is ignored; picInfoEntity stays empty, so the next
                // loadData asks again.
                @Override
                public void onFailure(Object error) {

                }
            });
        }
    }
}
