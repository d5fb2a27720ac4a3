/*
 * PullToRefreshBase for a ListView, supplying an inner ListView whose setEmptyView calls back into
 * this class, so both entry points place the empty view inside the wrapper beside the list.
 */
package com.dalnotra.easyuse.widget.pull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalnotra.easyuse.widget.pull2refresh.internal.EmptyViewMethodAccessor;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

  public PullToRefreshListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected ListView createRefreshableView(Context context, AttributeSet attrs) {
    return new InternalListView(context, attrs);
  }

  public void setAdapter(ListAdapter adapter) {
    // Sets the adapter on the inner list.
    mRefreshableView.setAdapter(adapter);
  }

  /**
   * 空布局移到列表所在位置，空列表时也能下拉
   */
  public final void setEmptyView(View emptyView) {
    // Detaches from any current parent first, since adding a view that still has a parent throws
    // IllegalStateException.
    if (emptyView.getParent() instanceof ViewGroup) {
      ((ViewGroup) emptyView.getParent()).removeView(emptyView);
    }
    // The wrapper is a FrameLayout, so the empty view overlays the list at full size while
    // ListView toggles which of them is visible.
    mRefreshableViewWrapper.addView(emptyView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    ((EmptyViewMethodAccessor) mRefreshableView).setEmptyViewInternal(emptyView);
  }

  private class InternalListView extends ListView implements EmptyViewMethodAccessor {

    InternalListView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    @Override
    public void setEmptyView(View emptyView) {
      // Routes to the outer method, which calls setEmptyViewInternal; that uses super, so the call
      // does not loop back here.
      PullToRefreshListView.this.setEmptyView(emptyView);
    }

    @Override
    public void setEmptyViewInternal(View emptyView) {
      // Hands the view to ListView's own empty-view handling.
      super.setEmptyView(emptyView);
    }
  }
}
