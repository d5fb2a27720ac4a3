/*
 * Tests whether a value is null, or is an empty text, collection or map.
 */
package com.melnevan.dialeiapp.team2.utils;

import java.util.Collection;
import java.util.Map;

public final class EmptyUtils {

    private EmptyUtils() {
    }

    public static boolean isEmpty(Object obj) {
        if (null == obj) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        // Any other type, such as a number or an array, counts as non-empty, even an array of
        // length 0.
        return obj instanceof Map && ((Map) obj).isEmpty();
    }
}
