/*
 * Finds three groups of four views in OrderListActivity's layout (text views, lines and buttons)
 * and stores each group as a list on the activity; unbind nulls the lists again. No click
 * listeners are attached, so unbinding only clears fields, and calling it a second time throws.
 */
package com.melnevan.dialeiapp.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searches the whole window layout, which must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Each list keeps its argument order, so index 0 holds item 1 and index 3 holds item 4. Index
    // i in all three lists therefore refers to the same numbered slot. Every element shares one
    // description, so a failed lookup names the list but not the missing element.
    target.orderlistTxs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.orderlist_tx1, "field 'orderlistTxs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.orderlist_tx2, "field 'orderlistTxs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.orderlist_tx3, "field 'orderlistTxs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.orderlist_tx4, "field 'orderlistTxs'", TextView.class));
    target.orderlistLines = Utils.listOf(
        Utils.findRequiredView(source, R.id.orderlist_line1, "field 'orderlistLines'"), 
        Utils.findRequiredView(source, R.id.orderlist_line2, "field 'orderlistLines'"), 
        Utils.findRequiredView(source, R.id.orderlist_line3, "field 'orderlistLines'"), 
        Utils.findRequiredView(source, R.id.orderlist_line4, "field 'orderlistLines'"));
    target.orderlistBtns = Utils.listOf(
        Utils.findRequiredView(source, R.id.orderlist_btn1, "field 'orderlistBtns'"), 
        Utils.findRequiredView(source, R.id.orderlist_btn2, "field 'orderlistBtns'"), 
        Utils.findRequiredView(source, R.id.orderlist_btn3, "field 'orderlistBtns'"), 
        Utils.findRequiredView(source, R.id.orderlist_btn4, "field 'orderlistBtns'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // Throws on a repeated call, so unbind must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderlistTxs = null;
    target.orderlistLines = null;
    target.orderlistBtns = null;
  }
}
