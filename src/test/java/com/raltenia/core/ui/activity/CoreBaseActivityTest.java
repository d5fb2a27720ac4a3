/*
 * Runs a CoreBaseActivity subclass to check that a broadcast sent through Tools reaches
 * receiveBroad while the activity lives and not after it is destroyed, and that startActivity
 * copies a map of extras into the intent with their types.
 */
package com.raltenia.core.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoreBaseActivityTest {
    /**
     * Static so the activity Robolectric creates can record into it; the test reads it afterwards.
     */
    static final List<String> received = new ArrayList<>();

    public static class Screen extends CoreBaseActivity {
        @Override
        public void receiveBroad(Context context, Intent intent, String action) {
            // Records the action with the id extra, e.g. "upAddressListActivity:7".
            received.add(action + ":" + intent.getStringExtra("id"));
        }
    }

    @Test
    public void routesBroadcastsWhileAliveAndStartsWithExtras() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Map<String, Object> extras = new HashMap<>();
        extras.put("id", "7");
        Tools.sendReceiveBroad("upAddressListActivity", extras);
        // The broadcast is delivered through the main looper, so it must run before the check.
        shadowOf(controller.get().getMainLooper()).idle();
        assertEquals("[upAddressListActivity:7]", received.toString());

        extras.put("index", 2);
        // Each map entry becomes an extra of its own type, so index stays an int and id a String.
        controller.get().startActivity(WebViewActivity.class, extras);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index", 0));
        assertEquals("7", started.getStringExtra("id"));

        // Destroying the activity must unregister its receiver and drop it from ActivityUtil's
        // list.
        controller.pause().stop().destroy();
        Tools.sendReceiveBroad("checkLogin");
        shadowOf(controller.get().getMainLooper()).idle();
        // Still one entry: the later checkLogin broadcast was not received.
        assertEquals(1, received.size());
        assertFalse(ActivityUtil.getActivityList().contains(controller.get()));
    }
}
