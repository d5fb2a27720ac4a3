/*
 * Binds GoodsItemFourView's image and caption fields to views in its own layout, and clears them
 * on unbind.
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

public class GoodsItemFourView_ViewBinding implements Unbinder {
  private GoodsItemFourView target;

  @UiThread
  public GoodsItemFourView_ViewBinding(GoodsItemFourView target) {
    // The block is its own source, so lookups search the block's inflated children.
    this(target, target);
  }

  @UiThread
  public GoodsItemFourView_ViewBinding(GoodsItemFourView target, View source) {
    this.target = target;

    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
    target.goodsImageText = Utils.findRequiredViewAsType(source, R.id.goods_image_text, "field 'goodsImageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemFourView target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImage = null;
    target.goodsImageText = null;
  }
}
