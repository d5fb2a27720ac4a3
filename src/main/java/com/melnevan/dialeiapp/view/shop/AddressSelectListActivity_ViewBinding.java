/*
 * Binds an AddressSelectListActivity's view fields to views found by id under a root view, and
 * sends clicks on the add-address button to the activity's onClick. The constructor fills the
 * fields and keeps the clickable view. unbind must then run once to null the fields and detach the
 * listener; a second call throws.
 */
package com.melnevan.dialeiapp.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

/**
 * desc AddressSelectListActivity视图绑定
 */

public class AddressSelectListActivity_ViewBinding implements Unbinder {
    private AddressSelectListActivity target;

    private View view2131165213;

    @UiThread
    public AddressSelectListActivity_ViewBinding(AddressSelectListActivity target) {
        // This form searches the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressSelectListActivity_ViewBinding(final AddressSelectListActivity target, View source) {
        this.target = target;

        View view;
        target.noAddressImg = Utils.findRequiredViewAsType(source, R.id.no_address_img, "field 'noAddressImg'", LinearLayout.class);
        target.zw = Utils.findRequiredView(source, R.id.zw, "field 'zw'");
        target.startAddressBtn = Utils.findRequiredView(source, R.id.start_address_btn, "field 'startAddressBtn'");
        // Looked up as a plain View so the same instance can be cast into the field and also kept
        // for removing its listener later.
        view = Utils.findRequiredView(source, R.id.address_add_btn, "field 'addressAddBtn' and method 'onClick'");
        target.addressAddBtn = Utils.castView(view, R.id.address_add_btn, "field 'addressAddBtn'", LinearLayout.class);
        view2131165213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressSelectListActivity target = this.target;
        // A null target marks the bindings as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noAddressImg = null;
        target.zw = null;
        target.startAddressBtn = null;
        target.addressAddBtn = null;

        // Removing the listener drops the anonymous class's hold on target, so the view no longer
        // keeps the activity reachable.
        view2131165213.setOnClickListener(null);
        view2131165213 = null;
    }
}
