/*
 * Video player that turns MediaPlayer info codes into one buffering hook. The start of buffering
 * reports true. The end of buffering or the first rendered video frame reports false. Every other
 * code goes only to the parent, and subclasses react by overriding onMediaInfoBuffering.
 */
package com.raltenia.core.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 播放器: 缓冲开始 / 结束(或画面开始)时回调 onMediaInfoBuffering
 */
public class BaseJCVideoPlayerStandard extends JCVideoPlayerStandard {

    public BaseJCVideoPlayerStandard(Context context) {
        super(context);
    }

    public BaseJCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onInfo(int what, int extra) {
        // The parent handles the event first, so its own state updates happen before the hook
        // fires.
        super.onInfo(what, extra);
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            onMediaInfoBuffering(true);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // The first rendered frame also counts as "not buffering", so playback that starts
            // without any buffering events still reports false once.
            onMediaInfoBuffering(false);
        }
    }

    /**
     * @param statues true 缓冲中, false 播放中
     */
    protected void onMediaInfoBuffering(boolean statues) {
    }
}
