/*
 * Binds six TextView fields of an OrderShDetailActivity to views looked up by id, and nulls them
 * again on unbind. The one-argument constructor searches the activity's window decor view, so the
 * content view must already be set when it runs; the two-argument form searches any root passed
 * in. unbind works once per binding, and a second call throws IllegalStateException.
 */
package com.melnevan.dialeiapp.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class OrderShDetailActivity_ViewBinding implements Unbinder {
  private OrderShDetailActivity target;

  @UiThread
  public OrderShDetailActivity_ViewBinding(OrderShDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShDetailActivity_ViewBinding(OrderShDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field given in the string, when the id is missing under
    // source or the view found is not a TextView, so a layout change fails at bind time rather
    // than later.
    target.shdetailCreateTime = Utils.findRequiredViewAsType(source, R.id.shdetail_createTime, "field 'shdetailCreateTime'", TextView.class);
    target.shdetailType = Utils.findRequiredViewAsType(source, R.id.shdetail_type, "field 'shdetailType'", TextView.class);
    target.shdetailRemark = Utils.findRequiredViewAsType(source, R.id.shdetail_remark, "field 'shdetailRemark'", TextView.class);
    target.shdetailPermitComment = Utils.findRequiredViewAsType(source, R.id.shdetail_permitComment, "field 'shdetailPermitComment'", TextView.class);
    target.shdetailIntime = Utils.findRequiredViewAsType(source, R.id.shdetail_intime, "field 'shdetailIntime'", TextView.class);
    target.shdetailFinishtime = Utils.findRequiredViewAsType(source, R.id.shdetail_finishtime, "field 'shdetailFinishtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShDetailActivity target = this.target;
    // Reading the target into a local and clearing this.target first makes any repeated unbind
    // fail fast here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shdetailCreateTime = null;
    target.shdetailType = null;
    target.shdetailRemark = null;
    target.shdetailPermitComment = null;
    target.shdetailIntime = null;
    target.shdetailFinishtime = null;
  }
}
