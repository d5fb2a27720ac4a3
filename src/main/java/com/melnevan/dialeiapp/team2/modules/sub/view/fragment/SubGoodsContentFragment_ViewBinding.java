/*
 * Binds the fragment's list, empty and error views from its root view and clears them again on
 * unbind. The constructor must run before unbind, and unbind works only once per binding.
 */
package com.melnevan.dialeiapp.team2.modules.sub.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.easyuse.widget.pull2refresh.PullToRefreshListView;
import com.melnevan.dialeiapp.R;

public class SubGoodsContentFragment_ViewBinding implements Unbinder {
  private SubGoodsContentFragment target;

  @UiThread
  public SubGoodsContentFragment_ViewBinding(SubGoodsContentFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the layout lacks any of these ids, or if the list id is not a
    // PullToRefreshListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fsgc_list_content, "field 'mListView'", PullToRefreshListView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.fsgc_empty, "field 'mEmpty'");
    target.mError = Utils.findRequiredView(source, R.id.fsgc_error, "field 'mError'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubGoodsContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind call hits the exception above.
    this.target = null;

    target.mListView = null;
    target.mEmpty = null;
    target.mError = null;
  }
}
