// Stands in for the project's customised KJFrameForAndroid KJAdapter: rows inflated from itemLayoutId, bound in
// convert(helper, item, isScrolling, position), which the screens override.
package org.kymjs.kjframe.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.Collection;

public abstract class KJAdapter<T> extends BaseAdapter {
    protected final Collection<T> mDatas;
    protected final int mItemLayoutId;

    /**
     * Ignores the list view, where the library's KJAdapter registers itself as its scroll
     * listener.
     */
    public KJAdapter(AbsListView view, Collection<T> mDatas, int itemLayoutId) {
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    public void convert(AdapterHolder helper, T item, boolean isScrolling, int position) {
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return (T) mDatas.toArray()[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterHolder holder = AdapterHolder.get(convertView, parent, mItemLayoutId);
        // Passes false for isScrolling, as no scrolling is tracked.
        convert(holder, getItem(position), false, position);
        return holder.getConvertView();
    }
}
