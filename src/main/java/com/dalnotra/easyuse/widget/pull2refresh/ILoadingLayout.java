package com.dalnotra.easyuse.widget.pull2refresh;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * 下拉布局
 */
public interface ILoadingLayout {

  /**
   * Set the text showing when the view was last updated.
   *
   * @param label - CharSequence to display
   */
  public void setLastUpdatedLabel(CharSequence label);

  /**
   * Set the drawable used in the loading layout.
   *
   * @param imageDrawable - Drawable to display
   */
  public void setLoadingDrawable(Drawable imageDrawable);

  /**
   * Set the text to be displayed when the view is being pulled, but is not
   * long enough to trigger the 'release' state.
   *
   * @param pullLabel - CharSequence to display
   */
  public void setPullLabel(CharSequence pullLabel);

  /**
   * Set the text to be displayed when the user needs to refresh
   *
   * @param refreshingLabel - CharSequence to display
   */
  public void setRefreshingLabel(CharSequence refreshingLabel);

  /**
   * Set the text to be displayed when the view has been pulled into the
   * release state.
   *
   * @param releaseLabel - CharSequence to display
   */
  public void setReleaseLabel(CharSequence releaseLabel);

  /**
   * Set the typeface of the labels.
   *
   * @param tf - Typeface to use
   */
  public void setTextTypeface(Typeface tf);
}
