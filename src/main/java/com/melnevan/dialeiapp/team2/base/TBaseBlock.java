/*
 * Base view block that, from every constructor, inflates the layout named by getLayoutId into
 * itself, binds its ButterKnife fields and then calls the initData hook. Subclasses supply the
 * layout id and may override initData to fill the views once they are bound.
 */
package com.melnevan.dialeiapp.team2.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public abstract class TBaseBlock extends FrameLayout {

    public TBaseBlock(Context context) {
        super(context);
        init();
    }

    public TBaseBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TBaseBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TBaseBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs inside the superclass constructor, before subclass field initializers. A subclass field
     * with an initializer is reassigned after initData returns, so any value initData stored in it
     * is lost.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);
        initData();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }
}
