/*
 * Binds GoodsListItemView's title text and its two LinearLayout containers to views in the block's
 * layout, and clears them on unbind.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.blocks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class GoodsListItemView_ViewBinding implements Unbinder {
  private GoodsListItemView target;

  @UiThread
  public GoodsListItemView_ViewBinding(GoodsListItemView target) {
    // The block is its own source, so the title and containers must be children of its inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public GoodsListItemView_ViewBinding(GoodsListItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.aodText = Utils.findRequiredViewAsType(source, R.id.aod_text, "field 'aodText'", TextView.class);
    target.listviewItemImg = Utils.findRequiredViewAsType(source, R.id.listview_item_img, "field 'listviewItemImg'", LinearLayout.class);
    target.listviewItemEntity = Utils.findRequiredViewAsType(source, R.id.listview_item_entity, "field 'listviewItemEntity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListItemView target = this.target;
    // A repeated unbind throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aodText = null;
    target.listviewItemImg = null;
    target.listviewItemEntity = null;
  }
}
