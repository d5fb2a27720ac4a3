/*
 * Singleton that starts an Activity by class through the given Context, optionally adding a Bundle
 * of extras.
 */
package com.dalnotra.easyuse.route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RouteApi {

  /**
   * Created when the class loads; the private constructor allows no other instance.
   */
  private static final RouteApi sInstance = new RouteApi();

  private RouteApi() {
  }

  public static RouteApi getInstance() {
    return sInstance;
  }

  public void route(Context context, Class<?> target) {
    context.startActivity(new Intent(context, target));
  }

  public void route(Context context, Class<?> target, Bundle extras) {
    // putExtras copies the Bundle's entries into the new Intent.
    context.startActivity(new Intent(context, target).putExtras(extras));
  }
}
