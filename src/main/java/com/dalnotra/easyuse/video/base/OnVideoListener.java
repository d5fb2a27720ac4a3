/*
 * Callbacks a video view reports for playback start, completion and error.
 */
package com.dalnotra.easyuse.video.base;

public interface OnVideoListener {

  /**
   * 播放开始
   */
  void onStart();

  /**
   * 播放结束
   */
  void onPlayOver();

  /**
   * 播放错误
   */
  void onPlayError();
}
