/*
 * Header or footer strip for pull-to-refresh. It inflates a progress bar and a label and switches
 * between three states: pulling (reset), release to refresh, and refreshing.
 */
package com.dalnotra.easyuse.widget.pull2refresh.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnotra.easyuse.R;

/**
 * 下拉(header)/上拉(footer)时显示的布局
 */
public class LoadingLayout extends LinearLayout {

  private final ProgressBar mProgress;
  private final TextView mText;
  private final int mPullLabel;

  public LoadingLayout(Context context, boolean isHeader) {
    super(context);
    setGravity(Gravity.CENTER);
    LayoutInflater.from(context).inflate(R.layout.easyuse_pull_loading, this);
    mProgress = findViewById(R.id.easyuse_pull_progress);
    mText = findViewById(R.id.easyuse_pull_text);
    // Header and footer differ only in this pulling label. It is chosen once here and restored by
    // each reset.
    mPullLabel = isHeader ? R.string.easyuse_pull_down : R.string.easyuse_pull_up;
    reset();
  }

  /**
   * 下拉中(未到松开刷新的距离)或复位
   */
  public void reset() {
    mText.setText(mPullLabel);
    mProgress.setVisibility(GONE);
  }

  /**
   * Only the label changes; the progress bar keeps whatever visibility reset or refreshing left.
   */
  public void releaseToRefresh() {
    mText.setText(R.string.easyuse_release);
  }

  public void refreshing() {
    mText.setText(R.string.easyuse_refreshing);
    mProgress.setVisibility(VISIBLE);
  }
}
