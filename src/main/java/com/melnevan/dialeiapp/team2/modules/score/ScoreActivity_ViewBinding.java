/*
 * Binds a ScoreActivity's title, pull-to-refresh list, empty view and start and end date labels,
 * and routes clicks on both date containers to the activity's onViewClicked. The container views
 * are kept in this binder's own fields so that unbind can detach their listeners. unbind nulls the
 * target first, so a second call throws IllegalStateException.
 */
package com.melnevan.dialeiapp.team2.modules.score;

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

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  /**
   * Held only so unbind can remove its click listener, because the activity has no field for this
   * view.
   */
  private View view_vbt_end_container;

  private View view_vbt_start_container;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    target.aoTitle = Utils.findRequiredViewAsType(source, R.id.as_title, "field 'aoTitle'", TitleBlockView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.as_listview, "field 'listView'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.as_empty, "field 'emptyView'");
    target.endTime = Utils.findRequiredViewAsType(source, R.id.vbt_end, "field 'endTime'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.vbt_start, "field 'startTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vbt_end_container, "method 'onViewClicked'");
    view_vbt_end_container = view;
    // DebouncingOnClickListener filters out rapid repeated taps. The View passed on lets
    // onViewClicked tell the start container from the end container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vbt_start_container, "method 'onViewClicked'");
    view_vbt_start_container = view;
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
    ScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aoTitle = null;
    target.listView = null;
    target.emptyView = null;
    target.endTime = null;
    target.startTime = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a
    // callback into the unbound activity.
    view_vbt_end_container.setOnClickListener(null);
    view_vbt_end_container = null;

    view_vbt_start_container.setOnClickListener(null);
    view_vbt_start_container = null;
  }
}
