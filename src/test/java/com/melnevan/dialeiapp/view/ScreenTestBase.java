package com.melnevan.dialeiapp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;


import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.Myapplication;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.Commodity;
import com.melnevan.dialeiapp.bean.shop.OrderRequestVo;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.melnevan.dialeiapp.view.shop.OrderPayActivity;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.utils.ActivityUtil;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mallserver.MallServer;
import mallserver.User;
import testsupport.Backend;

import static org.robolectric.Shadows.shadowOf;

/** The stand-in, a user, and the screen actions the app's tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        Myapplication.isRuning = true;
        HttpBaseService.setToken(null);
        ActivityUtil.getActivityList().clear();
    }

    /** Starts the app from its launcher and opens the main screen it reaches. */
    static MainActivity openMain() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(StartActivity.class, launch);
        return follow(MainActivity.class);
    }

    static void login(String phone) {
        HttpBaseService.setToken(Backend.login(phone));
    }

    /** Logs a new user in, tops its wallet up, and returns it as the stand-in keeps it. */
    static User user(String phone, double wallet) {
        login(phone);
        User user = MallServer.get().userByPhone(phone);
        user.book(1, 1, "充值", wallet);
        return user;
    }

    /** Opens a screen with extras given as name, value pairs. */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(screen, intent);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = waitStarted();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    static Intent started() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    static Intent started(Class<?> screen) {
        Intent intent = started();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Intent waitStarted() {
        Intent[] next = {null};
        Backend.waitFor(() -> (next[0] = started()) != null);
        return next[0];
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list's own adapter, without the pull header and footer. */
    static ListAdapter rows(Activity a, int id) {
        return rows((ListView) a.findViewById(id));
    }

    static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The view the list shows for its own row. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** Taps the list's 查看更多 footer. */
    static void more(ListView list) {
        click(((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0));
    }

    /** Drags the list down and lets go. */
    static void pullDown(Activity a, int id) {
        View list = a.findViewById(id);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 10 : 600, 0));
        }
        idle();
    }

    /** Confirms the open BaseSureDialog. */
    static void sure() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.base_sure_ok));
    }

    /** Orders the goods as checkout does: delivery, WeChat pays what the balance does not. */
    static void order(Commodity... goods) {
        OrderRequestVo order = new OrderRequestVo();
        order.setCommoditys(Arrays.asList(goods));
        order.setExtractType(2);
        order.setAddress("浙江省 杭州市 西湖区 文三路1号");
        order.setPayType(2);
        HttpServiceApi.submitOrder(order, new MyHttpCallBack());
    }

    static OrderPayActivity checkout(Commodity goods) {
        OrderPayActivity pay = open(OrderPayActivity.class, "list1", JsonTools.toJson(Arrays.asList(goods)));
        Backend.waitFor(() -> pay.findViewById(R.id.order_detail_main).isShown());
        return pay;
    }

    static Commodity goods(long id, String name, String price, int type) {
        Commodity c = new Commodity();
        c.setCommodityId(id);
        c.setCommodityName(name);
        c.setPrice(price);
        c.setType(type);
        return c;
    }

    /** Runs what the main thread has due, and the next frame. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
