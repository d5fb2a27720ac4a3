/*
 * Static helpers that turn numbers into display text: money always with two decimals, floats with
 * trailing zeros dropped, and epoch-millisecond times as a date or a date with minutes, both
 * through one private formatter.
 */
package com.melnevan.dialeiapp.team2.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class NumUtils {

    private NumUtils() {
    }

    /**
     * 金额：保留两位小数
     */
    public static String formatMoney(float v) {
        return String.format(Locale.CHINA, "%.2f", v);
    }

    /**
     * 去掉多余的0，最多两位小数
     */
    public static String formatFloat(float v) {
        // The pattern "0.##" keeps at most two fraction digits and drops trailing zeros, so 2.50f
        // gives "2.5" and 3.0f gives "3".
        return new DecimalFormat("0.##").format(v);
    }

    public static String formatDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String formatTime(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
