/*
 * Feeds InfoEntity items to a list, building each row as a GoodsListItemView and handing it the
 * adapter's goods and picture listeners whenever the row is bound. The view is found again through
 * the holder by a fixed id.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnotra.easyuse.base.holder.BuiAdapter;
import com.dalnotra.easyuse.base.holder.BuiViewHolder;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsListItemView;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnGoodsClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnPicClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.InfoEntity;

public class OutShopAdapter extends BuiAdapter<InfoEntity> {

    /**
     * Every item view gets this same id, and bindData finds the row's view by it through the
     * holder.
     */
    private static final int viewID = 12345;
    private OnGoodsClickListener mGoodsListener = null;
    private OnPicClickListener mPicListener = null;

    public OutShopAdapter(final Context context) {
        // The factory ignores inflater, position and parent, and builds each row from the context
        // captured here.
        super(context, new ItemFactory() {
            @Override
            public View createItem(final LayoutInflater inflater, final int position,
                    final ViewGroup parent) {
                GoodsListItemView view = new GoodsListItemView(context);
                view.setId(viewID);
                return view;
            }
        });
    }

    @Override
    public void bindData(InfoEntity itemData, int position, BuiViewHolder viewHolder) {
        GoodsListItemView view = viewHolder.getView(viewID);
        // Listeners are read from the adapter's fields at bind time, so a setter called later only
        // reaches rows bound after it; either listener may be null.
        view.setOnGoodsClickListener(mGoodsListener);
        view.setOnPicClickListener(mPicListener);
        view.setData(itemData);
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.mGoodsListener = listener;
    }

    public void setOnPicClickListener(OnPicClickListener listener) {
        this.mPicListener =listener;
    }
}
