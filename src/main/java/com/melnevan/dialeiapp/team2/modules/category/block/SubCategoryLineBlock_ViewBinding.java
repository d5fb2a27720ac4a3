/*
 * Finds the line_root LinearLayout inside a SubCategoryLineBlock, stores it in mLineRoot, and
 * drops that reference on unbind.
 */
package com.melnevan.dialeiapp.team2.modules.category.block;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class SubCategoryLineBlock_ViewBinding implements Unbinder {
  private SubCategoryLineBlock target;

  @UiThread
  public SubCategoryLineBlock_ViewBinding(SubCategoryLineBlock target) {
    // The block itself is the view tree that is searched.
    this(target, target);
  }

  @UiThread
  public SubCategoryLineBlock_ViewBinding(SubCategoryLineBlock target, View source) {
    this.target = target;

    target.mLineRoot = Utils.findRequiredViewAsType(source, R.id.line_root, "field 'mLineRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then cleared before the field is released, so any later unbind call
    // throws.
    SubCategoryLineBlock target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineRoot = null;
  }
}
