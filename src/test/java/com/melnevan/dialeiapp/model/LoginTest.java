/*
 * Checks what happens when the Backend answers that the user is not logged in. With a token set, a
 * request through HttpServiceApi finishes without the success callback firing. The token is then
 * cleared, a toast shows the login prompt, and the newest broadcast carries the checkLogin flag.
 * Before each test a built Activity is registered with ActivityUtil, and it is removed afterwards.
 */
package com.melnevan.dialeiapp.model;

import android.app.Activity;
import android.content.Intent;

import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.BroadReceiveFlag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Activity activity;

    @Before
    public void setUp() {
        Backend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.addActivity(activity);
    }

    @After
    public void tearDown() {
        ActivityUtil.removeActivity(activity);
    }

    @Test
    public void notLoggedInAnswerClearsTokenAndAsksForLogin() {
        // Any non-empty token works here; the assertions expect the Backend to treat it as not
        // logged in.
        HttpBaseService.setToken("expired");
        Answer invite = new Answer();
        HttpServiceApi.getInviteUrl(invite);
        // Waits for onFinish, so the assertions below see the finished request.
        invite.await();
        assertNull(invite.success);
        assertNull(HttpBaseService.getToken());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the newest broadcast is checked, so broadcasts sent earlier in setup do not matter.
        assertEquals(MyBroadReceiveFlag.checkLogin, sent.get(sent.size() - 1).getStringExtra(BroadReceiveFlag.FLAG));
    }
}
