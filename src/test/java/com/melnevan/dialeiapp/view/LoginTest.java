package com.melnevan.dialeiapp.view;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.view.login.LoginActivity;
import com.raltenia.core.http.HttpBaseService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import mallserver.MallServer;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends ScreenTestBase {

    @Test
    public void registerWithInviteCodeThenLogInWithTheSmsCode() {
        String phone = "13900000301";
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_btn);
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_phone, phone);
        click(login, R.id.login_btn);
        assertEquals("请输入验证码", toast());

        click(login, R.id.login_regist);
        assertEquals("注册", text(login.getWindow().getDecorView(), R.id.title_tx));
        click(login, R.id.login_getcode);
        Backend.waitFor(() -> "验证码已发送".equals(toast()));
        type(login, R.id.login_code, "000000");
        click(login, R.id.login_btn);
        Backend.waitFor(() -> !"验证码已发送".equals(toast()));
        assertNull(HttpBaseService.getToken());
        type(login, R.id.login_code, MallServer.get().captchaOf(phone));
        type(login, R.id.login_invitecode, MallServer.get().userByPhone("13800138000").info.getString("inviteCode"));
        click(login, R.id.login_btn);
        Backend.waitFor(login::isFinishing);
        assertEquals(MallServer.get().userByPhone(phone).id(), DBApi.getMember());
        assertFalse(DBApi.getInviteCode().isEmpty());

        HttpBaseService.setToken(null);
        login = open(LoginActivity.class);
        type(login, R.id.login_phone, phone);
        ShadowToast.reset();
        click(login, R.id.login_getcode);
        Backend.waitFor(() -> "验证码已发送".equals(toast()));
        type(login, R.id.login_code, MallServer.get().captchaOf(phone));
        click(login, R.id.login_btn);
        Backend.waitFor(login::isFinishing);
        assertTrue(MallServer.get().tokens.containsKey(HttpBaseService.getToken()));
    }
}
