/*
 * Robolectric test of the view from VideoApi.createVideoView against ShadowMediaPlayer media
 * registered per URL: one clip plays through, one fails mid-play, and one fails to open. Listener
 * callbacks are logged to events, and idle advances the main looper so that preparation and
 * playback time pass.
 */
package com.dalnotra.easyuse.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnotra.easyuse.video.base.AbsVideoView;
import com.dalnotra.easyuse.video.base.OnVideoListener;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DefaultVideoViewTest {

  private static final String URL = "http://127.0.0.1/video/1.mp4";

  @Test
  public void playReportsPreparedCompletionAndErrors() {
    // A 3000 ms clip whose preparation takes 100 ms, so 200 ms of idle is enough to reach start.
    ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 100);
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), info);
    ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(3000, 100);
    // Schedules an error 1000 ms into playback, which the 2000 ms idle after play passes.
    broken.scheduleErrorAtOffset(1000, 1, 0);
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL + "?broken"), broken);
    // Setting this data source throws IOException, so this play gives error without start.
    ShadowMediaPlayer.addException(DataSource.toDataSource(URL + "?missing"), new IOException());

    final List<String> events = new ArrayList<>();
    AbsVideoView video = VideoApi.createVideoView(RuntimeEnvironment.getApplication());
    video.setOnVideoListener(new OnVideoListener() {
      @Override
      public void onStart() {
        events.add("start");
      }

      @Override
      public void onPlayOver() {
        events.add("over");
      }

      @Override
      public void onPlayError() {
        events.add("error");
      }
    });

    video.play(URL);
    idle(200);
    assertEquals("[start]", events.toString());
    assertEquals(3000, video.getDuration());
    // 3500 ms passes the clip's 3000 ms end, so completion is reported as over.
    idle(3500);
    assertEquals("[start, over]", events.toString());

    video.play(URL + "?broken");
    idle(2000);
    video.play(URL + "?missing");
    video.release();
    // The broken clip adds start then error, and the missing one adds only error.
    assertEquals("[start, over, start, error, error]", events.toString());
  }

  private static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }
}
