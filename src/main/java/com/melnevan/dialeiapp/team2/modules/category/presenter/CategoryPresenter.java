/*
 * Drives a two-level category screen. A request for the root id loads the first-level menu and
 * selects its first entry. Selecting an entry shows its cached children, or fetches them by class
 * id when none are cached. curMenuEntity and each entity's selected flag hold the current
 * selection. A child response is always stored on the entry that asked for it, but it is shown
 * only if that entry is still selected. After release the view is null, so late responses only
 * cache data and log.
 */
package com.melnevan.dialeiapp.team2.modules.category.presenter;

import android.os.Bundle;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.route.RouteApi;
import com.dalnotra.easyuse.util.LogUtils;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.category.model.CategoryModel;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;
import com.melnevan.dialeiapp.team2.modules.category.view.ICategoryFragmentView;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;
import com.melnevan.dialeiapp.team2.utils.SearchJumpUtils;
import com.melnevan.dialeiapp.view.shop.ShopListActivity;

import java.util.List;

public class CategoryPresenter extends TBasePresenter {
    private CategoryModel mModel = new CategoryModel();

    private ICategoryFragmentView mView;
    /**
     * The class id sent when loading the first-level menu.
     */
    private static final String ROOT_CLASS_ID = "0";

    public CategoryPresenter(ICategoryFragmentView iView) {
        mView = iView;
    }

    public void initData(){
        mView.showLoading();
        getData(ROOT_CLASS_ID,true);
    }

    /**
     * The highlight moves and the menu is redrawn before any loading starts, so the tap shows at
     * once.
     */
    public void clickMenuData(CategoryEntity item){
        if(null != curMenuEntity){
            curMenuEntity.selected = false;
        }
        item.selected = true;
        curMenuEntity = item;
        mView.notifyMenuData();

        if(EmptyUtils.isEmpty(item.childrenEntities)){
            mView.showLoading();
            getData(item.classId+"",false);
        }else{
            mView.setDetailCategoryData(item.childrenEntities);
            mView.hideLoading();
        }
    }


    private CategoryEntity curMenuEntity;
    private void getData(String classId,final boolean isMenu){
        //请求所属的一级分类，应答到达前可能已切换到其他分类
        final CategoryEntity menuEntity = curMenuEntity;
        mModel.getCategories(classId, new EntityCallback<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> data) {
                if (null != mView) {
                    if(isMenu){
                        mView.setMenuCategoryData(data);
                        if(!EmptyUtils.isEmpty(data)){
                            CategoryEntity entity = data.get(0);
                            // Selecting the first entry starts its child request right away, so
                            // the loading indicator stays up until the children arrive.
                            clickMenuData(entity);
                        }else{
                            mView.hideLoading();
                        }
                    }else{
                        // Storing the children even for an entry that is no longer selected lets a
                        // later return to it skip the network.
                        if(null != menuEntity){
                            menuEntity.childrenEntities = data;
                        }
                        // This is an identity check. Example: tap A, then tap B before A answers.
                        // A's children are cached on A, and B's loading indicator and data are
                        // left untouched.
                        if(menuEntity == curMenuEntity){
                            mView.hideLoading();
                            mView.setDetailCategoryData(data);
                        }
                    }
                }
                LogUtils.e("#onSuccess");
            }

            @Override
            public void onFailure(Object error) {
                // A failure from a stale child request is ignored, so it cannot hide the indicator
                // or show an error for a newer selection.
                if (null != mView && (isMenu || menuEntity == curMenuEntity)) {
                    mView.hideLoading();
                    mView.showError();
                }
                LogUtils.e("#onFailure");
            }
        });

    }

    public void clickDetailData(CategoryEntity item){
        Bundle bundle = new Bundle();
        bundle.putInt("type",0);
        bundle.putString("key", item.className);
        bundle.putInt("classId", (int) item.classId);
        RouteApi.getInstance().route(mView.getContext(), ShopListActivity.class, bundle);
    }


    public void refresh(){
        if(null != mView){
            mView.hideError();
            mView.showLoading();
        }
        // Refresh retries at the level that can have failed: the menu if nothing is selected yet,
        // otherwise the children of the current selection.
        if(null == curMenuEntity){
            getData(ROOT_CLASS_ID,true);
        }else{
            getData(curMenuEntity.classId+"",false);
        }
    }

    public void clickSearch(){
        SearchJumpUtils.jumpToSearch(mView.getContext());
    }

    @Override
    public void release() {
        mView = null;
    }
}
