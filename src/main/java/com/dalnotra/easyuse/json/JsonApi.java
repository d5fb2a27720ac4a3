package com.dalnotra.easyuse.json;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JsonApi {

  public static <T> T parseObject(String json, Class<T> cls) {
    return JSON.parseObject(json, cls);
  }

  public static <T> List<T> parseArray(String json, Class<T> cls) {
    return JSON.parseArray(json, cls);
  }
}
