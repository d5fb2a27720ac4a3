/*
 * Full-screen landscape activity that plays one video named by the intent extras "url", "title"
 * and an optional "thumbnail", and by default resumes from a position saved per URL. onCreate sets
 * up the window, prepares the player view and starts playback. When "isSavePosition" is 1, a
 * play-status callback seeks once to the stored position. onDestroy then writes the current
 * position back under the same URL key before releasing all players.
 */
package com.raltenia.core.utils;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.raltenia.core.R;
import com.raltenia.core.image.ImageTools;
import com.raltenia.core.ui.activity.CoreBaseActivity;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class MyVideoPlayer extends CoreBaseActivity {

    private MyJCVideoPlayerStandard mJcVideoPlayer;
    private String title = "";
    private String url = "";
    private String thumbnail = "";
    private int isSavePosition;
    private boolean isPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on and the status bar stays hidden for as long as the activity is
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        View decorView = getWindow().getDecorView();
        // IMMERSIVE_STICKY lets a swipe show the navigation bar briefly, after which it hides
        // again by itself instead of clearing the hidden flag.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        setContentView(R.layout.my_video);

        mJcVideoPlayer = findViewById(R.id.my_jcvideo);
        mJcVideoPlayer.mIfCurrentIsFullscreen = true;
        mJcVideoPlayer.mIfFullscreenIsDirectly = true;
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        thumbnail = getIntent().getStringExtra("thumbnail");
        // Defaults to 1, so position saving is on unless the caller passes another value.
        isSavePosition = getIntent().getIntExtra("isSavePosition", 1);
        // A thumbnail is loaded only for a non-null, non-empty extra; otherwise the layout's own
        // image stays.
        if (thumbnail != null && !"".equals(thumbnail)) {
            ImageTools.display(mJcVideoPlayer.thumbImageView, thumbnail);
        }
        mJcVideoPlayer.setUp(url, title);
        mJcVideoPlayer.setStateAndUi(4);
        mJcVideoPlayer.addSurfaceView();
        if (mJcVideoPlayer.mIfFullscreenIsDirectly) {
            // Simulates a tap on the start button so playback begins without user input.
            mJcVideoPlayer.startButton.performClick();
        } else {
            JCVideoPlayer.IF_RELEASE_WHEN_ON_PAUSE = true;
            JCMediaManager.instance().listener = mJcVideoPlayer;
        }
        if (isSavePosition == 1) {
            mJcVideoPlayer.setVideoPlayStatues(new MyJCVideoPlayerStandard.VideoPlayStatues() {
                @Override
                public void playStatues(boolean statues) {
                    // The callback may fire more than once; isPlay makes the seek happen only on
                    // the first call in this activity.
                    if (!isPlay) {
                        isPlay = true;
                        // The stored value is keyed by the video URL, with "0" when nothing was
                        // saved; values above 1000 are wound back by 1000, so 5300 seeks to 4300,
                        // while 800 restarts at 0.
                        int position = Integer.parseInt(Tools.getSharedPreferencesData(url, "0"));
                        if (position > 1000) {
                            position -= 1000;
                        } else position = 0;

                        JCMediaManager.instance().mediaPlayer.seekTo(position);
                    }

                }
            });
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception while reading or saving the position is swallowed so that releaseAllVideos
        // below still runs.
        try {
            if (isSavePosition == 1) {
                // A position of 0 is not written, which leaves an earlier saved value in place.
                if (JCMediaManager.instance().mediaPlayer.getCurrentPosition() > 0) {
                    Tools.setSharedPreferencesData(url, JCMediaManager.instance().mediaPlayer.getCurrentPosition() + "");
                }

            }
        } catch (Exception e) {
        }
        JCVideoPlayer.releaseAllVideos();
    }
}
