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

import butterknife.internal.DebouncingOnClickListener;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.Myapplication;
import com.melnevan.dialeiapp.bean.shop.Commodity;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.utils.ActivityUtil;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

import static org.robolectric.Shadows.shadowOf;

/** What the app's screen tests share: the stand-in, a user, opening screens, clicks, started screens, toasts. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    @Before
    public void startBackend() throws Exception {
        // a test that ends right after a ButterKnife click leaves its debouncer shut: the re-enable post dies with the looper
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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

    /** Opens a screen with extras given as name, value pairs (Integer values as ints). */
    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return open(screen, intent);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the screen the app started last, checking it is the expected one. */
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list's own adapter (without the pull header and footer). */
    static ListAdapter rows(Activity a, int id) {
        ListAdapter adapter = ((ListView) a.findViewById(id)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The view the list shows for its own row. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** Taps the list's 查看更多 footer. */
    static void more(Activity a, int id) {
        ListView list = (ListView) a.findViewById(id);
        click(((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0));
    }

    /** Drags the list down from its top and lets go, as a user does to refresh it. */
    static void pullDown(Activity a, int id) {
        View list = a.findViewById(id);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 10 : 600, 0));
        }
        idle();
    }

    /** Clicks the first view under root that shows the text. */
    static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Confirms the open BaseSureDialog. */
    static void sure() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.base_sure_ok));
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
