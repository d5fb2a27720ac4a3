/*
 * Fills the four view fields of a TruenameActivity with widgets looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor searches any given root view. Each lookup is required, so a missing or
 * wrongly typed widget fails during binding instead of later in use.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.truename;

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

public class TruenameActivity_ViewBinding implements Unbinder {
  private TruenameActivity target;

  @UiThread
  public TruenameActivity_ViewBinding(TruenameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TruenameActivity_ViewBinding(TruenameActivity target, View source) {
    this.target = target;

    target.at_title = Utils.findRequiredViewAsType(source, R.id.at_title, "field 'at_title'", TitleBlockView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.at_edittext, "field 'editText'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.at_confirm, "field 'confirm'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.at_cancel, "field 'cancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TruenameActivity target = this.target;
    // Because target is set to null below, a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the activity drop its view references once unbound.
    target.at_title = null;
    target.editText = null;
    target.confirm = null;
    target.cancel = null;
  }
}
