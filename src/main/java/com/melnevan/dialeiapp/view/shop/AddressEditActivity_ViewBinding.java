/*
 * ButterKnife binding for the address edit screen. The constructor looks up four views by id,
 * assigns them to the activity's fields, and routes taps on the city and save buttons to the
 * activity's onClick(View). unbind() nulls those fields and works once; a second call throws.
 */
package com.melnevan.dialeiapp.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Binds against the window's decor view, so it must run after setContentView. Otherwise the
    // required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // mismatches fail here at bind time.
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", EditText.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", EditText.class);
    target.addressCity = Utils.findRequiredViewAsType(source, R.id.address_city, "field 'addressCity'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'addressDetail'", TextView.class);
    // One listener serves both buttons, so onClick must tell them apart by view id. Debouncing
    // makes a fast double tap fire only once.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    Utils.findRequiredView(source, R.id.address_city_btn, "method 'onClick'").setOnClickListener(listener);
    Utils.findRequiredView(source, R.id.address_save_btn, "method 'onClick'").setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw. Only the fields are nulled; the click
    // listeners stay on the buttons.
    this.target = null;

    target.addressName = null;
    target.addressPhone = null;
    target.addressCity = null;
    target.addressDetail = null;
  }
}
