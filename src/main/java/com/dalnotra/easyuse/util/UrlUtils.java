/*
 * Appends query parameters to a URL with Uri.Builder, which encodes each key and value.
 */
package com.dalnotra.easyuse.util;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

public class UrlUtils {

  public static String addParam(String url, String key, String value) {
    return addParams(url, Collections.singletonMap(key, value));
  }

  public static String addParams(String url, Map<String, String> params) {
    // Existing parameters are kept; a key already present gets a second entry rather than being
    // replaced.
    Uri.Builder builder = Uri.parse(url).buildUpon();
    // Parameters are appended in the map's iteration order.
    for (Map.Entry<String, String> entry : params.entrySet()) {
      builder.appendQueryParameter(entry.getKey(), entry.getValue());
    }
    return builder.build().toString();
  }
}
