/*
 * Binds eight buttons of a TestActivity into its fields and sends clicks on nine views to the
 * activity's onViewClicked through one shared listener. The at_bt_change_entity view gets a click
 * listener but no field, so it is looked up and never stored. unbind nulls the target and the
 * eight fields, and a second call throws IllegalStateException.
 */
package com.melnevan.dialeiapp.team2.modules.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // Every field lookup is required and typed. A missing id, or a view that is not a Button,
    // throws with the field named in the message.
    target.atBtEntranceOutshop = Utils.findRequiredViewAsType(source, R.id.at_bt_entrance_outshop, "field 'atBtEntranceOutshop'", Button.class);
    target.atBtEntranceCategory = Utils.findRequiredViewAsType(source, R.id.at_bt_entrance_category, "field 'atBtEntranceCategory'", Button.class);
    // at_bt_entrace_mine and at_bt_entrance_mine are different ids, so atBtEntraceMine and
    // atBtEntranceMine hold two separate buttons.
    target.atBtEntraceMine = Utils.findRequiredViewAsType(source, R.id.at_bt_entrace_mine, "field 'atBtEntraceMine'", Button.class);
    target.atBtEntranceMine = Utils.findRequiredViewAsType(source, R.id.at_bt_entrance_mine, "field 'atBtEntranceMine'", Button.class);
    target.atBtEntranceMsg = Utils.findRequiredViewAsType(source, R.id.at_bt_entrance_msg, "field 'atBtEntranceMsg'", Button.class);
    target.atBtTest = Utils.findRequiredViewAsType(source, R.id.at_bt_test, "field 'atBtTest'", Button.class);
    target.atIaEntranceInvite = Utils.findRequiredViewAsType(source, R.id.at_ia_entrance_invite, "field 'atIaEntranceInvite'", Button.class);
    target.atIaEntranceFeedback = Utils.findRequiredViewAsType(source, R.id.at_ia_entrance_feedback, "field 'atIaEntranceFeedback'", Button.class);
    // One listener instance serves all nine views, and the activity tells them apart by the View
    // passed to onViewClicked.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // These lookups use the untyped findRequiredView because only setOnClickListener is needed.
    // Every id here except at_bt_change_entity is a view already bound to a field above.
    Utils.findRequiredView(source, R.id.at_bt_entrace_mine, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.at_bt_entrance_outshop, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.at_bt_entrance_category, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.at_bt_entrance_mine, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.at_ia_entrance_invite, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.at_ia_entrance_feedback, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.at_bt_entrance_msg, "method 'onViewClicked'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.at_bt_test, "method 'onViewClicked'").setOnClickListener(listener);
    // at_bt_change_entity has no field, so this lookup is the only point where a missing view in
    // the layout would throw.
    Utils.findRequiredView(source, R.id.at_bt_change_entity, "method 'onViewClicked'").setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.atBtEntranceOutshop = null;
    target.atBtEntranceCategory = null;
    target.atBtEntraceMine = null;
    target.atBtEntranceMine = null;
    target.atBtEntranceMsg = null;
    target.atBtTest = null;
    target.atIaEntranceInvite = null;
    target.atIaEntranceFeedback = null;
  }
}
