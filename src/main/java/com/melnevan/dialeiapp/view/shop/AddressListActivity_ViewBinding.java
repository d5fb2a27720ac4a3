/*
 * ButterKnife binding for the address list screen. It stores the empty-state container in
 * noAddressImg and sends taps on the add button to the activity's no-argument onClick(). unbind()
 * nulls that field and throws if called twice.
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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    target.noAddressImg = Utils.findRequiredViewAsType(source, R.id.no_address_img, "field 'noAddressImg'", LinearLayout.class);
    // The tapped view is dropped because the target method takes no parameters. Debouncing turns
    // rapid repeat taps into one call.
    Utils.findRequiredView(source, R.id.address_add_btn, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields is what makes a second unbind throw instead of running
    // again.
    this.target = null;

    target.noAddressImg = null;
  }
}
