// Stands in for KJFrameForAndroid's AdapterHolder: the item view of a KJAdapter row with its looked-up child views.
package org.kymjs.kjframe.widget;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AdapterHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private AdapterHolder(ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    static AdapterHolder get(View convertView, ViewGroup parent, int layoutId) {
        return convertView == null ? new AdapterHolder(parent, layoutId) : (AdapterHolder) convertView.getTag();
    }

    View getConvertView() {
        return convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public AdapterHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public AdapterHolder setImageResource(int viewId, int drawableId) {
        ((ImageView) getView(viewId)).setImageResource(drawableId);
        return this;
    }
}
