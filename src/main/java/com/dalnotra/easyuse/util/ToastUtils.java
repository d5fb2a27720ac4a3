/*
 * Shows a short toast using the Context stored in ContextUtils.
 */
package com.dalnotra.easyuse.util;

import android.widget.Toast;

public class ToastUtils {

  public static void showToast(String msg) {
    Toast.makeText(ContextUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
  }
}
