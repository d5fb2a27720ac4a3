/*
 * Lays out a flat list of sub-categories as rows of SubCategoryLineBlock.COLUMN items for a
 * ListView. getCount gives the number of rows, getItem cuts the slice for one row, and getView
 * passes that slice and the click listener to a row block.
 */
package com.melnevan.dialeiapp.team2.modules.category.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melnevan.dialeiapp.team2.modules.category.block.SubCategoryLineBlock;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

import java.util.List;

/**
 * 右侧子分类列表，每行 SubCategoryLineBlock.COLUMN 个分类
 */
public class CategoryListAdapterNew extends BaseAdapter {
    private Context mContext;
    private List<CategoryEntity> mData;
    private SubCategoryLineBlock.OnSubCategoryClickListener mListener;

    public CategoryListAdapterNew(Context context) {
        mContext = context;
    }

    public void setData(List<CategoryEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(SubCategoryLineBlock.OnSubCategoryClickListener l) {
        mListener = l;
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last row still gets a line. For example, 7 items with COLUMN 3
        // give (7+2)/3 = 3 rows; an empty or null list gives 0.
        return EmptyUtils.isEmpty(mData) ? 0 : (mData.size() + SubCategoryLineBlock.COLUMN - 1) / SubCategoryLineBlock.COLUMN;
    }

    @Override
    public Object getItem(int position) {
        int start = position * SubCategoryLineBlock.COLUMN;
        // The last row is cut at the list end: row 2 of 7 items is subList(6, 7), a single item.
        // The result is a view over mData, not a copy.
        return mData.subList(start, Math.min(start + SubCategoryLineBlock.COLUMN, mData.size()));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is cast back to SubCategoryLineBlock, so this adapter must be the only
        // source of its convert views.
        SubCategoryLineBlock line = null == convertView ? new SubCategoryLineBlock(mContext) : (SubCategoryLineBlock) convertView;
        line.setOnSubCategoryClickListener(mListener);
        line.setData((List<CategoryEntity>) getItem(position));
        return line;
    }
}
