/*
 * Plays a video in MyVideoPlayer over Robolectric's media player shadow, checks the title and
 * playing state, and checks that the playback position saved on destroy is used to resume a second
 * launch one second earlier.
 */
package com.raltenia.core.utils;

import android.content.Intent;
import android.media.MediaPlayer;

import com.raltenia.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyVideoPlayerTest {
    /**
     * The URL also serves as the shared-preferences key under which the position is saved.
     */
    private static final String URL = "file:///sdcard/video/a.mp4";

    @Test
    public void playsAndResumesFromTheSavedPosition() {
        // A 60 000 ms clip with no preparation delay.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
        // Reports rendering start 10 ms into playback, which the player presumably needs before it
        // counts as playing.
        info.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Registers the fake media for the exact data source the player will open.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVideoPlayer.class)
                .putExtra("url", URL).putExtra("title", "迪莱视频").putExtra("thumbnail", "/sdcard/video/a.jpg");

        ActivityController<MyVideoPlayer> first = Robolectric.buildActivity(MyVideoPlayer.class, intent).setup();
        MyJCVideoPlayerStandard player = (MyJCVideoPlayerStandard) first.get().findViewById(R.id.my_jcvideo);
        // Five seconds of looper time move playback to about 5000 ms.
        shadowOf(first.get().getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("迪莱视频", player.titleTextView.getText().toString());
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, player.currentState);
        assertTrue(JCMediaManager.instance().mediaPlayer.isPlaying());
        first.pause().stop().destroy();
        int saved = Integer.parseInt(Tools.getSharedPreferencesData(URL, "0"));
        // The window allows for looper step jitter around 5000 ms.
        assertTrue(saved > 4900 && saved < 5100);

        ActivityController<MyVideoPlayer> second = Robolectric.buildActivity(MyVideoPlayer.class, intent).setup();
        shadowOf(second.get().getMainLooper()).idle();
        // Resume starts 1000 ms before the saved position, e.g. 5000 gives 4000.
        assertEquals(saved - 1000, JCMediaManager.instance().mediaPlayer.getCurrentPosition());
    }
}
