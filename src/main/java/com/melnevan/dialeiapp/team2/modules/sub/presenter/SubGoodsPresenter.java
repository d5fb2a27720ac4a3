/*
 * Loads the child categories of the parent category the view names and turns them into indicator
 * titles and pager pages. fetchCategories sets the title and shows loading, then asks
 * SubGoodsModel for categories by parent id. The callback then shows the empty layout, fills the
 * indicator and pager from one list in the same order, or hides loading and shows the error.
 * clickSearch opens search with the view's context.
 */
package com.melnevan.dialeiapp.team2.modules.sub.presenter;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;
import com.melnevan.dialeiapp.team2.modules.sub.model.SubCategoryEntity;
import com.melnevan.dialeiapp.team2.modules.sub.model.SubGoodsModel;
import com.melnevan.dialeiapp.team2.modules.sub.view.ISubGoodsView;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;
import com.melnevan.dialeiapp.team2.utils.SearchJumpUtils;

import java.util.ArrayList;
import java.util.List;

public class SubGoodsPresenter extends TBasePresenter {
    private ISubGoodsView mView;
    private SubGoodsModel mModel;
    /**
     * Pager page data, one entry per category added in fetchCategories, passed whole to
     * setViewPagerData.
     */
    private List<SubCategoryEntity> mSubData;

    public SubGoodsPresenter(ISubGoodsView view) {
        mModel = new SubGoodsModel();
        mSubData = new ArrayList<>();
        this.mView = view;
    }


    public void fetchCategories() {
        mView.setTitleName(mView.getParentClassName());
        mView.showLoading();
        mModel.getCategories(mView.getParentClassId(), new EntityCallback<List<CategoryEntity>>() {
            @Override
            public void onSuccess(List<CategoryEntity> data) {
                // Skips all view updates when mView is null.
                if (mView == null) return;
                if (EmptyUtils.isEmpty(data)) {
                    // 显示空布局
                    mView.setEmptyInfo(true, "");
                    mView.hideLoading();
                } else {
                    List<String> names = new ArrayList<String>();
                    int from = mView.getFrom();
                    // Names and pages are filled in one loop, so indicator tab i matches pager
                    // page i, and each page carries the from value read once from the view;
                    // categories A, B give names [A, B] and pages [A, B].
                    for (CategoryEntity categoryEntity : data) {
                        names.add(categoryEntity.className);
                        mSubData.add(new SubCategoryEntity(categoryEntity, from));
                    }
                    mView.setIndicatorData(names);
                    mView.setViewPagerData(mSubData);
                    mView.setEmptyInfo(false, "");
                    mView.hideLoading();
                }

            }

            @Override
            public void onFailure(Object error) {
                // Loading is hidden before the error view is shown.
                if (mView == null) return;
                mView.hideLoading();
                mView.showError();
            }
        });
    }

    public void clickSearch() {
        SearchJumpUtils.jumpToSearch(mView.getContext());
    }
}
