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

import mallserver.MallServer;
import mallserver.User;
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
    public void registerWithInviteCodeThenLogInWithSmsCode() {
        String phone = "13870000001";
        User inviter = MallServer.get().userByPhone("13800138000");
        Answer code = new Answer();
        HttpServiceApi.getCode(phone, 2, code);
        code.await();
        Answer register = new Answer();
        HttpServiceApi.regist(activity, phone, MallServer.get().captchaOf(phone), inviter.info.getString("inviteCode"), register);
        register.await();
        User user = MallServer.get().userByPhone(phone);
        assertEquals(inviter.id(), user.info.getString("invitedByUserId"));
        assertEquals(user.id(), register.content().get("memberId"));

        code = new Answer();
        HttpServiceApi.getCode(phone, 1, code);
        code.await();
        Answer wrong = new Answer();
        HttpServiceApi.login(activity, phone, "000000", wrong);
        wrong.await();
        assertNull(wrong.success);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        Answer login = new Answer();
        HttpServiceApi.login(activity, phone, MallServer.get().captchaOf(phone), login);
        HttpBaseService.setToken((String) login.await().content().get("token"));
        Answer invite = new Answer();
        HttpServiceApi.getInviteUrl(invite);
        assertEquals(user.info.getString("inviteCode"), invite.await().success.get("content"));
    }

    @Test
    public void notLoggedInAnswerClearsTokenAndAsksForLogin() {
        HttpBaseService.setToken("expired");
        Answer invite = new Answer();
        HttpServiceApi.getInviteUrl(invite);
        invite.await();
        assertNull(invite.success);
        assertNull(HttpBaseService.getToken());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(MyBroadReceiveFlag.checkLogin, sent.get(sent.size() - 1).getStringExtra(BroadReceiveFlag.FLAG));
    }
}
