/*
 * Sends real requests through HttpBaseService to the backend that Backend.start points the app at,
 * and records what reaches the callbacks. It checks that the token rides along on GET and POST,
 * that a missing token, a missing path and a lost network each reach the expected callback, that
 * each loading dialog is closed by its own request, and that the token lives in shared
 * preferences. Requests finish on other threads, so send polls until onFinish has run.
 */
package com.raltenia.core.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.Tools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import mallserver.MallServer;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpBaseServiceTest {
    private String url;
    private Activity activity;

    /**
     * Keeps the last value of each callback; finished is what send waits on, so onFinish must run
     * after the result callbacks.
     */
    static class Recorder extends HttpBaseCallBack {
        String body;
        Map<String, Object> map;
        int errorNo;
        String error;
        boolean finished;

        @Override
        public void onSuccess(Map<String, String> headers, String body) {
            this.body = body;
        }

        @Override
        public void onSuccess(Map<String, Object> map) {
            this.map = map;
        }

        @Override
        public void onFailure(int errorNo, String strMsg) {
            this.errorNo = errorNo;
            this.error = strMsg;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    @Before
    public void setUp() {
        // Returns the backend's base URL and makes ServiceAddress use it.
        url = Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.addActivity(activity);
    }

    @After
    public void tearDown() {
        // Removing the activity keeps it from staying in ActivityUtil's list for the next test.
        ActivityUtil.removeActivity(activity);
    }

    private Recorder send(String path, boolean post) {
        final Recorder callBack = new Recorder();
        if (post) {
            HttpBaseService.post(path, new HashMap<String, Object>(), callBack, false);
        } else {
            HttpBaseService.okGet(path, "", callBack, false);
        }
        // Pumps the main looper in 20 ms steps, failing after 10 s, until onFinish has run.
        Backend.waitFor(() -> callBack.finished);
        return callBack;
    }

    @Test
    public void requestsCarryTokenAndReportFailures() {
        // login registers the phone first when the backend does not know it, then returns its
        // token.
        HttpBaseService.setToken(Backend.login("13911112222"));
        String inviteCode = MallServer.get().userByPhone("13911112222").info.getString("inviteCode");
        Recorder got = send(url + "/appUser/getInviteUrl", false);
        assertEquals(inviteCode, got.map.get("content"));
        assertTrue(got.body.contains(inviteCode));
        // The same endpoint answers the same content by POST as by GET.
        assertEquals(inviteCode, send(url + "/appUser/getInviteUrl", true).map.get("content"));

        HttpBaseService.setToken(null);
        // Without a token the backend still answers, so the 401 arrives as the envelope's code
        // through onSuccess, not through onFailure.
        assertEquals("401", send(url + "/appUser/getInviteUrl", true).map.get("code"));

        // Replacing the /mallapp segment gives a path the backend does not serve, so the HTTP 404
        // reaches onFailure.
        Recorder missing = send(url.replace("/mallapp", "/nothere"), true);
        assertEquals(404, missing.errorNo);
        assertTrue(missing.error.contains("404"));

        // With no active network the request fails before any I/O: no wait is needed, and
        // onFailure and onFinish have already run.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Recorder offline = new Recorder();
        HttpBaseService.post(url + "/config/getEnv", new HashMap<String, Object>(), offline, false);
        assertEquals(404, offline.errorNo);
        assertEquals("无法访问网络，请检查网络连接", offline.error);
        assertTrue(offline.finished);
    }

    @Test
    public void eachLoadingDialogIsDismissedByItsOwnRequest() {
        // true asks each callback to show its own loading dialog; the inner Recorder receives the
        // results.
        LoadingHttpCallBack first = new LoadingHttpCallBack(true, url, new Recorder());
        LoadingHttpCallBack second = new LoadingHttpCallBack(true, url, new Recorder());
        first.onPreStart();
        Dialog firstDialog = ShadowDialog.getLatestDialog();
        second.onPreStart();
        // The dialogs close in start order; first.onFinish must close the first dialog, not the
        // latest one.
        first.onFinish();
        second.onFinish();
        assertFalse(firstDialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tokenIsKeptInSharedPreferences() {
        HttpBaseService.setToken("t-123");
        assertEquals("t-123", HttpBaseService.getToken());
        assertEquals("t-123", Tools.getSharedPreferencesData("token", ""));
        HttpBaseService.setToken(null);
        // Clearing the token with null reads back as the empty default.
        assertEquals("", Tools.getSharedPreferencesData("token", ""));
    }
}
