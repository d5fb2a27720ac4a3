/*
 * Binds a NicknameActivity's title block, text field, confirm label and cancel image to its fields
 * by view id, and unbind() releases them. The one-argument constructor searches the activity's
 * decor view, while the other takes any root view that contains those ids.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.nickname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type. The quoted
    // field name labels that error.
    target.an_title = Utils.findRequiredViewAsType(source, R.id.an_title, "field 'an_title'", TitleBlockView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.an_edittext, "field 'editText'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.an_confirm, "field 'confirm'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.an_cancel, "field 'cancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat unbind() hits the exception above.
    this.target = null;

    target.an_title = null;
    target.editText = null;
    target.confirm = null;
    target.cancel = null;
  }
}
