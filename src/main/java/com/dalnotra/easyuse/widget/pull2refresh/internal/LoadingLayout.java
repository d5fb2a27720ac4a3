package com.dalnotra.easyuse.widget.pull2refresh.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.widget.pull2refresh.ILoadingLayout;

/**
 * 下拉(header)/上拉(footer)时显示的布局
 */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {

  private final ImageView mImage;
  private final ProgressBar mProgress;
  private final TextView mText;
  private final TextView mSubText;
  private CharSequence mPullLabel;
  private CharSequence mReleaseLabel;
  private CharSequence mRefreshingLabel;

  public LoadingLayout(Context context, boolean isHeader) {
    super(context);
    setGravity(Gravity.CENTER);
    LayoutInflater.from(context).inflate(R.layout.easyuse_pull_loading, this);
    mImage = (ImageView) findViewById(R.id.easyuse_pull_image);
    mProgress = (ProgressBar) findViewById(R.id.easyuse_pull_progress);
    mText = (TextView) findViewById(R.id.easyuse_pull_text);
    mSubText = (TextView) findViewById(R.id.easyuse_pull_sub_text);
    mPullLabel = context.getString(isHeader ? R.string.easyuse_pull_down : R.string.easyuse_pull_up);
    mReleaseLabel = context.getString(R.string.easyuse_release);
    mRefreshingLabel = context.getString(R.string.easyuse_refreshing);
    reset();
  }

  /**
   * 下拉中(未到松开刷新的距离)或复位
   */
  public void reset() {
    mText.setText(mPullLabel);
    mProgress.setVisibility(GONE);
    mImage.setVisibility(VISIBLE);
  }

  public void releaseToRefresh() {
    mText.setText(mReleaseLabel);
  }

  public void refreshing() {
    mText.setText(mRefreshingLabel);
    mImage.setVisibility(GONE);
    mProgress.setVisibility(VISIBLE);
  }

  @Override
  public void setLastUpdatedLabel(CharSequence label) {
    mSubText.setText(label);
    mSubText.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
  }

  @Override
  public void setLoadingDrawable(Drawable imageDrawable) {
    mImage.setImageDrawable(imageDrawable);
  }

  @Override
  public void setPullLabel(CharSequence pullLabel) {
    mPullLabel = pullLabel;
  }

  @Override
  public void setRefreshingLabel(CharSequence refreshingLabel) {
    mRefreshingLabel = refreshingLabel;
  }

  @Override
  public void setReleaseLabel(CharSequence releaseLabel) {
    mReleaseLabel = releaseLabel;
  }

  @Override
  public void setTextTypeface(Typeface tf) {
    mText.setTypeface(tf);
    mSubText.setTypeface(tf);
  }
}
