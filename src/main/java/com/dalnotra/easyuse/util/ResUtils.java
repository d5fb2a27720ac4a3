/*
 * Resource lookups through the Context stored in ContextUtils, which must be set before any call.
 */
package com.dalnotra.easyuse.util;

public class ResUtils {

  public static String getString(int resId) {
    return ContextUtils.getContext().getString(resId);
  }

  /**
   * Resources.getColor(int) without a theme is deprecated on newer platforms, hence the
   * suppression.
   */
  @SuppressWarnings("deprecation")
  public static int getColor(int resId) {
    return ContextUtils.getContext().getResources().getColor(resId);
  }
}
