/*
 * Static factory that hands callers an AbsVideoView backed by DefaultVideoView.
 */
package com.dalnotra.easyuse.video;

import android.content.Context;

import com.dalnotra.easyuse.video.base.AbsVideoView;
import com.dalnotra.easyuse.video.imp.DefaultVideoView;

public final class VideoApi {

  private VideoApi() {}

  /**
   * 获取视频控件
   *
   * @param context
   * @return
   */
  public static AbsVideoView createVideoView(Context context) {
    // Each call builds a new view bound to the given context.
    return new DefaultVideoView(context);
  }

}
