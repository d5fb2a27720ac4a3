/*
 * Binds the batch invite screen's title block, list and empty-state view into the activity's
 * fields, and clears them again on unbind.
 */
package com.melnevan.dialeiapp.team2.modules.invitebatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;

public class InviteBatchActivity_ViewBinding implements Unbinder {
  private InviteBatchActivity target;

  @UiThread
  public InviteBatchActivity_ViewBinding(InviteBatchActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteBatchActivity_ViewBinding(InviteBatchActivity target, View source) {
    this.target = target;

    target.mAibTitle = Utils.findRequiredViewAsType(source, R.id.aib_title, "field 'mAibTitle'", TitleBlockView.class);
    target.mAibList = Utils.findRequiredViewAsType(source, R.id.aib_list, "field 'mAibList'", ListView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.aib_error, "field 'mEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteBatchActivity target = this.target;
    // A second unbind throws instead of passing quietly, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAibTitle = null;
    target.mAibList = null;
    target.mEmpty = null;
  }
}
