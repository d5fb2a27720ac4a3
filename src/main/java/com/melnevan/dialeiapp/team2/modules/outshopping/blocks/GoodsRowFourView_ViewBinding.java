/*
 * Binds GoodsRowFourView's goodsView field to the LinearLayout with id goods_container_four found
 * under a source view, and clears that field again when unbind is called.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.blocks;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class GoodsRowFourView_ViewBinding implements Unbinder {

    private GoodsRowFourView target;

    @UiThread
    public GoodsRowFourView_ViewBinding(GoodsRowFourView target) {
        // The target is its own source, so the lookup searches the target's own view tree.
        this(target, target);
    }

    @UiThread
    public GoodsRowFourView_ViewBinding(GoodsRowFourView target, View source) {
        this.target = target;

        target.goodsView = Utils.findRequiredViewAsType(source, R.id.goods_container_four, "field 'goodsView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsRowFourView target = this.target;
        // The first unbind nulls target, so any later call throws and the binding can be used only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsView = null;
    }
}
