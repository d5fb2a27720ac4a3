/*
 * Tests the video block using the home videos from MallServer's seed data. The first test
 * registers media info for each video URL with ShadowMediaPlayer so playback can start, then
 * clicks two items in turn. It checks that the second click shows the second player, restores the
 * first item's play icon, hides its player, and sends an EventApi event carrying the second item.
 * The second test reads the ViewTreeObserver's scroll-changed listener count by reflection. It
 * checks that setting the same data again adds no listeners.
 */
package com.melnevan.dialeiapp.team2.block.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.alibaba.fastjson.JSON;
import com.dalnotra.easyuse.event.EventApi;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.bean.main.VideoVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import mallserver.MallServer;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class VideoItemBlockViewTest {

    @Test
    public void clickPlaysItsVideoAndStopsTheOtherPlayingItem() {
        Backend.start();
        List<VideoVo> videos = JSON.parseArray(MallServer.get().seed.getJSONObject("home").getString("videos"), VideoVo.class);
        for (VideoVo v : videos) {
            // Each URL gets media of 60000 ms duration with a 10 ms preparation delay; without
            // this the shadow player has nothing to prepare.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(v.getValue()), new ShadowMediaPlayer.MediaInfo(60000, 10));
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoBlockView block = new VideoBlockView(activity);
        activity.setContentView(block);
        block.setMainData(videos);
        ViewGroup rows = block.findViewById(R.id.vbv_container);
        // Each row child of the container wraps an item as its first child; rows 0 and 2 are used
        // and index 1 is skipped.
        VideoItemBlockView first = (VideoItemBlockView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0);
        VideoItemBlockView second = (VideoItemBlockView) ((ViewGroup) rows.getChildAt(2)).getChildAt(0);
        assertEquals("坚果的十种吃法", first.vbviVideoName.getText().toString());

        final List<EventApi.BuiEvent> events = new ArrayList<>();
        EventApi.IBuiEvent listener = new EventApi.IBuiEvent() {
            @Override
            public void onEvent(EventApi.BuiEvent event) {
                events.add(event);
            }
        };
        EventApi.registerEvent(listener);

        first.performClick();
        // The play icon hides at once on click, but the player shows only after preparation, hence
        // the wait below.
        assertEquals(View.GONE, first.vbviVideoPlayIcon.getVisibility());
        Backend.waitFor(() -> first.vbviVideoPlayer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, first.vbviLoading.getVisibility());

        second.performClick();
        Backend.waitFor(() -> second.vbviVideoPlayer.getVisibility() == View.VISIBLE);
        // Starting the second item must return the first to its idle look: icon shown, player
        // hidden.
        assertEquals(View.VISIBLE, first.vbviVideoPlayIcon.getVisibility());
        assertEquals(View.GONE, first.vbviVideoPlayer.getVisibility());
        // One event per click; the second, with id 1100, carries the second item as its object.
        assertEquals(2, events.size());
        assertEquals(1100, events.get(1).eventId);
        assertSame(second, events.get(1).eventObj);
        // Unregistered so this listener does not keep collecting events in later tests.
        EventApi.unregisterEvent(listener);
    }

    @Test
    public void newDataLeavesNoScrollListenerOfTheOldItems() throws Exception {
        Backend.start();
        List<VideoVo> videos = JSON.parseArray(MallServer.get().seed.getJSONObject("home").getString("videos"), VideoVo.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoBlockView block = new VideoBlockView(activity);
        activity.setContentView(block);
        block.setMainData(videos);
        // Baseline taken after the first setMainData; the second call must leave the count
        // unchanged, so the old items' listeners must be removed.
        int listeners = scrollListeners(block);
        block.setMainData(videos);
        assertEquals(listeners, scrollListeners(block));
    }

    private static int scrollListeners(View v) throws Exception {
        // mOnScrollChangedListeners is private, and its list class's size method is invoked
        // reflectively as well, since neither is reachable through public API.
        Field f = ViewTreeObserver.class.getDeclaredField("mOnScrollChangedListeners");
        f.setAccessible(true);
        Object list = f.get(v.getViewTreeObserver());
        Method size = list.getClass().getDeclaredMethod("size");
        size.setAccessible(true);
        return (int) size.invoke(list);
    }
}
