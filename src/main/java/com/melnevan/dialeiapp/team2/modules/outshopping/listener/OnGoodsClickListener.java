/*
 * Callback that receives the goods entity behind a clicked item view.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.listener;

import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;

public interface OnGoodsClickListener {
    void onGoodsClicked(GoodsEntity goods);
}
