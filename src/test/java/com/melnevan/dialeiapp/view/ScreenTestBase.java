package com.melnevan.dialeiapp.view;

import android.app.Activity;
import android.app.Dialog;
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
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.melnevan.dialeiapp.view.shop.OrderPayActivity;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.utils.ActivityUtil;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.Predicate;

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

    /**
     * Clears the token and the activity list so no login or screen carries over from an earlier
     * test.
     */
    @Before
    public void startBackend() throws Exception {
        Backend.start();
        Myapplication.isRuning = true;
        HttpBaseService.setToken(null);
        ActivityUtil.getActivityList().clear();
    }

    /** Starts the app from its launcher and opens the main screen it reaches. */
    protected static MainActivity openMain() {
        // Uses the real launcher intent, so StartActivity gets what a launch from the home screen
        // gives.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(StartActivity.class, launch);
        return follow(MainActivity.class);
    }

    /** Logs the phone in at the stand-in and keeps what LoginActivity keeps. */
    protected static User login(String phone) {
        // Skips the login UI but stores the same member id and invite code.
        HttpBaseService.setToken(Backend.login(phone));
        User user = MallServer.get().userByPhone(phone);
        DBApi.saveMemberId(user.id());
        DBApi.saveInviteCode(user.info.getString("inviteCode"));
        return user;
    }

    /** Logs a new user in and tops its wallet up. */
    protected static User user(String phone, double wallet) {
        User user = login(phone);
        user.book(1, 1, "充值", wallet);
        return user;
    }

    /** Opens a screen with extras given as name, value pairs. */
    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // An odd number of extras throws at the last name, since it has no value.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return open(screen, intent);
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume. idle() then runs what they posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T follow(Class<T> screen) {
        // Waits for a launch, checks its target, and opens that screen with the same intent, so
        // its extras carry over.
        Intent intent = waitStarted();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    protected static Intent started() {
        Intent last = null;
        // Drains every queued launch and returns the last, or null. The earlier ones are lost, and
        // a second call sees only newer launches.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    protected static Intent started(Class<?> screen) {
        Intent intent = started();
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static Intent waitStarted() {
        Intent[] next = {null};
        // An array holder, since the lambda cannot assign a local.
        Backend.waitFor(() -> (next[0] = started()) != null);
        return next[0];
    }

    /** Taps the view; one on a screen must be big enough to tap. */
    protected static void click(View v) {
        // Only views attached to a window are size-checked. Rows built by getView are not
        // attached.
        if (v.isAttachedToWindow() && (v.getWidth() == 0 || v.getHeight() == 0)) {
            throw new AssertionError(v.getResources().getResourceEntryName(v.getId()) + " measures 0 px");
        }
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The message of the NormalDialog on show, if one is. */
    protected static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? text(d.getWindow().getDecorView(), R.id.dlg_tv_msg) : null;
    }

    /** The list's own adapter, without the pull header and footer. */
    protected static ListAdapter rows(Activity a, int id) {
        return rows((ListView) a.findViewById(id));
    }

    protected static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // Unwraps the adapter that ListView adds for headers and footers, so counts and items are
        // the list's own.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The view the list shows for its own row. */
    protected static View row(ListView list, int position) {
        // Offsets by the header count and builds a fresh row view. Taps on it run the adapter's
        // listeners, not the row on screen.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** Taps the list's 查看更多 footer. */
    protected static void more(ListView list) {
        click(footer(list));
    }

    /** The list's 查看更多 footer. */
    protected static View footer(ListView list) {
        // The footer is the last item of the wrapped adapter. Its first child is the 查看更多 view.
        return ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
    }

    /** Drags the list down and lets go. */
    protected static void pullDown(Activity a, int id) {
        View list = a.findViewById(id);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Presses at y 10 and moves and releases at y 600: a 590 px drag down.
            list.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 10 : 600, 0));
        }
        idle();
    }

    /** Confirms the open BaseSureDialog. */
    protected static void sure() {
        // Fails with a NullPointerException if no dialog has been shown.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.base_sure_ok));
    }

    /** Orders the goods as checkout does: delivery, WeChat pays what the balance does not. */
    protected static void order(Commodity... goods) {
        OrderRequestVo order = new OrderRequestVo();
        order.setCommoditys(Arrays.asList(goods));
        order.setExtractType(2);
        order.setAddress("浙江省 杭州市 西湖区 文三路1号");
        order.setPayType(2);
        // The submit is asynchronous, so callers wait on user.orders.
        HttpServiceApi.submitOrder(order, new MyHttpCallBack());
    }

    protected static OrderPayActivity checkout(Commodity goods) {
        OrderPayActivity pay = open(OrderPayActivity.class, "list1", JsonTools.toJson(Arrays.asList(goods)));
        // Returns only once the order details have loaded and show.
        Backend.waitFor(() -> pay.findViewById(R.id.order_detail_main).isShown());
        return pay;
    }

    protected static Commodity goods(long id, String name, String price, int type) {
        Commodity c = new Commodity();
        c.setCommodityId(id);
        c.setCommodityName(name);
        c.setPrice(price);
        c.setType(type);
        return c;
    }

    /** The first view of that type in the tree. */
    protected static <T extends View> T find(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    /** The shown TextView that reads {@code text}, if one is. */
    protected static TextView shown(View root, String text) {
        return (TextView) first(root, v -> v instanceof TextView && v.isShown()
                && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view in the tree that passes the test. */
    private static View first(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        // Depth-first, the root before its children, so the first match in tree order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs what the main thread has due, and the next frame. */
    protected static void idle() {
        // Advances the main looper clock 20 ms, which covers tasks due now and one frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
