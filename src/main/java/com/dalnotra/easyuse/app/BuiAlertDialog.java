/*
 * Dialog base that hides the title bar, inflates the given layout as its whole content, hands that
 * root to the subclass in initView, and lets findUi search within it.
 */
package com.dalnotra.easyuse.app;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

public abstract class BuiAlertDialog extends Dialog {

  private final View mRoot;

  public BuiAlertDialog(Context context, int layoutId) {
    super(context);
    // requestWindowFeature must run before setContentView, or the platform throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    mRoot = LayoutInflater.from(context).inflate(layoutId, null);
    setContentView(mRoot);
    // Runs inside this constructor, before the subclass constructor body and field initialisers,
    // so subclass fields are still unset when initView is called.
    initView(mRoot);
  }

  protected abstract void initView(View root);

  public View findUi(int id) {
    return mRoot.findViewById(id);
  }
}
