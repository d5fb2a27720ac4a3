package com.dalnotra.easyuse.util;

import android.view.View;

/**
 * 批量设置控件，未设置(null)的控件跳过
 */
public class ViewsUtils {

  @SuppressWarnings("unchecked")
  public static <T extends View> T findView(View root, int id) {
    return (T) root.findViewById(id);
  }

  public static void visible(View... views) {
    setVisibility(View.VISIBLE, views);
  }

  public static void invisible(View... views) {
    setVisibility(View.INVISIBLE, views);
  }

  public static void gone(View... views) {
    setVisibility(View.GONE, views);
  }

  public static void setOnClickListener(View.OnClickListener listener, View... views) {
    for (View view : views) {
      if (view != null) {
        view.setOnClickListener(listener);
      }
    }
  }

  private static void setVisibility(int visibility, View... views) {
    for (View view : views) {
      if (view != null) {
        view.setVisibility(visibility);
      }
    }
  }
}
