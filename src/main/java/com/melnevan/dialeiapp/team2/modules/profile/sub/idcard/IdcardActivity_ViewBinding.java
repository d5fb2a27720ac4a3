/*
 * Binds an IdcardActivity's title block, text field, confirm label and cancel image to its fields
 * by view id, and unbind() releases them again. The one-argument constructor searches the
 * activity's decor view, while the two-argument one takes any root view that holds those ids.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.idcard;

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

public class IdcardActivity_ViewBinding implements Unbinder {
  private IdcardActivity target;

  @UiThread
  public IdcardActivity_ViewBinding(IdcardActivity target) {
    // Searching from the decor view lets each lookup reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdcardActivity_ViewBinding(IdcardActivity target, View source) {
    this.target = target;

    target.ai_title = Utils.findRequiredViewAsType(source, R.id.ai_title, "field 'ai_title'", TitleBlockView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.ai_edittext, "field 'editText'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.ai_confirm, "field 'confirm'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.ai_cancel, "field 'cancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdcardActivity target = this.target;
    // A second unbind() throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ai_title = null;
    target.editText = null;
    target.confirm = null;
    target.cancel = null;
  }
}
