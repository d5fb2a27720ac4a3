/*
 * Binds the bottom-bar views of a MainActivity to its list fields and clears them again. The
 * constructor looks up four image views, four text views and four plain views by resource id and
 * stores each group of four as a list on the activity. unbind nulls those fields, and it may run
 * only once per binding.
 */
package com.melnevan.dialeiapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, naming the quoted field in
    // the message; list order follows ids 1 to 4.
    target.mainBottomImgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main_bottom_img1, "field 'mainBottomImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_bottom_img2, "field 'mainBottomImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_bottom_img3, "field 'mainBottomImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_bottom_img4, "field 'mainBottomImgs'", ImageView.class));
    target.mainBottomNames = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main_bottom_name1, "field 'mainBottomNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_bottom_name2, "field 'mainBottomNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_bottom_name3, "field 'mainBottomNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main_bottom_name4, "field 'mainBottomNames'", TextView.class));
    // The buttons are found without a type check and kept as plain views.
    target.mainBottomBtns = Utils.listOf(
        Utils.findRequiredView(source, R.id.main_bottom_btn1, "field 'mainBottomBtns'"), 
        Utils.findRequiredView(source, R.id.main_bottom_btn2, "field 'mainBottomBtns'"), 
        Utils.findRequiredView(source, R.id.main_bottom_btn3, "field 'mainBottomBtns'"), 
        Utils.findRequiredView(source, R.id.main_bottom_btn4, "field 'mainBottomBtns'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBottomImgs = null;
    target.mainBottomNames = null;
    target.mainBottomBtns = null;
  }
}
