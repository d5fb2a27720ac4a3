/*
 * Turns a map into an instance of the given class by handing both to JsonTools.mapToBean.
 */
package com.raltenia.core.utils;

import com.raltenia.core.json.JsonTools;

import java.util.Map;

public class ClassUtil {

    public static Object map2Bean(Map<String, Object> map, Class<?> cls) {
        return JsonTools.mapToBean(map, cls);
    }
}
