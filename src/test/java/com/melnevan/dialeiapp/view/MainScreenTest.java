/*
 * Drives the launcher, the main screen's bottom tabs, the update dialog driven by the server
 * config, the home page's taps and the login/register screen. Each test starts from the base
 * class's @Before state: the backend is running, there is no token and the activity list is empty.
 * Screens are built directly, and follow builds the next screen from the Intent that an earlier
 * tap produced, so the tap must come first. Server state is read through MallServer and app state
 * through DBApi, and the tests check one against the other.
 */
package com.melnevan.dialeiapp.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.team2.modules.msg.MyMessageActivity;
import com.melnevan.dialeiapp.team2.modules.outshopping.OutShoppingMallActivity;
import com.melnevan.dialeiapp.view.login.LoginActivity;
import com.melnevan.dialeiapp.view.shop.ShopDetailActivity;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import mallserver.MallServer;
import mallserver.User;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 4: the start and the home page, the tabs with the login gate and the update prompt, login and register. */
public class MainScreenTest extends ScreenTestBase {

    @Test
    public void serverOutOfReachIsToldAndTheAppStays() {
        // With no active network info, the start screen shows the toast and starts nothing, so
        // started() returns null.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(StartActivity.class);
        assertEquals("无法连接服务器，请稍后再试", toast());
        assertNull(started());
    }

    @Test
    public void tabsSwitchAndCartAndMineAskForLogin() {
        // Before login, the cart and mine tabs keep index at 0 and launch LoginActivity instead.
        // started(Class) drains every started intent and checks only the last one, so each tap's
        // intent must be checked before the next tap.
        MainActivity main = openMain();
        click(main, R.id.main_bottom_btn3);
        assertEquals(0, main.index);
        started(LoginActivity.class);
        click(main, R.id.main_bottom_btn4);
        assertEquals(0, main.index);
        started(LoginActivity.class);

        // login sets the token and member id directly, so this same main screen now lets every tab
        // switch.
        login("13900000201");
        click(main, R.id.main_bottom_btn2);
        // isShown also requires each ancestor to be visible, so this proves the category page is
        // the one showing.
        assertTrue(main.findViewById(R.id.fc_category_menu).isShown());
        click(main, R.id.main_bottom_btn3);
        assertEquals("购物车", text(main, R.id.title_tx));
        click(main, R.id.main_bottom_btn4);
        // index counts from 0, so the fourth button gives 3.
        assertEquals(3, main.index);
        assertTrue(main.findViewById(R.id.fm_tv_name).isShown());
        click(main, R.id.main_bottom_btn1);
        assertTrue(main.findViewById(R.id.image_cycleview).isShown());
    }

    @Test
    public void recreatedMainScreenShowsOnePage() {
        openMain();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Counting main_fragment's children after recreate means a page added again on top of the
        // restored one shows up as 2.
        main.recreate();
        idle();
        assertEquals(1, ((ViewGroup) main.get().findViewById(R.id.main_fragment)).getChildCount());
    }

    @Test
    public void onlyAnotherVersionInTheConfigPromptsTheForcedUpdate() {
        openMain();
        // The config gets a link, a message and the force flag but keeps the current version, so
        // opening the screen must show no dialog. Only after version becomes 9.9 does the
        // forced-update dialog appear, with that version at the start of its title.
        Map<String, Object> config = DBApi.getConfig();
        config.put("downAndroid", "http://127.0.0.1/app.apk");
        config.put("content", "修复若干问题");
        config.put("force", "1");
        DBApi.setConfig(config);
        open(MainActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        config.put("version", "9.9");
        DBApi.setConfig(config);
        open(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("9.9软件版本更新", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("此版本为重要更新"));
    }

    @Test
    public void launcherLoadsConfigAndHomeWhoseBannersNavsAndGoodsOpenTheirPages() {
        MainActivity main = openMain();
        assertTrue(DBApi.getConfig().containsKey("hotWords"));
        assertEquals(0, main.index);
        // The cycle view's first child is its ViewPager, and the two pages come from the two
        // banners in the home data.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.image_cycleview)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals("每日坚果礼盒", text(main, R.id.main2_shop1_name));

        // The first banner carries goods id "1" and opens the detail screen, while the second
        // carries a link and opens a WebViewActivity.
        click(banners.getChildAt(0));
        assertEquals("1", follow(ShopDetailActivity.class).getIntent().getStringExtra("id"));
        // Paging to the second item and idling lays that page out before it is tapped.
        banners.setCurrentItem(1);
        idle();
        click(banners.getChildAt(1));
        Intent web = started(WebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/h5/newyear"));

        click(main, R.id.main1_btn2);
        // started() without a class returns the last intent unchecked, so its title and url are
        // checked instead.
        web = started();
        assertEquals("每日签到", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/h5/sign"));
        click(main, R.id.main1_btn1);
        started(OutShoppingMallActivity.class);
        // title is static, so it can be read even though only the intent was made and no
        // OutShoppingMallActivity was built.
        assertEquals("海外购", OutShoppingMallActivity.title);

        click(main, R.id.main2_shop1_btn);
        assertEquals("1", follow(ShopDetailActivity.class).getIntent().getStringExtra("id"));
        click(main, R.id.main3_img1);
        assertEquals("5", started().getStringExtra("id"));
        click(main, R.id.main4_img1);
        assertTrue(started().getStringExtra("url").endsWith("/h5/merchant/1"));
        click(main, R.id.main1_message_btn);
        started(MyMessageActivity.class);
    }

    @Test
    public void registerWithInviteCodeThenLogInWithTheSmsCode() {
        String phone = "13900000301";
        LoginActivity login = open(LoginActivity.class);
        // Checks run in order: with both fields empty the phone is asked for, then with the phone
        // set the code is asked for.
        click(login, R.id.login_btn);
        assertEquals("请输入手机号", toast());
        type(login, R.id.login_phone, phone);
        click(login, R.id.login_btn);
        assertEquals("请输入验证码", toast());

        // login_regist turns this same screen into register mode, as the title shows.
        click(login, R.id.login_regist);
        assertEquals("注册", text(login, R.id.title_tx));
        click(login, R.id.login_getcode);
        // The code request is answered off the main thread, so the test waits for the toast
        // instead of reading it at once.
        Backend.waitFor(() -> "验证码已发送".equals(toast()));
        type(login, R.id.login_code, "000000");
        click(login, R.id.login_btn);
        // Once the toast changes, the wrong-code attempt has been answered, and it must have left
        // no token.
        Backend.waitFor(() -> !"验证码已发送".equals(toast()));
        assertNull(HttpBaseService.getToken());
        // captchaOf reads the code the server issued for this phone, so no SMS is needed.
        type(login, R.id.login_code, MallServer.get().captchaOf(phone));
        User inviter = MallServer.get().userByPhone("13800138000");
        type(login, R.id.login_invitecode, inviter.info.getString("inviteCode"));
        click(login, R.id.login_btn);
        // Finishing the screen marks success. The stored member is the new server user, and the
        // server recorded the inviter's id as invitedByUserId.
        Backend.waitFor(login::isFinishing);
        assertEquals(MallServer.get().userByPhone(phone).id(), DBApi.getMember());
        assertEquals(inviter.id(), MallServer.get().userByPhone(phone).info.getString("invitedByUserId"));
        assertFalse(DBApi.getInviteCode().isEmpty());

        HttpBaseService.setToken(null);
        login = open(LoginActivity.class);
        type(login, R.id.login_phone, phone);
        // Resetting the toasts drops the earlier "sent" toast, so the wait below only passes on a
        // new one.
        ShadowToast.reset();
        click(login, R.id.login_getcode);
        Backend.waitFor(() -> "验证码已发送".equals(toast()));
        type(login, R.id.login_code, MallServer.get().captchaOf(phone));
        click(login, R.id.login_btn);
        Backend.waitFor(login::isFinishing);
        // The token the app now holds must be one the server has issued.
        assertTrue(MallServer.get().tokens.containsKey(HttpBaseService.getToken()));
    }
}
