/*
 * Contract the category presenter uses to push menu and detail lists into its screen and to ask
 * for the menu to be redrawn, on top of the base IView.
 */
package com.melnevan.dialeiapp.team2.modules.category.view;

import com.dalnotra.easyuse.base.IView;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;

import java.util.List;

public interface ICategoryFragmentView extends IView {

    void notifyMenuData();

    void setMenuCategoryData(List<CategoryEntity> data);

    void setDetailCategoryData(List<CategoryEntity> data);
}
