/*
 * Lays out a flat list of goods as a grid of rows of three, with a header view in the first
 * position and a footer view in the last. setData copies the goods into the adapter's own list and
 * refreshes. getCount turns the goods count into a row count plus the two extra positions. getView
 * returns the stored header or footer as it is, and binds each middle position to a
 * GoodsRowThrView holding up to three goods.
 */
package com.melnevan.dialeiapp.team2.modules.sub.view.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dalnotra.easyuse.util.ContextUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsRowThrView;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnGoodsClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class SubGoodsListAdapter extends BaseAdapter {
    /**
     * View type ids: 0 for the header, 1 for the footer and 2 for a goods row; the array length
     * also serves as the view type count and in getCount.
     */
    private static final int[] TYPES = new int[]{0, 1, 2};
    private static final int COLUMN = 3;
    private View mHeader;
    private View mFooter;
    /**
     * Created on the first setData and refilled in place after that.
     */
    private List<GoodsEntity> mData;
    private OnGoodsClickListener mOnGoodsClickListener;

    public void setHeaderAndFooter(View header, View footer) {
        this.mHeader = header;
        this.mFooter = footer;
    }

    public void setData(List<GoodsEntity> data) {
        if (mData == null) { mData = new ArrayList<>(); }
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The header wins at position 0, the footer at the last position, and every other position
        // is a goods row.
        return ((position == 0) && (mHeader != null)) ? TYPES[0] :
                ((position == getCount() - 1) && (mFooter != null)) ?
                        TYPES[1] : TYPES[2];
    }

    @Override
    public int getViewTypeCount() {
        return TYPES.length;
    }

    @Override
    public int getCount() {
        if (EmptyUtils.isEmpty(mData)) {
            return 0;
        } else {
            int len = mData.size();
            int div = len / COLUMN;//算出商品应有行数

            // Rounds up: 7 goods give 7 / 3 = 2, and 2 * 3 = 6 < 7, so 3 rows, and getCount
            // returns 3 + 3 - 1 = 5.
            if (div * COLUMN < len) {
                div += 1;
            }
            //加上header和footer
            return TYPES.length + div - 1;
        }
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position > 1 ? (position - 2) : position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        if (getItemViewType(position) == TYPES[0]) {
            view = mHeader;
        } else if (getItemViewType(position) == TYPES[1]) {
            view = mFooter;
        } else {
            // Only row views are recycled; header and footer are single instances returned
            // directly.
            view = convertView == null ? new GoodsRowThrView(ContextUtils.getContext()) :
                    convertView;
            if (view instanceof GoodsRowThrView) {
                bindData(position, (GoodsRowThrView) view);
            }
        }


        return view;
    }

    /**
     * 数据绑定
     *
     * @param position
     * @param view
     */
    private void bindData(int position, GoodsRowThrView view) {
        // Position 1 is the first row because the header takes position 0: position 3 gives start
        // 6 and end 9, and with 7 goods end is clipped to 7.
        int start = (position - 1) * COLUMN;
        int end = start + COLUMN;

        /**
         * 排除越界情况，越界时end=count
         */
        if (end > mData.size()) {
            end = mData.size();
        }

        LogUtils.e("#SubGoodsListAdapter", "position" + position + ",Start=" + start + ",end=" + end);

        // A row is bound only when its slice holds at least one good.
        if (start < end) {
            view.setData(mData.subList(start, end));
            view.setOnGoodsClickListener(mOnGoodsClickListener);
        }
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.mOnGoodsClickListener = listener;
    }
}
