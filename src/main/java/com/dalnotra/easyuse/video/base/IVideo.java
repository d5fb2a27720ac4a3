package com.dalnotra.easyuse.video.base;

import android.view.View;

public interface IVideo {

  /**
   * 获取当前播放控件
   *
   * @return
   */
  View getView();

  /**
   * 播放
   *
   * @param url
   */
  void play(String url);

  /**
   * 暂停
   */
  void pause();

  /**
   * 继续
   */
  void resume();

  /**
   * 停止
   */
  void stop();

  /**
   * 释放资源
   */
  void release();

  /**
   * 设置实时回调
   *
   * @param listener
   */
  void setOnVideoListener(OnVideoListener listener);

  /**
   * 设置音量
   *
   * @param value
   */
  void setVolume(float value);

  /**
   * 获取播放时长
   *
   * @return
   */
  long getDuration();

  /**
   * 获取当前播放时间
   *
   * @return
   */
  long getCurrentPosition();

  /**
   * 跳转指定时间
   *
   * @param time
   */
  void seekTo(long time);

  /**
   * 设置循环播放
   *
   * @param isLoop
   */
  void setLoop(boolean isLoop);

  /**
   * 检查该视频是否循环播放
   *
   * @return
   */
  boolean needLoop();

  /**
   * 检查是否暂停
   *
   * @return
   */
  boolean isPaused();

  /**
   * 设置播放速率
   */
  void setPlaybackSpeed(float playbackSpeed);

  /**
   * 获取播放速率
   */
  float getPlaybackSpeed();
}
