/*
 * Binds views of the shopping-cart layout to fields of a ShopCarFragment and routes clicks on
 * three controls to that fragment. The constructor looks up each view in `source` by id, assigns
 * it to the target's field, and wraps the clear, select-all and submit-order controls in
 * debouncing click listeners. Those three views are also kept here, because unbind later needs
 * them to detach the listeners. unbind nulls every bound field and may run only once per binding.
 */
package com.melnevan.dialeiapp.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;
import com.raltenia.core.ui.GridView.MesureGridView;
import com.raltenia.core.ui.listview.MesureListview;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewShopcarClean;

  private View viewShopcarSelectall;

  private View viewShopcarSubmitOrder;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from `source`, and the quoted description
    // names the field in that error.
    target.headBack = Utils.findRequiredView(source, R.id.head_back, "field 'headBack'");
    target.titleTx = Utils.findRequiredViewAsType(source, R.id.title_tx, "field 'titleTx'", TextView.class);
    target.shopcarTotalprice = Utils.findRequiredViewAsType(source, R.id.shopcar_totalprice, "field 'shopcarTotalprice'", TextView.class);
    target.shopcarSelectallImg = Utils.findRequiredViewAsType(source, R.id.shopcar_selectall_img, "field 'shopcarSelectallImg'", ImageView.class);
    target.shopcarList1 = Utils.findRequiredViewAsType(source, R.id.shopcar_list1, "field 'shopcarList1'", MesureListview.class);
    target.shopcarList2 = Utils.findRequiredViewAsType(source, R.id.shopcar_list2, "field 'shopcarList2'", MesureListview.class);
    target.tuijianShop = Utils.findRequiredViewAsType(source, R.id.tuijian_shop, "field 'tuijianShop'", MesureGridView.class);
    target.tuijianMain = Utils.findRequiredView(source, R.id.tuijian_main, "field 'tuijianMain'");
    target.submitOrderMain = Utils.findRequiredView(source, R.id.submit_order_main, "field 'submitOrderMain'");
    view = Utils.findRequiredView(source, R.id.shopcar_clean, "method 'onViewClicked'");
    viewShopcarClean = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has
    // finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click listeners call the same method, so the fragment must tell the controls
        // apart by the id of `p0`.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcar_selectall, "method 'onViewClicked'");
    viewShopcarSelectall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopcar_submit_order, "method 'onViewClicked'");
    viewShopcarSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBack = null;
    target.titleTx = null;
    target.shopcarTotalprice = null;
    target.shopcarSelectallImg = null;
    target.shopcarList1 = null;
    target.shopcarList2 = null;
    target.tuijianShop = null;
    target.tuijianMain = null;
    target.submitOrderMain = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewShopcarClean.setOnClickListener(null);
    viewShopcarClean = null;
    viewShopcarSelectall.setOnClickListener(null);
    viewShopcarSelectall = null;
    viewShopcarSubmitOrder.setOnClickListener(null);
    viewShopcarSubmitOrder = null;
  }
}
