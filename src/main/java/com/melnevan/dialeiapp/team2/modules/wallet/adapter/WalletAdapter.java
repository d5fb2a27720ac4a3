/*
 * Turns a list of GoodsMoneyEntity items into GoodsWalletView rows. The factory builds each row in
 * code and tags it with a fixed id, and bindData finds that view through the holder by the same
 * id.
 */
package com.melnevan.dialeiapp.team2.modules.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnotra.easyuse.base.holder.BuiAdapter;
import com.dalnotra.easyuse.base.holder.BuiViewHolder;
import com.melnevan.dialeiapp.team2.modules.wallet.block.GoodsWalletView;
import com.melnevan.dialeiapp.team2.modules.wallet.model.entity.GoodsMoneyEntity;

public class WalletAdapter extends BuiAdapter<GoodsMoneyEntity> {

	/**
	 * Shared by createItem and bindData; the lookup only works while both use this value.
	 */
	private static final int viewID = 12347;

	public WalletAdapter(Context context) {
		super(context, new ItemFactory() {
			@Override
			public View createItem(LayoutInflater inflater, int position, ViewGroup parent) {
				GoodsWalletView view = new GoodsWalletView(context);
				view.setId(viewID);
				return view;
			}
		});
	}

	@Override
	public void bindData(GoodsMoneyEntity itemData, int position, BuiViewHolder viewHolder) {
		GoodsWalletView view = viewHolder.getView(viewID);
		// The row view gets the whole item entity and lays itself out from it.
		view.setData(itemData);
	}

}
