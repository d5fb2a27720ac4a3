/*
 * Binds CategoryFragment's view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor looks up each id and checks it against the declared widget
 * type, failing at once if an id is missing or of the wrong type. unbind nulls the same seven
 * fields and may run only once.
 */
package com.melnevan.dialeiapp.team2.modules.category.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or not of the given class; the quoted
    // field name is used in that error message.
    target.fcSearchBox = Utils.findRequiredViewAsType(source, R.id.fc_search_box, "field 'fcSearchBox'", LinearLayout.class);
    target.fcIvMsg = Utils.findRequiredViewAsType(source, R.id.fc_iv_msg, "field 'fcIvMsg'", ImageView.class);
    target.fcTop = Utils.findRequiredViewAsType(source, R.id.fc_top, "field 'fcTop'", RelativeLayout.class);
    target.fcCategoryMenu = Utils.findRequiredViewAsType(source, R.id.fc_category_menu, "field 'fcCategoryMenu'", ListView.class);
    target.fcCategoryDetail = Utils.findRequiredViewAsType(source, R.id.fc_category_detail, "field 'fcCategoryDetail'", ListView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.fc_loading, "field 'mLoadingView'");
    target.mErrorView = Utils.findRequiredView(source, R.id.fc_error, "field 'mErrorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment.
    this.target = null;

    target.fcSearchBox = null;
    target.fcIvMsg = null;
    target.fcTop = null;
    target.fcCategoryMenu = null;
    target.fcCategoryDetail = null;
    target.mLoadingView = null;
    target.mErrorView = null;
  }
}
