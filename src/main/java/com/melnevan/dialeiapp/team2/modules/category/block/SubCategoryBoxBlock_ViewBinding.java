/*
 * Binds the icon image and name text views of a SubCategoryBoxBlock by id and clears them on
 * unbind. The single-argument constructor searches the block itself, and unbind may succeed only
 * once per binding.
 */
package com.melnevan.dialeiapp.team2.modules.category.block;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class SubCategoryBoxBlock_ViewBinding implements Unbinder {
  private SubCategoryBoxBlock target;

  @UiThread
  public SubCategoryBoxBlock_ViewBinding(SubCategoryBoxBlock target) {
    this(target, target);
  }

  @UiThread
  public SubCategoryBoxBlock_ViewBinding(SubCategoryBoxBlock target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name is used in that error message.
    target.mItemCategoryIcon = Utils.findRequiredViewAsType(source, R.id.item_category_icon, "field 'mItemCategoryIcon'", ImageView.class);
    target.mItemCategoryName = Utils.findRequiredViewAsType(source, R.id.item_category_name, "field 'mItemCategoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryBoxBlock target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemCategoryIcon = null;
    target.mItemCategoryName = null;
  }
}
