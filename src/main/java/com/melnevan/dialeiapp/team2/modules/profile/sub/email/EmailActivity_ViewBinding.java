/*
 * Wires the four views of an EmailActivity layout into the activity's fields and clears them
 * again. The one-argument constructor binds against the window's decor view. unbind may run only
 * once: it nulls the stored target, so a second call throws IllegalStateException.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.email;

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

public class EmailActivity_ViewBinding implements Unbinder {
  private EmailActivity target;

  @UiThread
  public EmailActivity_ViewBinding(EmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailActivity_ViewBinding(EmailActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed. A missing id, or a view of another type, throws an
    // exception whose message names the field in the quoted text.
    target.ae_title = Utils.findRequiredViewAsType(source, R.id.ae_title, "field 'ae_title'", TitleBlockView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.ae_edittext, "field 'editText'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.ae_cancel, "field 'cancel'", ImageView.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.ae_confirm, "field 'confirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ae_title = null;
    target.editText = null;
    target.cancel = null;
    target.confirm = null;
  }
}
