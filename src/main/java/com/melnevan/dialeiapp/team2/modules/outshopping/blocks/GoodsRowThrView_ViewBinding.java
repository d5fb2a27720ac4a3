/*
 * Binds GoodsRowThrView's goodsContainer field to the LinearLayout with id goods_container under a
 * source view, and nulls the field again on unbind.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.blocks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class GoodsRowThrView_ViewBinding implements Unbinder {

    private GoodsRowThrView target;

    @UiThread
    public GoodsRowThrView_ViewBinding(GoodsRowThrView target) {
        this(target, target);
    }

    @UiThread
    public GoodsRowThrView_ViewBinding(GoodsRowThrView target, View source) {
        this.target = target;

        target.goodsContainer = Utils.findRequiredViewAsType(source, R.id.goods_container, "field 'goodsContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsRowThrView target = this.target;
        // The first unbind clears target, so a second call throws instead of touching the view
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsContainer = null;
    }
}
