/*
 * Vertical LinearLayout stacking a header LoadingLayout, the wrapped content view and a footer
 * LoadingLayout, with negative padding hiding both strips. Touches flow through
 * onInterceptTouchEvent and onTouchEvent into checkDrag, which starts a drag only past the touch
 * slop and only when the content is at the edge being pulled; pullEvent then scrolls this layout
 * by half the finger travel. On release, a pull of at least one strip height calls setRefreshing,
 * which parks the strip in view and notifies the listener; onRefreshComplete scrolls back and
 * resets both strips.
 */
package com.dalnotra.easyuse.widget.pull2refresh;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.widget.pull2refresh.internal.LoadingLayout;

/**
 * 下拉刷新/上拉加载：header和footer藏在上下padding之外，拖动时滚动露出
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

  /**
   * Scroll offset is finger travel divided by this, so a strip needs twice its height of finger
   * travel to reach the refresh threshold.
   */
  private static final float FRICTION = 2.0f;

  protected final T mRefreshableView;
  protected final FrameLayout mRefreshableViewWrapper;
  private final LoadingLayout mHeaderLayout;
  private final LoadingLayout mFooterLayout;
  /**
   * Height of each strip in pixels; also the scroll distance that arms a refresh.
   */
  private final int mLoadingSize;
  private final int mTouchSlop;
  private Mode mMode = Mode.PULL_FROM_START;
  private OnRefreshListener2<T> mOnRefreshListener;
  private boolean mIsBeingDragged;
  /**
   * Direction of the current or last drag; setRefreshing reads it after release.
   */
  private boolean mPullFromStart;
  /**
   * While true, checkDrag starts no new drag.
   */
  private boolean mRefreshing;
  /**
   * Y of the last ACTION_DOWN; all pull distances are measured from it.
   */
  private float mInitialY;
  /**
   * Kept so a new animation can cancel a running one.
   */
  private ObjectAnimator mScrollAnimator;

  public PullToRefreshBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    mLoadingSize = getResources().getDimensionPixelSize(R.dimen.easyuse_pull_size);
    mRefreshableView = createRefreshableView(context, attrs);
    mRefreshableViewWrapper = new FrameLayout(context);
    mRefreshableViewWrapper.addView(mRefreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    mHeaderLayout = new LoadingLayout(context, true);
    mFooterLayout = new LoadingLayout(context, false);
    addView(mHeaderLayout, LayoutParams.MATCH_PARENT, mLoadingSize);
    // Zero height with weight 1 gives the content all space left after the two strips.
    addView(mRefreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    addView(mFooterLayout, LayoutParams.MATCH_PARENT, mLoadingSize);
    // Top and bottom padding of minus one strip height push the header above and the footer below
    // the visible area, e.g. with 60px strips scrollY -60 reveals the header exactly.
    setPadding(0, -mLoadingSize, 0, -mLoadingSize);
  }

  protected abstract T createRefreshableView(Context context, AttributeSet attrs);

  public final void setMode(Mode mode) {
    mMode = mode;
  }

  public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
    mOnRefreshListener = listener;
  }

  public final void onRefreshComplete() {
    // Has no effect unless a refresh is in progress, so repeated calls do nothing.
    if (mRefreshing) {
      mRefreshing = false;
      mHeaderLayout.reset();
      mFooterLayout.reset();
      smoothScrollTo(0);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      mInitialY = event.getY();
      // Reset per gesture so each new gesture must earn its own drag.
      mIsBeingDragged = false;
    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
      checkDrag(event.getY());
    }
    // Returning true takes the rest of the gesture from the child once a pull starts.
    return mIsBeingDragged;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        checkDrag(event.getY());
        if (mIsBeingDragged) {
          pullEvent(event.getY());
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (mIsBeingDragged) {
          mIsBeingDragged = false;
          // Example: 60px strips, finger moved 150px down gives scrollY -75, so a refresh starts;
          // 100px gives -50, so it springs back to 0.
          if (Math.abs(getScrollY()) >= mLoadingSize) {
            setRefreshing();
          } else {
            smoothScrollTo(0);
          }
        }
        break;
    }
    // 下面的控件没有接收触摸时(如空列表)，由这里跟随整个手势
    return true;
  }

  private void checkDrag(float y) {
    float diff = y - mInitialY;
    // Checked on each move until a drag starts; pulling from the start needs content that cannot
    // scroll further up, pulling from the end needs content that cannot scroll further down.
    if (!mIsBeingDragged && !mRefreshing && Math.abs(diff) > mTouchSlop) {
      mPullFromStart = diff > 0;
      mIsBeingDragged = mPullFromStart
          ? mMode.canPullFromStart() && !mRefreshableView.canScrollVertically(-1)
          : mMode.canPullFromEnd() && !mRefreshableView.canScrollVertically(1);
    }
  }

  private void pullEvent(float y) {
    // Clamped to the pulled direction: a downward pull gives zero or negative offsets, an upward
    // one zero or positive, so moving back past the start point stops at 0 instead of showing the
    // other strip.
    float distance = mPullFromStart ? Math.min(mInitialY - y, 0) : Math.max(mInitialY - y, 0);
    // Example: 90px down gives distance -90 and scroll -45.
    int value = Math.round(distance / FRICTION);
    scrollTo(0, value);
    LoadingLayout layout = mPullFromStart ? mHeaderLayout : mFooterLayout;
    // Switches the strip between its release and idle looks as the threshold is crossed either
    // way.
    if (Math.abs(value) >= mLoadingSize) {
      layout.releaseToRefresh();
    } else {
      layout.reset();
    }
  }

  private void setRefreshing() {
    // Set first so checkDrag ignores new gestures while refreshing.
    mRefreshing = true;
    if (mPullFromStart) {
      mHeaderLayout.refreshing();
      // Leaves exactly the header visible until onRefreshComplete scrolls back.
      smoothScrollTo(-mLoadingSize);
      mOnRefreshListener.onPullDownToRefresh(this);
    } else {
      mFooterLayout.refreshing();
      smoothScrollTo(mLoadingSize);
      mOnRefreshListener.onPullUpToRefresh(this);
    }
  }

  private void smoothScrollTo(int y) {
    // Cancelling first keeps an older animation from fighting the new target.
    if (mScrollAnimator != null) {
      mScrollAnimator.cancel();
    }
    // Animates the scrollY property through setScrollY over 200 ms.
    mScrollAnimator = ObjectAnimator.ofInt(this, "scrollY", y).setDuration(200);
    mScrollAnimator.start();
  }

  public enum Mode {
    /**
     * BOTH allows either direction; each single mode excludes the other.
     */
    PULL_FROM_START, PULL_FROM_END, BOTH;

    boolean canPullFromStart() {
      // True for PULL_FROM_START and BOTH.
      return this != PULL_FROM_END;
    }

    boolean canPullFromEnd() {
      return this != PULL_FROM_START;
    }
  }

  /**
   * Called synchronously from setRefreshing once a release arms a refresh; the strip stays in view
   * until onRefreshComplete runs.
   */
  public interface OnRefreshListener2<V extends View> {

    void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

    void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
  }
}
