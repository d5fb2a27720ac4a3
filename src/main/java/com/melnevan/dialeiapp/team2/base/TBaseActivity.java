/*
 * Activity base for screens that implement IView. onCreate registers the activity with
 * ActivityUtil, sets the layout from getLayoutId, binds views with ButterKnife, then runs initView
 * and initData in that order. It also manages a loading spinner and an error view laid over the
 * content. Both are created on first use, and each show call hides the other.
 */
package com.melnevan.dialeiapp.team2.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.dalnotra.easyuse.base.IPresenter;
import com.dalnotra.easyuse.base.IView;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.raltenia.core.utils.ActivityUtil;

public abstract class TBaseActivity extends FragmentActivity implements IView {
    private View mLoadingView;
    private View mErrorView;
    private View.OnClickListener mRetryListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView so ButterKnife can find the inflated views. It must
        // also come before initView and initData, which may use them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The activity is removed before super, which pairs each ActivityUtil entry with one live
        // activity.
        ActivityUtil.removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initView() {
    }

    protected IPresenter getPresenter() {
        return null;
    }

    public <T extends View> T find(int id) {
        return findViewById(id);
    }

    /**
     * A view supplied here is used as is by showError and is never added to the layout, so it
     * should already be in the view hierarchy.
     */
    public void setErrorView(View v) {
        mErrorView = v;
    }

    public void setRetryListener(View.OnClickListener l) {
        mRetryListener = l;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        if (null == mLoadingView) {
            mLoadingView = new ProgressBar(this);
            addCentered(mLoadingView);
        }
        ViewsUtils.gone(mErrorView);
        ViewsUtils.visible(mLoadingView);
    }

    @Override
    public void hideLoading() {
        ViewsUtils.gone(mLoadingView);
    }

    @Override
    public void showError() {
        ViewsUtils.gone(mLoadingView);
        if (null == mErrorView) {
            // The default view is created only when no error view was supplied. Earlier hide calls
            // passed the still-null field and were skipped.
            mErrorView = ViewsUtils.createErrorView(this);
            addCentered(mErrorView);
        }
        // The listener is reattached on every showError, so a later setRetryListener takes effect
        // the next time the error shows.
        ViewsUtils.setOnClickListener(mRetryListener, mErrorView);
        ViewsUtils.visible(mErrorView);
    }

    @Override
    public void hideError() {
        ViewsUtils.gone(mErrorView);
    }

    private void addCentered(View v) {
        // addContentView places the view over the existing content, centered at its natural size.
        addContentView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
