/*
 * FrameLayout that pages through image views in a ViewPager and shows a row of round dots at the
 * bottom, one per image, with the current page's dot in the focused color. loadData rebuilds pages
 * and dots together from the caller's ImageInfo list, getting each ImageView from the callback,
 * then restarts the timer. mCycleRunnable advances one page every mCycleDelayed ms and wraps to
 * the first page. It is scheduled only when more than one image is loaded, reposted on attach and
 * removed on detach.
 */
package com.raltenia.core.ui.viewpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的图片广告栏, 带页面指示
 */
public class ImageCycleView extends FrameLayout {
    private final ViewPager mViewPager;
    private final LinearLayout mIndicationGroup;
    /**
     * Pages in order. An index here is both the adapter position and the dot's child index in
     * mIndicationGroup.
     */
    private final List<ImageView> mImageViews = new ArrayList<>();
    private OnPageClickListener mOnPageClickListener;
    /**
     * Milliseconds between automatic page turns. A new value is used from the next posting on.
     */
    private long mCycleDelayed = 3000;
    private int mUnfocusedColor = 0x66666666;
    private int mFocusedColor = Color.WHITE;
    /**
     * Dot size factor: each dot's diameter is 6dp times this.
     */
    private float mRadius = 1;

    private final Runnable mCycleRunnable = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the last page to 0, for example page 2 of 3 goes to 0. startCycle
            // posts this only with at least two pages, so the size is never zero here. Reposting
            // itself keeps the cycle running until removeCallbacks.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImageViews.size());
            postDelayed(this, mCycleDelayed);
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // Dots follow page changes from both swipes and the timer.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndication(position);
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicationGroup = new LinearLayout(context);
        addView(mIndicationGroup, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setCycleDelayed(long delayMillis) {
        mCycleDelayed = delayMillis;
    }

    /**
     * Colors take effect at the next page change. The radius applies only when loadData next
     * builds the dots.
     */
    public void setIndicationStyle(IndicationStyle style, int unfocusedColor, int focusedColor, float radius) {
        mUnfocusedColor = unfocusedColor;
        mFocusedColor = focusedColor;
        mRadius = radius;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
    }

    public void loadData(List<ImageInfo> list, LoadImageCallBack callBack) {
        // Old pages and dots are cleared first, so a repeated call replaces them rather than
        // appending.
        mImageViews.clear();
        mIndicationGroup.removeAllViews();
        // Dot diameter in px: 6dp scaled by mRadius, for example 12 at density 2 with radius 1. A
        // corner radius of half that makes each dot a circle. Side margins of half a diameter
        // leave one diameter between dots.
        int size = (int) (6 * mRadius * getResources().getDisplayMetrics().density);
        for (final ImageInfo imageInfo : list) {
            final ImageView imageView = callBack.loadAndDisplay(imageInfo);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The listener is read at click time, so it may be set after loadData.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onClick(imageView, imageInfo);
                    }
                }
            });
            mImageViews.add(imageView);
            View indication = new View(getContext());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(size / 2f);
            indication.setBackground(drawable);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            mIndicationGroup.addView(indication, params);
        }
        // Each call builds a new adapter over the pre-built views. A view is added to the
        // container when its page is instantiated and removed when destroyed.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mImageViews.get(position));
                return mImageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setIndication(0);
        startCycle();
    }

    private void setIndication(int position) {
        // Every dot's background is the GradientDrawable set in loadData, which is what makes the
        // cast hold. A position with no matching dot leaves all dots unfocused.
        for (int i = 0; i < mIndicationGroup.getChildCount(); i++) {
            ((GradientDrawable) mIndicationGroup.getChildAt(i).getBackground()).setColor(i == position ? mFocusedColor : mUnfocusedColor);
        }
    }

    private void startCycle() {
        // Removing first leaves at most one pending post, so attach and loadData calls do not
        // stack timers.
        removeCallbacks(mCycleRunnable);
        if (mImageViews.size() > 1) {
            postDelayed(mCycleRunnable, mCycleDelayed);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops page turns while the view is off the window.
        removeCallbacks(mCycleRunnable);
        super.onDetachedFromWindow();
    }

    public enum IndicationStyle {
        COLOR
    }

    public interface LoadImageCallBack {
        ImageView loadAndDisplay(ImageInfo imageInfo);
    }

    public interface OnPageClickListener {
        void onClick(View imageView, ImageInfo imageInfo);
    }

    /**
     * One page's data, handed to the image callback and back to the click listener. image holds
     * whatever the callback knows how to display, and type defaults to 0.
     */
    public static class ImageInfo {
        public Object image;
        public String text;
        public String value;
        public int type;

        public ImageInfo(Object image, String text, String value) {
            this(image, text, value, 0);
        }

        public ImageInfo(Object image, String text, String value, int type) {
            this.image = image;
            this.text = text;
            this.value = value;
            this.type = type;
        }

        public Object getImage() {
            return image;
        }

        public String getValue() {
            return value;
        }

        public int getType() {
            return type;
        }
    }
}
