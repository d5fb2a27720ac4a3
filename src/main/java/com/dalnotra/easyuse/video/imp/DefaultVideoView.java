/*
 * Video player view that pairs a MediaPlayer with a SurfaceView it adds to itself. Each play call
 * discards the previous player, builds a new one with the current loop and speed settings, and
 * prepares it asynchronously. Playback starts once preparation ends, and events go to the
 * OnVideoListener. The surface callbacks keep mHolder current and attach it to, or detach it from,
 * a live player, since the surface may appear after play or vanish before it. pause, resume, stop,
 * seekTo, setVolume, setPlaybackSpeed and the duration and position getters call straight into
 * mPlayer, so they need play to have run since the last release.
 */
package com.dalnotra.easyuse.video.imp;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dalnotra.easyuse.video.base.AbsVideoView;
import com.dalnotra.easyuse.video.base.OnVideoListener;

import java.io.IOException;

/**
 * MediaPlayer + SurfaceView 实现的播放控件
 */
public class DefaultVideoView extends AbsVideoView implements SurfaceHolder.Callback {

  private MediaPlayer mPlayer;
  private SurfaceHolder mHolder;
  private OnVideoListener mListener;
  private boolean mLoop;
  private boolean mPaused;
  /**
   * Kept so that a speed set before or between plays is reapplied when the next player is
   * prepared.
   */
  private float mSpeed = 1f;

  public DefaultVideoView(Context context) {
    this(context, null);
  }

  public DefaultVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    SurfaceView surfaceView = new SurfaceView(context);
    surfaceView.getHolder().addCallback(this);
    addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void play(String url) {
    // Releasing first keeps one MediaPlayer at a time. mHolder may still be null here; in that
    // case surfaceCreated attaches the display later.
    release();
    mPaused = false;
    mPlayer = new MediaPlayer();
    mPlayer.setDisplay(mHolder);
    mPlayer.setLooping(mLoop);
    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        mp.start();
        // The speed is applied after start, and only when it differs from the 1x default.
        if (mSpeed != 1f) {
          mp.setPlaybackParams(mp.getPlaybackParams().setSpeed(mSpeed));
        }
        mListener.onStart();
      }
    });
    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        mListener.onPlayOver();
      }
    });
    mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
        mListener.onPlayError();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true;
      }
    });
    try {
      mPlayer.setDataSource(url);
      mPlayer.prepareAsync();
    } catch (IOException e) {
      mListener.onPlayError();
    }
  }

  @Override
  public void pause() {
    mPlayer.pause();
    mPaused = true;
  }

  @Override
  public void resume() {
    mPlayer.start();
    mPaused = false;
  }

  @Override
  public void stop() {
    mPlayer.stop();
  }

  @Override
  public void release() {
    if (mPlayer != null) {
      mPlayer.release();
      mPlayer = null;
    }
  }

  @Override
  public void setOnVideoListener(OnVideoListener listener) {
    mListener = listener;
  }

  @Override
  public void setVolume(float value) {
    mPlayer.setVolume(value, value);
  }

  @Override
  public long getDuration() {
    return mPlayer.getDuration();
  }

  @Override
  public long getCurrentPosition() {
    return mPlayer.getCurrentPosition();
  }

  @Override
  public void seekTo(long time) {
    mPlayer.seekTo((int) time);
  }

  @Override
  public void setLoop(boolean isLoop) {
    mLoop = isLoop;
    if (mPlayer != null) {
      mPlayer.setLooping(isLoop);
    }
  }

  @Override
  public boolean needLoop() {
    return mLoop;
  }

  @Override
  public boolean isPaused() {
    return mPaused;
  }

  @Override
  public void setPlaybackSpeed(float playbackSpeed) {
    mSpeed = playbackSpeed;
    mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(playbackSpeed));
    // Setting a non-zero speed can resume a paused player, so the player is paused again to keep
    // the paused state.
    if (mPaused) {
      mPlayer.pause();
    }
  }

  @Override
  public float getPlaybackSpeed() {
    return mSpeed;
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    mHolder = holder;
    if (mPlayer != null) {
      mPlayer.setDisplay(holder);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // The player is detached so it no longer draws to the destroyed surface.
    mHolder = null;
    if (mPlayer != null) {
      mPlayer.setDisplay(null);
    }
  }
}
