/*
 * Shows one sub-category as an icon loaded by URL through ImgApi and a name label, in the box
 * layout that TBaseBlock inflates and binds.
 */
package com.melnevan.dialeiapp.team2.modules.category.block;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnotra.easyuse.image.ImgApi;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;

/**
 * 单个子分类：图标 + 名称
 */
public class SubCategoryBoxBlock extends TBaseBlock {

    @BindView(R.id.item_category_icon)
    ImageView mItemCategoryIcon;
    @BindView(R.id.item_category_name)
    TextView mItemCategoryName;

    public SubCategoryBoxBlock(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.block_view_category_box;
    }

    public void setData(CategoryEntity item) {
        ImgApi.load(item.classIcon, mItemCategoryIcon);
        // Concatenating with "" always gives a String, so a null name shows as the text "null".
        mItemCategoryName.setText(item.className + "");
    }
}
