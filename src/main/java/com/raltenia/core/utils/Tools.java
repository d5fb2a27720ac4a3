/*
 * Static helpers built on the application context: private preferences, toasts, error logging,
 * broadcasts within the app, number and date formatting, query-string building, random ids, and
 * network and version checks. BaseMyApplication.context must be set before any preference, toast
 * or broadcast call.
 */
package com.raltenia.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.raltenia.core.BaseMyApplication;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

public class Tools {
    private static final String TAG = "core";

    /**
     * Every key in this class, including the crash trace written under "error", lives in one
     * private preferences file named after TAG.
     */
    private static SharedPreferences getSharedPreferences() {
        return BaseMyApplication.context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public static String getSharedPreferencesData(String key) {
        // A missing key yields an empty string rather than null.
        return getSharedPreferencesData(key, "");
    }

    public static String getSharedPreferencesData(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    public static void setSharedPreferencesData(String key, String value) {
        // commit() writes synchronously and blocks the caller until the value is on disk.
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public static void toast(String msg) {
        Toast.makeText(BaseMyApplication.context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void loge(Object msg) {
        // Concatenating with "" makes a null message log as "null" instead of throwing.
        Log.e(TAG, "" + msg);
    }

    public static void logLonge(String msg) {
        // Logcat cuts off long entries, so the text is logged in 3000-character slices. A
        // 7000-character message logs 0–3000, 3000–6000 and 6000–7000, with Math.min stopping the
        // last slice at the end.
        for (int i = 0; i < msg.length(); i += 3000) {
            Log.e(TAG, msg.substring(i, Math.min(msg.length(), i + 3000)));
        }
    }

    public static void sendReceiveBroad(String action) {
        sendReceiveBroad(action, null);
    }

    /**
     * 发送广播，由CoreBaseActivity.receiveBroad接收
     */
    public static void sendReceiveBroad(String action, Map<String, Object> extras) {
        // Every broadcast uses the fixed BASE_ACTIVITY action, and the caller's action string
        // travels in the FLAG extra. setPackage restricts delivery to this app.
        Intent intent = new Intent(BroadReceiveFlag.BASE_ACTIVITY);
        intent.setPackage(BaseMyApplication.context.getPackageName());
        intent.putExtra(BroadReceiveFlag.FLAG, action);
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                // Each extra value must be Serializable, or the cast throws ClassCastException.
                // Null values pass the cast.
                intent.putExtra(entry.getKey(), (Serializable) entry.getValue());
            }
        }
        BaseMyApplication.context.sendBroadcast(intent);
    }

    public static String NumberFormat(String number) {
        // The text must parse as a double, so "3.456" gives "3.46", while non-numeric text throws
        // NumberFormatException.
        return NumberFormat(Double.parseDouble(number));
    }

    public static String NumberFormat(double number) {
        // "0.00" always prints two decimals, so 5 gives "5.00".
        return new DecimalFormat("0.00").format(number);
    }

    public static String longToString(long time, String pattern) {
        // Formats in the device's default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    public static String map2get(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // The first pair is prefixed with "?" and later pairs with "&". Only values are
                // URL-encoded, so {a=1, b="x y"} gives "?a=1&b=x+y" in the map's iteration order.
                // An empty map gives "".
                sb.append(sb.length() == 0 ? "?" : "&").append(entry.getKey()).append("=")
                        .append(URLEncoder.encode("" + entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is only a wrapper
            // for the checked exception.
            throw new RuntimeException(e);
        }
        return sb.toString();
    }

    public static String getUUID() {
        // Removing the four dashes leaves 32 hexadecimal characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static boolean networkTest(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        return info != null && info.isConnected();
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string if the package's own info cannot be found.
            return "";
        }
    }
}
