/*
 * ListView that lays out every row at full height instead of one screen's worth, for use inside a
 * scrolling parent.
 */
package com.raltenia.core.ui.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 显示全部行的 ListView (放在 ScrollView 中使用)
 */
public class MesureListview extends ListView {

    public MesureListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec packs the mode into the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits. With AT_MOST, the ListView measures all its children, and the
        // reported height is their total.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
