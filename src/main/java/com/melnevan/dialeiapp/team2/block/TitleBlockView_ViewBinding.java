/*
 * Binds TitleBlockView's four child views to its fields by id with ButterKnife and routes their
 * clicks to onViewClicked. unbind clears those fields and can run only once.
 */
package com.melnevan.dialeiapp.team2.block;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class TitleBlockView_ViewBinding implements Unbinder {
  private TitleBlockView target;

  @UiThread
  public TitleBlockView_ViewBinding(TitleBlockView target) {
    // The block is its own view root, so the child views are looked up inside the block itself.
    this(target, target);
  }

  @UiThread
  public TitleBlockView_ViewBinding(final TitleBlockView target, View source) {
    this.target = target;

    target.viewIcBack = Utils.findRequiredViewAsType(source, R.id.view_ic_back, "field 'viewIcBack'", ImageView.class);
    target.viewIcTitle = Utils.findRequiredViewAsType(source, R.id.view_ic_title, "field 'viewIcTitle'", TextView.class);
    target.viewTxtMore = Utils.findRequiredViewAsType(source, R.id.view_txt_more, "field 'viewTxtMore'", TextView.class);
    target.viewIcMore = Utils.findRequiredViewAsType(source, R.id.view_ic_more, "field 'viewIcMore'", ImageView.class);
    // One debounced listener is shared by all four views; onViewClicked tells them apart by the
    // View it receives.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.viewIcBack.setOnClickListener(listener);
    target.viewIcTitle.setOnClickListener(listener);
    target.viewIcMore.setOnClickListener(listener);
    target.viewTxtMore.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleBlockView target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewIcBack = null;
    target.viewIcTitle = null;
    target.viewTxtMore = null;
    target.viewIcMore = null;
  }
}
