/*
 * Thin wrapper delegating JSON-to-object parsing to fastjson's JSON.parseObject.
 */
package com.dalnotra.easyuse.json;

import com.alibaba.fastjson.JSON;

public class JsonApi {

  public static <T> T parseObject(String json, Class<T> cls) {
    return JSON.parseObject(json, cls);
  }
}
