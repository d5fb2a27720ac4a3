/*
 * ButterKnife binding for the order payment screen. It fills fifteen activity fields: three
 * measured lists, the total price text, address icons and texts, the two select images, coupon and
 * time texts, and three container views. It routes seven buttons to onViewClicked(View), which has
 * to tell them apart by view id. unbind() nulls every bound field and throws on a second call.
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
import com.raltenia.core.ui.listview.MesureListview;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    // MesureListview lists expand to their full height, so all three lists can sit inside one
    // scrolling page.
    target.shopList1 = Utils.findRequiredViewAsType(source, R.id.shop_list1, "field 'shopList1'", MesureListview.class);
    target.shopList2 = Utils.findRequiredViewAsType(source, R.id.shop_list2, "field 'shopList2'", MesureListview.class);
    target.shopTotalprice = Utils.findRequiredViewAsType(source, R.id.shop_totalprice, "field 'shopTotalprice'", TextView.class);
    target.shopList3 = Utils.findRequiredViewAsType(source, R.id.shop_list3, "field 'shopList3'", MesureListview.class);
    target.orderAddressIcon1 = Utils.findRequiredViewAsType(source, R.id.order_address_icon1, "field 'orderAddressIcon1'", ImageView.class);
    target.orderAddressName1 = Utils.findRequiredViewAsType(source, R.id.order_address_name1, "field 'orderAddressName1'", TextView.class);
    target.orderAddressValue = Utils.findRequiredViewAsType(source, R.id.order_address_value, "field 'orderAddressValue'", TextView.class);
    target.orderAddressIcon2 = Utils.findRequiredViewAsType(source, R.id.order_address_icon2, "field 'orderAddressIcon2'", ImageView.class);
    target.selectWxImg = Utils.findRequiredViewAsType(source, R.id.select_wx_img, "field 'selectWxImg'", ImageView.class);
    target.selectZfbImg = Utils.findRequiredViewAsType(source, R.id.select_zfb_img, "field 'selectZfbImg'", ImageView.class);
    target.orderCouponTx = Utils.findRequiredViewAsType(source, R.id.order_coupon_tx, "field 'orderCouponTx'", TextView.class);
    // This id is both stored as a plain View here and given the click listener below, so the field
    // and the clickable time row are the same view.
    target.orderAddressTimeMain = Utils.findRequiredView(source, R.id.order_address_time, "field 'orderAddressTimeMain'");
    target.orderAddressTimeTx = Utils.findRequiredViewAsType(source, R.id.order_address_time_tx, "field 'orderAddressTimeTx'", TextView.class);
    // findRequiredView returns an uncast View, which is enough for these containers since no
    // specific widget type is requested.
    target.orderDetailMain = Utils.findRequiredView(source, R.id.order_detail_main, "field 'orderDetailMain'");
    target.payTypeMain = Utils.findRequiredView(source, R.id.pay_type_main, "field 'payTypeMain'");
    // One listener instance is shared by all seven buttons. ButterKnife's debounce flag is static,
    // so a tap on any one of them briefly ignores taps on every other debounced button too.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each lookup throws if its id is missing, so the layout must contain all seven buttons.
    // Adding a button here also means handling its id in onViewClicked.
    Utils.findRequiredView(source, R.id.order_address_time, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.order_address_btn1, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.order_address_btn2, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.order_address_btn, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.shopcar_submit_order, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.select_wx_btn, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.select_zfb_btn, "method 'onViewClicked'").setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a repeated unbind throws at the check above rather than nulling fields
    // twice.
    this.target = null;

    target.shopList1 = null;
    target.shopList2 = null;
    target.shopTotalprice = null;
    target.shopList3 = null;
    target.orderAddressIcon1 = null;
    target.orderAddressName1 = null;
    target.orderAddressValue = null;
    target.orderAddressIcon2 = null;
    target.selectWxImg = null;
    target.selectZfbImg = null;
    target.orderCouponTx = null;
    target.orderAddressTimeMain = null;
    target.orderAddressTimeTx = null;
    target.orderDetailMain = null;
    target.payTypeMain = null;
  }
}
