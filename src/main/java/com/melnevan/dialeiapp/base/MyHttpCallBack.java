/*
 * Routes each successful HTTP map either to the succuss hook or to error handling, based on
 * whether the map carries a status code. Error handling toasts the server message when enabled
 * and, for code 401, clears the stored token and broadcasts the login-check flag.
 */
package com.melnevan.dialeiapp.base;

import com.melnevan.dialeiapp.config.DataName;
import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;
import com.raltenia.core.http.HttpBaseCallBack;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.utils.Tools;

import java.util.Map;

/**
 * 解析返回结果：code 为空表示成功，否则提示 errors；401 表示未登录
 */
public class MyHttpCallBack extends HttpBaseCallBack {

    /**
     * Defaults to true; the one-argument constructor lets a request skip the toast.
     */
    private boolean showError = true;

    public MyHttpCallBack() {
    }

    public MyHttpCallBack(boolean showError) {
        this.showError = showError;
    }

    @Override
    public void onSuccess(Map<String, Object> map) {
        // Base handling runs before the status-code check.
        super.onSuccess(map);
        Object code = map.get(DataName.statusCode);
        // Example: a map without the status key goes to succuss; one with 401 toasts when enabled
        // and then clears the token.
        if (code == null) {
            succuss(map);
            return;
        }
        if (showError) {
            // Concatenation with an empty string accepts a message of any type.
            Tools.toast("" + map.get(DataName.statusMessage));
        }
        // Compared as text, so an Integer 401 and the string "401" both match.
        if (code.toString().equals("401")) {
            HttpBaseService.setToken(null);
            Tools.sendReceiveBroad(MyBroadReceiveFlag.checkLogin);
        }
    }

    /**
     * Empty by default; called only when the map has no status code.
     */
    public void succuss(Map<String, Object> map) {
    }
}
