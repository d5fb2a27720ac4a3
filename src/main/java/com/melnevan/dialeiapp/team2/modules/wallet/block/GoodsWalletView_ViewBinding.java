/*
 * Binds the four TextView fields of a GoodsWalletView by looking up each id in a source view and
 * casting it, and unbind clears them again.
 */
package com.melnevan.dialeiapp.team2.modules.wallet.block;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class GoodsWalletView_ViewBinding implements Unbinder {
	private GoodsWalletView target;

	@UiThread
	public GoodsWalletView_ViewBinding(GoodsWalletView target) {
		// Uses the target view itself as the root for every id lookup.
		this(target, target);
	}

	@UiThread
	public GoodsWalletView_ViewBinding(GoodsWalletView target, View source) {
		this.target = target;

		// findRequiredViewAsType fails if the id is missing or has another type, and the quoted
		// field name is used in its error message.
		target.goodsText = Utils.findRequiredViewAsType(source, R.id.vbmd_text, "field 'goodsText'", TextView.class);
		target.goodsMoney = Utils.findRequiredViewAsType(source, R.id.vbmd_money, "field 'goodsMoney'", TextView.class);
		target.goodsWay = Utils.findRequiredViewAsType(source, R.id.vbmd_way, "field 'goodsWay'", TextView.class);
		target.goodsTime = Utils.findRequiredViewAsType(source, R.id.vbmd_time, "field 'goodsTime'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		GoodsWalletView target = this.target;
		// A second unbind call throws, because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target reference is dropped before the fields are nulled, so this binding cannot be
		// reused.
		this.target = null;

		target.goodsText = null;
		target.goodsMoney = null;
		target.goodsWay = null;
		target.goodsTime = null;

	}
}
