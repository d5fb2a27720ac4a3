/*
 * Holds one static Context for helpers such as ResUtils and ToastUtils, which call it without a
 * Context of their own.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;

/**
 * 应用的Context，由Application启动时设置
 */
public class ContextUtils {

  private static Context sContext;

  public static void setContext(Context context) {
    // Keeping the application Context rather than the one passed in avoids holding an Activity
    // beyond its life.
    sContext = context.getApplicationContext();
  }

  public static Context getContext() {
    return sContext;
  }
}
