/*
 * ListView adapter base that keeps its own list of items and builds each row either by inflating a
 * layout id or through an ItemFactory. Each new row gets a BuiViewHolder stored as its tag; every
 * getView then passes the item, its position and that holder to bindData for the subclass to fill.
 */
package com.dalnotra.easyuse.base.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BuiAdapter<T> extends BaseAdapter {

  private final LayoutInflater mInflater;
  private int mLayoutId;
  /**
   * When set, takes priority over mLayoutId in getView.
   */
  private ItemFactory mFactory;
  /**
   * setData and addData copy elements in, so later changes to the caller's list do not show here
   * until one of them is called again.
   */
  private final List<T> mData = new ArrayList<>();

  public BuiAdapter(Context context, int layoutId) {
    mInflater = LayoutInflater.from(context);
    mLayoutId = layoutId;
  }

  public BuiAdapter(Context context, ItemFactory factory) {
    mInflater = LayoutInflater.from(context);
    mFactory = factory;
  }

  public abstract void bindData(T itemData, int position, BuiViewHolder viewHolder);

  public void setData(List<T> data) {
    // A null list leaves the adapter empty.
    mData.clear();
    if (data != null) {
      mData.addAll(data);
    }
    notifyDataSetChanged();
  }

  public void addData(List<T> data) {
    // Appends after existing items, e.g. 10 items plus 5 puts the new ones at positions 10 to 14.
    mData.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return mData.size();
  }

  @Override
  public T getItem(int position) {
    return mData.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The id is the position, so it changes when items before it are added or removed.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row already carries its holder in the tag, so only fresh rows are built;
    // getViewTypeCount is not overridden, so all rows are treated as one type.
    if (convertView == null) {
      convertView = mFactory != null ? mFactory.createItem(mInflater, position, parent)
          : mInflater.inflate(mLayoutId, parent, false);
      convertView.setTag(new BuiViewHolder(convertView));
    }
    bindData(getItem(position), position, (BuiViewHolder) convertView.getTag());
    return convertView;
  }

  /**
   * 代码创建条目
   */
  public interface ItemFactory {
    View createItem(LayoutInflater inflater, int position, ViewGroup parent);
  }
}
