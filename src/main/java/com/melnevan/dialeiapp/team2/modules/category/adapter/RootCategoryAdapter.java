/*
 * Fills the left-hand top-level category menu from BuiAdapter rows, showing each name and marking
 * the selected one.
 */
package com.melnevan.dialeiapp.team2.modules.category.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dalnotra.easyuse.base.holder.BuiAdapter;
import com.dalnotra.easyuse.base.holder.BuiViewHolder;
import com.dalnotra.easyuse.util.ResUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;

/**
 * 左侧一级分类菜单
 */
public class RootCategoryAdapter extends BuiAdapter<CategoryEntity> {

    public RootCategoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void bindData(CategoryEntity itemData, int position, BuiViewHolder viewHolder) {
        TextView name = viewHolder.getView(R.id.icm_name);
        name.setText(itemData.className);
        // The entity's selected flag sets both the view's selected state and the text color:
        // appColor when selected, dark gray otherwise.
        name.setSelected(itemData.selected);
        name.setTextColor(itemData.selected ? ResUtils.getColor(R.color.appColor) : Color.DKGRAY);
    }
}
