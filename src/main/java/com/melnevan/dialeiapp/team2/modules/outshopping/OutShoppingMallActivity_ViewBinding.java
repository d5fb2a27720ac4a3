/*
 * Binds the mall activity's list view and title block to its fields, and clears them again on
 * unbind.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.widget.NoCacheListView;

public class OutShoppingMallActivity_ViewBinding implements Unbinder {
  private OutShoppingMallActivity target;

  @UiThread
  public OutShoppingMallActivity_ViewBinding(OutShoppingMallActivity target) {
    // With no explicit source, views are looked up under the window's decor view, so the
    // activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutShoppingMallActivity_ViewBinding(OutShoppingMallActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, rather than leaving the
    // field null.
    target.listView = Utils.findRequiredViewAsType(source, R.id.ao_listview, "field 'listView'", NoCacheListView.class);
    target.aoTitle = Utils.findRequiredViewAsType(source, R.id.ao_title, "field 'aoTitle'", TitleBlockView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutShoppingMallActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.aoTitle = null;
  }
}
