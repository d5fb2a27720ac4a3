/*
 * Finds OrderDetailActivity's views under a source view, assigns them straight onto the activity's
 * fields, and routes five clickable text views to the activity's single onViewClicked handler. The
 * constructor looks up each view by id and casts it to the field's type. The five clickable views
 * are also kept in this binder's own fields, because unbind needs them after the activity's fields
 * are nulled. unbind is meant to run once after construction; it nulls the activity's fields and
 * detaches those listeners.
 */
package com.melnevan.dialeiapp.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;
import com.raltenia.core.ui.listview.MesureListview;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private OrderDetailActivity target;

  /**
   * This and the next four fields hold the clickable views. unbind uses them to remove the click
   * listeners after the activity's own references are gone. Each is set exactly once in the
   * constructor.
   */
  private View view2131165339;

  private View view2131165938;

  private View view2131165939;

  private View view2131165445;

  private View view2131165444;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // layout. The content view must already be set, or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, naming the quoted field, when the id is absent or the view is not
    // of the given class. A layout missing any of these views therefore stops construction instead
    // of leaving a null field behind.
    target.orderList1 = Utils.findRequiredViewAsType(source, R.id.order_list1, "field 'orderList1'", MesureListview.class);
    target.orderList2 = Utils.findRequiredViewAsType(source, R.id.order_list2, "field 'orderList2'", MesureListview.class);
    target.orderDetailStatusImg = Utils.findRequiredViewAsType(source, R.id.order_detail_status_img, "field 'orderDetailStatusImg'", ImageView.class);
    target.orderDetailStatusTx = Utils.findRequiredViewAsType(source, R.id.order_detail_status_tx, "field 'orderDetailStatusTx'", TextView.class);
    target.orderDetailContent = Utils.findRequiredViewAsType(source, R.id.order_detail_content, "field 'orderDetailContent'", TextView.class);
    target.orderDetailStatusMain = Utils.findRequiredViewAsType(source, R.id.order_detail_status_main, "field 'orderDetailStatusMain'", LinearLayout.class);
    target.orderDetailZtAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_zt_address, "field 'orderDetailZtAddress'", TextView.class);
    target.orderDetailZtTime = Utils.findRequiredViewAsType(source, R.id.order_detail_zt_time, "field 'orderDetailZtTime'", TextView.class);
    target.orderDetailZtMain = Utils.findRequiredViewAsType(source, R.id.order_detail_zt_main, "field 'orderDetailZtMain'", LinearLayout.class);
    target.orderDetailAddressName = Utils.findRequiredViewAsType(source, R.id.order_detail_address_name, "field 'orderDetailAddressName'", TextView.class);
    target.orderDetailAddressAddress = Utils.findRequiredViewAsType(source, R.id.order_detail_address_address, "field 'orderDetailAddressAddress'", TextView.class);
    target.orderDetailAddressMain = Utils.findRequiredViewAsType(source, R.id.order_detail_address_main, "field 'orderDetailAddressMain'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view class in the layout satisfies it.
    target.orderListLine = Utils.findRequiredView(source, R.id.order_list_line, "field 'orderListLine'");
    target.orderDetailXjPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_xj_price, "field 'orderDetailXjPrice'", TextView.class);
    target.orderDetailXjListview = Utils.findRequiredViewAsType(source, R.id.order_detail_xj_listview, "field 'orderDetailXjListview'", MesureListview.class);
    target.orderDetailXjMain = Utils.findRequiredViewAsType(source, R.id.order_detail_xj_main, "field 'orderDetailXjMain'", LinearLayout.class);
    target.orderDetailJfPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_jf_price, "field 'orderDetailJfPrice'", TextView.class);
    target.orderDetailJfListview = Utils.findRequiredViewAsType(source, R.id.order_detail_jf_listview, "field 'orderDetailJfListview'", MesureListview.class);
    target.orderDetailJfMain = Utils.findRequiredViewAsType(source, R.id.order_detail_jf_main, "field 'orderDetailJfMain'", LinearLayout.class);
    target.orderDetailRemark = Utils.findRequiredViewAsType(source, R.id.order_detail_remark, "field 'orderDetailRemark'", MesureListview.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.go_sh, "field 'goSh' and method 'onViewClicked'");
    target.goSh = Utils.castView(view, R.id.go_sh, "field 'goSh'", TextView.class);
    // Kept so unbind can still reach this view after target.goSh is set to null.
    view2131165444 = view;
    // All five listeners call the same onViewClicked, so that method must tell the buttons apart
    // by the view it receives, for example by its id. The debouncing listener drops a repeat click
    // that arrives while an earlier click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_shop, "field 'goShop' and method 'onViewClicked'");
    target.goShop = Utils.castView(view, R.id.go_shop, "field 'goShop'", TextView.class);
    view2131165445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_order, "field 'cancleOrder' and method 'onViewClicked'");
    target.cancleOrder = Utils.castView(view, R.id.cancle_order, "field 'cancleOrder'", TextView.class);
    view2131165339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_pay, "field 'surePay' and method 'onViewClicked'");
    target.surePay = Utils.castView(view, R.id.sure_pay, "field 'surePay'", TextView.class);
    view2131165939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_order, "field 'sureOrder' and method 'onViewClicked'");
    target.sureOrder = Utils.castView(view, R.id.sure_order, "field 'sureOrder'", TextView.class);
    view2131165938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll and bottom areas are bound as plain View, with no cast.
    target.orderDetailScroll = Utils.findRequiredView(source, R.id.order_detail_scroll, "field 'orderDetailScroll'");
    target.orderDetailBottom = Utils.findRequiredView(source, R.id.order_detail_bottom, "field 'orderDetailBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws rather than doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binder no longer refers to the activity once unbind
    // returns.
    this.target = null;

    target.orderList1 = null;
    target.orderList2 = null;
    target.orderDetailStatusImg = null;
    target.orderDetailStatusTx = null;
    target.orderDetailContent = null;
    target.orderDetailStatusMain = null;
    target.orderDetailZtAddress = null;
    target.orderDetailZtTime = null;
    target.orderDetailZtMain = null;
    target.orderDetailAddressName = null;
    target.orderDetailAddressAddress = null;
    target.orderDetailAddressMain = null;
    target.orderListLine = null;
    target.orderDetailXjPrice = null;
    target.orderDetailXjListview = null;
    target.orderDetailXjMain = null;
    target.orderDetailJfPrice = null;
    target.orderDetailJfListview = null;
    target.orderDetailJfMain = null;
    target.orderDetailRemark = null;
    target.goSh = null;
    target.goShop = null;
    target.cancleOrder = null;
    target.surePay = null;
    target.sureOrder = null;
    target.orderDetailScroll = null;
    target.orderDetailBottom = null;

    // Each anonymous listener captures the final target parameter. A listener left on its view
    // would keep the activity reachable through that view, so each listener is removed and then
    // the held view is dropped.
    view2131165444.setOnClickListener(null);
    view2131165444 = null;
    view2131165445.setOnClickListener(null);
    view2131165445 = null;
    view2131165339.setOnClickListener(null);
    view2131165339 = null;
    view2131165939.setOnClickListener(null);
    view2131165939 = null;
    view2131165938.setOnClickListener(null);
    view2131165938 = null;
  }
}
