/*
 * Static helpers that apply a visibility or a click listener to any number of views at once. Null
 * entries are skipped, so callers can pass views that were never created. The class also builds a
 * fallback error view.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * 批量设置控件，未设置(null)的控件跳过
 */
public class ViewsUtils {

  public static <T extends View> T findView(View root, int id) {
    return root.findViewById(id);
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

  /**
   * 界面未设置错误视图时显示的默认视图
   */
  public static View createErrorView(Context context) {
    TextView view = new TextView(context);
    // Each side gets 16 dp of padding, converted to pixels for the device density.
    int padding = ScreenUtils.dip2px(context, 16);
    view.setPadding(padding, padding, padding, padding);
    view.setBackgroundColor(Color.WHITE);
    view.setText("加载失败，点击重试");
    return view;
  }

  private static void setVisibility(int visibility, View... views) {
    for (View view : views) {
      // The null check lets callers hide or show lazily created views before they exist.
      if (view != null) {
        view.setVisibility(visibility);
      }
    }
  }
}
