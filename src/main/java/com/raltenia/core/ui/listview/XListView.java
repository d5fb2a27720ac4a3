/*
 * ListView with a text header that grows while the user drags down at the top of the list. Once
 * the drag is released past 60dp, it asks the IXListViewListener to refresh. It also asks the
 * listener to load more when the footer is tapped or the list is scrolled to its last row.
 * mPullRefreshing and mPullLoading mark a request in flight and block new ones until the caller
 * clears both with stopRefreshData. Pull refresh stays off until setPullRefreshEnable(true), and
 * the footer stays hidden until setPullLoadEnable(true).
 */
package com.raltenia.core.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新, 滑到底部加载更多的 ListView
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Drag damping: finger movement is divided by this, so a 90 px drag grows the header by
     * (int)(90 / 1.8) = 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;
    private TextView mHeaderView;
    private TextView mFooterView;
    /**
     * Current header height in px, clamped to at least 0. Compared with mRefreshHeight to pick the
     * hint text and to decide whether a release starts a refresh.
     */
    private int mHeaderHeight;
    private int mRefreshHeight;
    private float mLastY;
    private boolean mEnablePullRefresh;
    private boolean mEnablePullLoad;
    private boolean mPullRefreshing;
    private boolean mPullLoading;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        // 60dp in px, for example 120 at density 2. A quarter of it also becomes the footer's top
        // and bottom padding.
        mRefreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        LinearLayout header = new LinearLayout(context);
        // The header text sits in a wrapper with layout height 0, so it stays invisible until a
        // drag raises that height. The wrapper is added as not selectable.
        header.addView(mHeaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(0, mRefreshHeight / 4, 0, mRefreshHeight / 4);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mPullLoading && !mPullRefreshing) {
                    startLoadMore();
                }
            }
        });
        LinearLayout footer = new LinearLayout(context);
        footer.addView(mFooterView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
        setPullLoadEnable(false);
        // The list listens to its own scrolling so it can trigger load-more at the bottom.
        super.setOnScrollListener(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Collapses any header a drag left open.
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
        mFooterView.setText("查看更多");
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    /**
     * 结束下拉刷新和加载更多
     */
    public void stopRefreshData() {
        mPullRefreshing = false;
        mPullLoading = false;
        setHeaderHeight(0);
        mFooterView.setText("查看更多");
    }

    private void setHeaderHeight(int height) {
        mHeaderHeight = Math.max(height, 0);
        mHeaderView.getLayoutParams().height = mHeaderHeight;
        // Refreshing takes priority over height. Otherwise a height above mRefreshHeight asks the
        // user to release, and anything lower asks them to pull.
        mHeaderView.setText(mPullRefreshing ? "正在刷新..." : mHeaderHeight > mRefreshHeight ? "松开刷新数据" : "下拉刷新");
        mHeaderView.requestLayout();
    }

    private void startLoadMore() {
        mPullLoading = true;
        mFooterView.setText("正在加载...");
        mListViewListener.onLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Only acts at the top of the list and while no refresh runs. Once the header is
                // open (height above 0), upward moves shrink it as well. The event is consumed so
                // the list does not scroll at the same time.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0 && (mHeaderHeight > 0 || deltaY > 0)) {
                    setHeaderHeight(mHeaderHeight + (int) (deltaY / OFFSET_RADIO));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release past the threshold snaps the header to exactly mRefreshHeight, where
                // it stays until stopRefreshData. A shorter drag collapses it. During a refresh,
                // the header is left as it is.
                if (mHeaderHeight > mRefreshHeight && !mPullRefreshing) {
                    mPullRefreshing = true;
                    setHeaderHeight(mRefreshHeight);
                    mListViewListener.onRefresh();
                } else if (!mPullRefreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last adapter row is visible and the adapter holds more than the header
        // and footer wrappers, that is, at least one data row. mPullLoading then blocks repeats
        // while scrolling continues.
        if (mEnablePullLoad && !mPullLoading && !mPullRefreshing && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
