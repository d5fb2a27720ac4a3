/*
 * Binds the FrameLayout with id shopcar_main to ShopCarActivity.shopcarMain, looking it up under
 * the window decor view or under a given root, and nulls it on unbind. A second unbind throws
 * IllegalStateException because target is cleared first.
 */
package com.melnevan.dialeiapp.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
    this.target = target;

    // Throws if shopcar_main is missing or is not a FrameLayout.
    target.shopcarMain = Utils.findRequiredViewAsType(source, R.id.shopcar_main, "field 'shopcarMain'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopcarMain = null;
  }
}
