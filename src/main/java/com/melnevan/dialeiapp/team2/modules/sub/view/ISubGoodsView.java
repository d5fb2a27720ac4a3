/*
 * Contract the sub goods screen fulfils for SubGoodsPresenter: it supplies the parent category id,
 * name and from value, and receives the title, empty state, indicator names and pager pages.
 */
package com.melnevan.dialeiapp.team2.modules.sub.view;

import com.dalnotra.easyuse.base.IView;
import com.melnevan.dialeiapp.team2.modules.sub.model.SubCategoryEntity;

import java.util.List;

/**
 * 出境、自营父类
 * viewpager和indicator那部分
 */
public interface ISubGoodsView extends IView {

    void setEmptyInfo(boolean showEmpty, String text);

    void setViewPagerData(List<SubCategoryEntity> subData);

    void setIndicatorData(List<String> names);

    void setTitleName(String className);

    String getParentClassName();

    String getParentClassId();

    int getFrom();

}
