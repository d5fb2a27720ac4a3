/*
 * ButterKnife binding for the shop detail screen. It stores the cart count text and its container
 * view, and sends taps on the buy, add-to-cart, go-to-cart and share ids to onClick(View).
 * unbind() nulls both fields and throws if called twice.
 */
package com.melnevan.dialeiapp.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Binds against the window's decor view, so call it only after setContentView, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    target.shopcarNum = Utils.findRequiredViewAsType(source, R.id.shopcar_num, "field 'shopcarNum'", TextView.class);
    // The container is kept as a plain View because no type is requested for it.
    target.shopcarNumMain = Utils.findRequiredView(source, R.id.shopcar_num_main, "field 'shopcarNumMain'");
    // A single shared debouncing listener: onClick receives the tapped view and must branch on its
    // id. ButterKnife's debounce state is static, so quick taps across different buttons also
    // collapse.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    Utils.findRequiredView(source, R.id.shop_detail_buy, "method 'onClick'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.shop_detail_addshopcar, "method 'onClick'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.shop_detail_gocar, "method 'onClick'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'").setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes the null check above reject any
    // second unbind.
    this.target = null;

    target.shopcarNum = null;
    target.shopcarNumMain = null;
  }
}
