/*
 * Binds a WalletActivity's title, pull-to-refresh list, empty view, date labels and both date
 * containers, and sends clicks on the containers to onViewClicked. The containers are stored in
 * the activity's startContainerView and endContainerView and also in this binder. The binder keeps
 * its own copies so that unbind can detach their listeners after it has nulled the activity's
 * fields.
 */
package com.melnevan.dialeiapp.team2.modules.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnotra.easyuse.widget.pull2refresh.PullToRefreshListView;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view_vbt_start_container;

  private View view_vbt_end_container;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The title, list and empty view use aw_ ids, while vbt_start, vbt_end and their containers
    // use the same ids as the score screen's binder.
    target.aoTitle = Utils.findRequiredViewAsType(source, R.id.aw_title, "field 'aoTitle'", TitleBlockView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.aw_listview, "field 'listView'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.aw_empty, "field 'emptyView'");
    target.startTime = Utils.findRequiredViewAsType(source, R.id.vbt_start, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.vbt_end, "field 'endTime'", TextView.class);
    // The quoted text names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.vbt_start_container, "field 'startContainerView' and method 'onViewClicked'");
    target.startContainerView = view;
    view_vbt_start_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vbt_end_container, "field 'endContainerView' and method 'onViewClicked'");
    target.endContainerView = view;
    view_vbt_end_container = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // this.target is cleared before any field is touched, so a second unbind throws instead of
    // writing into the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aoTitle = null;
    target.listView = null;
    target.emptyView = null;
    target.startTime = null;
    target.endTime = null;
    target.startContainerView = null;
    target.endContainerView = null;

    view_vbt_start_container.setOnClickListener(null);
    view_vbt_start_container = null;

    view_vbt_end_container.setOnClickListener(null);
    view_vbt_end_container = null;
  }
}
