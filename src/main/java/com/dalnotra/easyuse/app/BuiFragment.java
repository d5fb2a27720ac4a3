/*
 * Fragment base that inflates a subclass layout, binds it with ButterKnife, wraps it in a
 * FrameLayout and implements the IView loading and error switching. Data loads in two stages:
 * initData runs inside onCreateView, and layzeLoadData runs once per view lifetime, the first time
 * the view exists while the fragment is user-visible. showError adds a generated error view into
 * the wrapper when none was set. onDestroyView resets the lazy-load flag and forgets a generated
 * error view, so the next view gets a fresh one.
 */
package com.dalnotra.easyuse.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalnotra.easyuse.base.IView;
import com.dalnotra.easyuse.util.ViewsUtils;

public abstract class BuiFragment extends Fragment implements IView {

  private View mLoadingView;
  private View mErrorView;
  private View.OnClickListener mRetryListener;
  /**
   * True once layzeLoadData has run for the current view; onDestroyView resets it.
   */
  private boolean mLoaded;
  /**
   * True only when mErrorView was generated by showError, so onDestroyView drops it but keeps one
   * supplied through setErrorView.
   */
  private boolean mDefaultErrorView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    // Binding comes before initView and initData so bound fields are ready in both.
    ButterKnife.bind(this, view);
    initView(view);
    // initData runs before the view is returned, so getView() is still null inside it and
    // showError creates no default error view at that point.
    initData();
    // 包一层，未设置错误视图时在其中显示默认的
    FrameLayout root = new FrameLayout(inflater.getContext());
    root.addView(view);
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Covers a fragment that was already visible before its view existed.
    checkLazyLoad();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Covers visibility changing after the view exists; before that getView() is null and the
    // check waits for onViewCreated.
    checkLazyLoad();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mLoaded = false;
    // A generated error view belonged to the old wrapper and is discarded; a caller-supplied one
    // is kept across view recreation.
    if (mDefaultErrorView) {
      mErrorView = null;
      mDefaultErrorView = false;
    }
  }

  // 界面已创建且对用户可见时加载一次数据
  private void checkLazyLoad() {
    // Example: hint set true before onCreateView does nothing; onViewCreated then loads; a later
    // false then true changes nothing because mLoaded is already true.
    if (!mLoaded && getView() != null && getUserVisibleHint()) {
      mLoaded = true;
      layzeLoadData();
    }
  }

  protected abstract int getLayoutId();

  protected abstract void initData();

  protected void initView(View view) {
  }

  protected void layzeLoadData() {
  }

  public void setLoadingView(View v) {
    mLoadingView = v;
  }

  public void setErrorView(View v) {
    mErrorView = v;
  }

  public void setRetryListener(View.OnClickListener l) {
    mRetryListener = l;
  }

  @Override
  public void showLoading() {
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
    // getView() is the FrameLayout returned by onCreateView, so the cast holds and the default
    // view is centred over the content.
    if (null == mErrorView && getView() != null) {
      mErrorView = ViewsUtils.createErrorView(getContext());
      mDefaultErrorView = true;
      ((ViewGroup) getView()).addView(mErrorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
    // The listener is applied on every call, so a retry listener set after the first error still
    // takes effect.
    ViewsUtils.setOnClickListener(mRetryListener, mErrorView);
    ViewsUtils.visible(mErrorView);
  }

  @Override
  public void hideError() {
    ViewsUtils.gone(mErrorView);
  }

  /**
   * Closes the host Activity, not only this fragment.
   */
  @Override
  public void finish() {
    getActivity().finish();
  }
}
