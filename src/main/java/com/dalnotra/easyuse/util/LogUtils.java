/*
 * Error-level logging, either under a fixed tag or under a caller tag with any object.
 */
package com.dalnotra.easyuse.util;

import android.util.Log;

public class LogUtils {

  private static final String TAG = "easyuse";

  public static void e(String msg) {
    Log.e(TAG, msg);
  }

  public static void e(String tag, Object msg) {
    // String.valueOf prints a null msg as "null" instead of failing.
    Log.e(tag, String.valueOf(msg));
  }
}
