/*
 * Draws one row of exactly COLUMN sub-category boxes with equal widths and reports a tap on a
 * filled box to the registered listener. setData rebuilds the boxes each time it is called.
 */
package com.melnevan.dialeiapp.team2.modules.category.block;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;

import java.util.List;

/**
 * 一行子分类
 */
public class SubCategoryLineBlock extends TBaseBlock {
    public static final int COLUMN = 3;

    @BindView(R.id.line_root)
    LinearLayout mLineRoot;

    private OnSubCategoryClickListener mListener;

    public SubCategoryLineBlock(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_block_sub_category_line;
    }

    public void setData(List<CategoryEntity> line) {
        // Clears the boxes from the previous call, since adapters reuse this row for other data.
        mLineRoot.removeAllViews();
        for (int i = 0; i < COLUMN; i++) {
            SubCategoryBoxBlock box = new SubCategoryBoxBlock(getContext());
            if (i < line.size()) {
                final CategoryEntity item = line.get(i);
                box.setData(item);
                box.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so setting it before or after setData
                        // works; a null listener ignores taps.
                        if (null != mListener) {
                            mListener.onItemClicked(item);
                        }
                    }
                });
            } else {
                // INVISIBLE keeps the empty box's space, so a row of 2 items still leaves its 2
                // boxes at one third of the width each. Items beyond COLUMN are not shown.
                box.setVisibility(View.INVISIBLE);
            }
            // Width 0 with weight 1 splits the row evenly among the COLUMN boxes.
            mLineRoot.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnSubCategoryClickListener(OnSubCategoryClickListener listener) {
        mListener = listener;
    }

    public interface OnSubCategoryClickListener {
        void onItemClicked(CategoryEntity item);
    }
}
