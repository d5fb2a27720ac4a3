/*
 * Holds two public static, non-final strings that other code can read and reassign.
 */
package com.raltenia.core.utils;

public class BroadReceiveFlag {
    public static String FLAG="flag";

    public static String BASE_ACTIVITY="com.raltenia.core";
}
