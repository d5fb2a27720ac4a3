/*
 * Looks up SpecialGoodsView's child views by id, assigns them to its bound fields, and clears them
 * on unbind. Each lookup uses ButterKnife's required helpers, which throw and name the field when
 * an id is absent or when a typed lookup finds a view of another class. The container field is
 * kept as a plain View.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping.blocks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsItemThrView;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsRowThrView;

public class SpecialGoodsView_ViewBinding implements Unbinder {
  private SpecialGoodsView target;

  @UiThread
  public SpecialGoodsView_ViewBinding(SpecialGoodsView target) {
    // The block is its own search root, so ids are looked up within the block's own view
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public SpecialGoodsView_ViewBinding(SpecialGoodsView target, View source) {
    this.target = target;

    target.mGoodsOneContainer = Utils.findRequiredView(source, R.id.goods_top_left, "field 'mGoodsOneContainer'");
    target.mIcGoodsOnePic = Utils.findRequiredViewAsType(source, R.id.goods_one_icon, "field 'mIcGoodsOnePic'", ImageView.class);
    target.mTvGoodsOneName = Utils.findRequiredViewAsType(source, R.id.goods_one_name, "field 'mTvGoodsOneName'", TextView.class);
    target.mTvGoodsOnePrice = Utils.findRequiredViewAsType(source, R.id.goods_one_price, "field 'mTvGoodsOnePrice'", TextView.class);
    target.mTvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.goods_one_unit, "field 'mTvGoodsUnit'", TextView.class);
    target.mTvGoodsOneOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_one_origin_price, "field 'mTvGoodsOneOriginPrice'", TextView.class);
    // The custom GoodsItemThrView and GoodsRowThrView are cast like platform widgets, so the
    // layout must declare those classes at these ids.
    target.mRightTopItem = Utils.findRequiredViewAsType(source, R.id.top_right_item, "field 'mRightTopItem'", GoodsItemThrView.class);
    target.mBottomThreeView = Utils.findRequiredViewAsType(source, R.id.bottom_goods_thr_items, "field 'mBottomThreeView'", GoodsRowThrView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialGoodsView target = this.target;
    // Throws on a repeat call. target is nulled first so later calls fail fast, and then every
    // field is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsOneContainer = null;
    target.mIcGoodsOnePic = null;
    target.mTvGoodsOneName = null;
    target.mTvGoodsOnePrice = null;
    target.mTvGoodsUnit = null;
    target.mTvGoodsOneOriginPrice = null;
    target.mRightTopItem = null;
    target.mBottomThreeView = null;
  }
}
