/*
 * Thin static wrappers over fastjson that convert between JSON text, maps, beans and lists of
 * beans.
 */
package com.raltenia.core.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class JsonTools {

    public static String toJson(Object obj) {
        return JSON.toJSONString(obj);
    }

    public static Map<String, Object> toMap(String json) {
        // fastjson's JSONObject implements Map<String, Object>, so the parsed object is returned
        // as the map itself.
        return JSON.parseObject(json);
    }

    public static <T> T toBean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static <T> List<T> toListBean(String json, Class<T> cls) {
        return JSON.parseArray(json, cls);
    }

    public static <T> T mapToBean(Map<String, Object> map, Class<T> cls) {
        return new JSONObject(map).toJavaObject(cls);
    }

    public static <T> List<T> listToListBean(List<Map<String, Object>> list, Class<T> cls) {
        // The raw List cast lets a list of maps become the JSONArray's elements; toJavaList then
        // converts each map into an instance of cls.
        return new JSONArray((List) list).toJavaList(cls);
    }
}
