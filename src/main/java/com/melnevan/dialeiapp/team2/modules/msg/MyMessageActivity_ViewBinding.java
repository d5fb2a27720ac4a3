/*
 * Binds the message activity's views and routes clicks on the amm_tv_notification and
 * amm_tv_broadcast text views to the activity's onViewClicked, passing the clicked view. The
 * clicked views are also kept in this object's own fields so unbind can remove their listeners
 * after clearing the activity's fields.
 */
package com.melnevan.dialeiapp.team2.modules.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * Holds a clicked view so unbind can remove its listener; set right after the matching lookup
   * below.
   */
  private View view2131165252;

  private View view2131165251;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Uses the window's decor view as the root so the whole activity layout is searched; this only
    // works after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.ammTitle = Utils.findRequiredViewAsType(source, R.id.amm_title, "field 'ammTitle'", TitleBlockView.class);
    // The view is looked up untyped first because the raw View is also needed to attach the
    // listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.amm_tv_notification, "field 'ammTvNotification' and method 'onViewClicked'");
    target.ammTvNotification = Utils.castView(view, R.id.amm_tv_notification, "field 'ammTvNotification'", TextView.class);
    view2131165252 = view;
    // Both listeners forward to the same onViewClicked, so the activity must tell the two views
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amm_tv_broadcast, "field 'ammTvBroadcast' and method 'onViewClicked'");
    target.ammTvBroadcast = Utils.castView(view, R.id.amm_tv_broadcast, "field 'ammTvBroadcast'", TextView.class);
    view2131165251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two fields are stored as plain Views, so no type check is made for them.
    target.ammViewNotification = Utils.findRequiredView(source, R.id.amm_view_notification, "field 'ammViewNotification'");
    target.ammViewBroadcast = Utils.findRequiredView(source, R.id.amm_view_broadcast, "field 'ammViewBroadcast'");
    target.ammListNotification = Utils.findRequiredViewAsType(source, R.id.amm_list_notification, "field 'ammListNotification'", ListView.class);
    target.ammListBroadcast = Utils.findRequiredViewAsType(source, R.id.amm_list_broadcast, "field 'ammListBroadcast'", ListView.class);
    target.ammEmptyView = Utils.findRequiredView(source, R.id.amm_empty_view, "field 'ammEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ammTitle = null;
    target.ammTvNotification = null;
    target.ammTvBroadcast = null;
    target.ammViewNotification = null;
    target.ammViewBroadcast = null;
    target.ammListNotification = null;
    target.ammListBroadcast = null;
    target.ammEmptyView = null;

    // The listener references live in this object, not in the activity, so they are still set
    // after the activity's fields were cleared above.
    view2131165252.setOnClickListener(null);
    view2131165252 = null;
    view2131165251.setOnClickListener(null);
    view2131165251 = null;
  }
}
