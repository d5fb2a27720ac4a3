/*
 * Fills ShopSearchActivity's view fields from a view tree and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup is required: per
 * ButterKnife's Utils, a missing id or a view of the wrong class throws instead of leaving the
 * field null.
 */
package com.melnevan.dialeiapp.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;
import com.raltenia.core.ui.GridView.MesureGridView;
import com.raltenia.core.ui.listview.MesureListview;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSearchActivity_ViewBinding(ShopSearchActivity target, View source) {
    this.target = target;

    target.shopSearchKey = Utils.findRequiredViewAsType(source, R.id.shop_search_key, "field 'shopSearchKey'", EditText.class);
    target.shopSearchItem1 = Utils.findRequiredViewAsType(source, R.id.shop_search_item1, "field 'shopSearchItem1'", MesureGridView.class);
    target.shopSearchItem2 = Utils.findRequiredViewAsType(source, R.id.shop_search_item2, "field 'shopSearchItem2'", MesureListview.class);
    target.searchbtn = Utils.findRequiredView(source, R.id.search_btn, "field 'searchbtn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchActivity target = this.target;
    // target is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopSearchKey = null;
    target.shopSearchItem1 = null;
    target.shopSearchItem2 = null;
    target.searchbtn = null;
  }
}
