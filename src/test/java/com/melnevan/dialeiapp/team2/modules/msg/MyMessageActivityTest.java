/*
 * Drives MyMessageActivity on the Backend. The broadcast list loads two messages and the
 * notification tab one. Clicking the notification marks it read and opens its URL. A long press on
 * a broadcast asks for confirmation and then deletes it. A second test makes the Backend answer
 * the message query with null and checks that the progress bar goes away and the empty view shows.
 * longPress simulates a held touch by advancing the main looper past the long-press timeout.
 */
package com.melnevan.dialeiapp.team2.modules.msg;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.ListView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.msg.model.entity.MessageEntity;
import com.melnevan.dialeiapp.view.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyMessageActivityTest extends ScreenTestBase {

    @Test
    public void readsOpensAndDeletesMessages() {
        String base = Backend.start();
        login("13900000606");
        MyMessageActivity a = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView broadcasts = a.findViewById(R.id.amm_list_broadcast);
        Backend.waitFor(() -> broadcasts.getCount() == 2);

        a.findViewById(R.id.amm_tv_notification).performClick();
        ListView notifications = a.findViewById(R.id.amm_list_notification);
        Backend.waitFor(() -> notifications.getCount() == 1);
        MessageEntity welcome = (MessageEntity) notifications.getItemAtPosition(0);
        shadowOf(notifications).performItemClick(0);
        // The click changes status on the same entity the adapter holds, so it reads 1 here.
        assertEquals(1, welcome.status);
        Intent open = shadowOf(a).getNextStartedActivity();
        // The opened URL is built on the Backend base address returned by start.
        assertEquals(base + "/h5/points", open.getStringExtra("url"));

        a.findViewById(R.id.amm_tv_broadcast).performClick();
        longPress(broadcasts, 0);
        // A long press must not also count as a click, so no screen is started.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("是否删除该条消息?", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_tv_yes).performClick();
        // The row leaves the list only after the delete answer, hence the wait.
        Backend.waitFor(() -> broadcasts.getCount() == 1);
        assertEquals("消息删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAnswerEndsTheLoading() {
        login("13900000613");
        // Requests to that path are answered with null while the block runs, the empty answer this
        // test is about.
        Backend.answering("/message/findByType", own -> r -> null, () -> {
            MyMessageActivity a = open(MyMessageActivity.class);
            Backend.waitFor(() -> !find(a.getWindow().getDecorView(), ProgressBar.class).isShown());
            assertTrue(a.findViewById(R.id.amm_empty_view).isShown());
        });
    }

    /** Holds a finger on the row past the long-press time, then lifts it. */
    private static void longPress(ListView list, int position) {
        idle();
        // ListView children cover only the visible rows, so the adapter position is turned into a
        // child index.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Targets the centre of the row in the list's coordinates.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the main looper 200 ms past the long-press timeout, so the pending long press
        // fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
