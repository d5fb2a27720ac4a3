/*
 * Renders a fixed list of header views followed by every row of a BaseAdapter as plain children of
 * this LinearLayout, building all rows at once with no view recycling. setAdapter registers a
 * DataSetObserver, so each notifyDataSetChanged runs resetData, just as setAdapter itself does.
 * resetData clears the children and rebuilds the headers, then the rows, with a divider after each
 * one. Dividers come from the standard divider and dividerHeight XML attributes.
 */
package com.melnevan.dialeiapp.team2.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 的替代品
 */

public class NoCacheListView extends LinearLayout {
    private List<View> mHeaders;
    private BaseAdapter mAdapter;
    private int mDividerHeight;
    private int mDividerColor;
    /**
     * Created in init, which every constructor calls, so it exists before setAdapter registers it
     * with any adapter.
     */
    private DataSetObserver mObservaer;

    public NoCacheListView(Context context) {
        super(context);
        mHeaders=new ArrayList<>();
        init(null);
    }

    public NoCacheListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHeaders=new ArrayList<>();
        init(attrs);
    }

    public NoCacheListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaders=new ArrayList<>();
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoCacheListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mHeaders=new ArrayList<>();
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mObservaer=new DataSetObserver() {
            @Override
            public void onChanged() {
                resetData();
            }
        };
        if (attrs != null) {
            // Indices into ta follow this array's order: 0 is divider, read as a color that
            // defaults to black, and 1 is dividerHeight, which defaults to 0 and so turns dividers
            // off; without XML attrs both fields stay 0.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.divider, android.R.attr.dividerHeight});
            mDividerColor = ta.getColor(0, Color.parseColor("#000000"));
            mDividerHeight = ta.getDimensionPixelSize(1, 0);
            ta.recycle();
        }
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering the previous adapter stops its later change notifications from rebuilding
        // this view. A null adapter leaves the current children in place, because resetData does
        // nothing without an adapter.
        if (this.mAdapter != null) {
            this.mAdapter.unregisterDataSetObserver(mObservaer);
        }
        this.mAdapter = adapter;
        if (this.mAdapter != null) {
            this.mAdapter.registerDataSetObserver(mObservaer);
        }
        resetData();
    }

    /**
     * Only stores the header; it appears at the next rebuild, from the next setAdapter call or
     * data change.
     */
    public void addHeaderView(View header) {
        mHeaders.add(header);
    }

    private void resetData() {
        if (mAdapter != null) {
            removeAllViews();
            attachHeaders();
            int len = mAdapter.getCount();
            LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < len; i++) {
                // convertView is always null, so every row is freshly created. With 2 headers, 3
                // rows and dividers on, one rebuild yields 10 children.
                View view = mAdapter.getView(i, null, this);
                if (view.getLayoutParams() != null) {
                    addView(view);
                } else {
                    addView(view, layoutParams);
                }
                addLine();
            }
        }
    }

    private void attachHeaders() {
        LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        for (View header : mHeaders) {
            // A view can have only one parent, and addView throws if it already has one, so a
            // header still attached elsewhere is detached first.
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            if (header.getLayoutParams() != null) {
                addView(header);
            } else {
                addView(header, layoutParams);
            }
            addLine();
        }
    }

    private void addLine() {
        if (mDividerHeight > 0) {
            View view = new View(getContext());
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mDividerHeight));
            view.setBackgroundColor(mDividerColor);
            addView(view);
        }
    }
}
