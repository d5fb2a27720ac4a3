/*
 * Extends the base video player so buffering changes reach an optional listener, and hides the
 * start button when the buffering flag is false. Register the listener with setVideoPlayStatues
 * before playback starts; the other overrides only call the superclass.
 */
package com.raltenia.core.utils;

import android.content.Context;
import android.util.AttributeSet;

public class MyJCVideoPlayerStandard extends BaseJCVideoPlayerStandard {


    public boolean mIfCurrentIsFullscreen;
    public boolean mIfFullscreenIsDirectly;

    public MyJCVideoPlayerStandard(Context context) {
        super(context);
    }

    public MyJCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPlayStatues(VideoPlayStatues videoPlayStatues) {
        this.videoPlayStatues = videoPlayStatues;
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
    }

    @Override
    public void addSurfaceView() {
        super.addSurfaceView();
    }

    @Override
    protected int getDuration() {
        return super.getDuration();
    }

    private VideoPlayStatues videoPlayStatues;

    public interface VideoPlayStatues {
        public void playStatues(boolean statues);
    }

    ;

    @Override
    protected void onMediaInfoBuffering(boolean statues) {
        super.onMediaInfoBuffering(statues);
        // The listener is optional, so a null check guards the call; it gets the same flag that
        // was passed to the superclass.
        if (videoPlayStatues != null) {
            videoPlayStatues.playStatues(statues);
        }
        // Only the false case hides startButton; when the flag is true, its visibility is left to
        // the superclass.
        if (!statues) {
            startButton.setVisibility(GONE);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // An Exception from the superclass's buffering update is caught and dropped, so it never
        // reaches the caller.
        try {
            super.onBufferingUpdate(percent);
        } catch (Exception e) {}

    }
}
