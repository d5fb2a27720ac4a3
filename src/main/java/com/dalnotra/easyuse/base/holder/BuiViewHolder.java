/*
 * Caches child-view lookups for one row by id in a SparseArray, so a found view needs findViewById
 * only once.
 */
package com.dalnotra.easyuse.base.holder;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BuiViewHolder {

  private final View mItemView;
  private final SparseArray<View> mViews = new SparseArray<>();

  public BuiViewHolder(View itemView) {
    mItemView = itemView;
  }

  @SuppressWarnings("unchecked")
  public <V extends View> V getView(int id) {
    View view = mViews.get(id);
    if (view == null) {
      view = mItemView.findViewById(id);
      mViews.put(id, view);
    }
    // Unchecked cast: a wrong expected type fails with ClassCastException at the caller.
    return (V) view;
  }

  public void setText(int id, String text) {
    // Throws ClassCastException if the view with this id is not a TextView.
    TextView view = getView(id);
    view.setText(text);
  }
}
