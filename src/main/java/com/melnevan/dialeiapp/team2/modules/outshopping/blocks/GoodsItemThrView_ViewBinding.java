/*
 * Binds GoodsItemThrView's five view fields to views in its layout, and clears them on unbind.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.blocks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class GoodsItemThrView_ViewBinding implements Unbinder {
  private GoodsItemThrView target;

  @UiThread
  public GoodsItemThrView_ViewBinding(GoodsItemThrView target) {
    // The block itself is the search root for every lookup.
    this(target, target);
  }

  @UiThread
  public GoodsItemThrView_ViewBinding(GoodsItemThrView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so the layout must
    // contain all five ids.
    target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'goodsIcon'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.goodsUnit = Utils.findRequiredViewAsType(source, R.id.goods_unit, "field 'goodsUnit'", TextView.class);
    target.originPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'originPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemThrView target = this.target;
    // The target is nulled before the fields, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the block's references to its child views after unbinding.
    target.goodsIcon = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsUnit = null;
    target.originPrice = null;
  }
}
