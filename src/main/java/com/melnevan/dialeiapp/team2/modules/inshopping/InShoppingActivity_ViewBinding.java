/*
 * Binds the three view fields of InShoppingActivity by id and clears them again. Lookups use
 * ButterKnife's required-view helpers, which throw when an id is missing or has the wrong type.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.widget.NoCacheListView;

public class InShoppingActivity_ViewBinding implements Unbinder {
  private InShoppingActivity target;

  @UiThread
  public InShoppingActivity_ViewBinding(InShoppingActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InShoppingActivity_ViewBinding(InShoppingActivity target, View source) {
    this.target = target;

    target.aisTitle = Utils.findRequiredViewAsType(source, R.id.ais_title, "field 'aisTitle'", TitleBlockView.class);
    target.aisList = Utils.findRequiredViewAsType(source, R.id.ais_list, "field 'aisList'", NoCacheListView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.ais_empty, "field 'mEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InShoppingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aisTitle = null;
    target.aisList = null;
    target.mEmpty = null;
  }
}
