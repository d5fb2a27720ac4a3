package com.dalnotra.easyuse.video.base;

import android.view.View;

public interface IVideoControl {

  /**
   * 设置播放器
   *
   * @param video
   */
  void setVideo(IVideo video);

  /**
   * 设置视频名
   *
   * @param title
   */
  void setTitle(CharSequence title);

  /**
   * 设置返回点击事件
   *
   * @param listener
   */
  void setBackClickListener(View.OnClickListener listener);

  /**
   * 设置播放速率
   */
  void setSpeed(float playbackSpeed);
}
