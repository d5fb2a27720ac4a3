/*
 * Abstract FrameLayout that declares IVideo; concrete subclasses supply whatever IVideo requires.
 */
package com.dalnotra.easyuse.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AbsVideoView extends FrameLayout implements IVideo {

  public AbsVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
