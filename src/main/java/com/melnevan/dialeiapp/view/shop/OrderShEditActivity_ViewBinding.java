/*
 * Binds the views of an OrderShEditActivity and sends clicks on four of them to the one method
 * target.onViewClicked, which must tell them apart by the view it receives, for example by id. The
 * order_sh_edit_th and order_sh_edit_hh views are both stored on the activity and given click
 * listeners, while sure_btn and order_sh_edit_dialog_sure only get listeners. The clickable views
 * are kept in this binding's own fields so unbind can detach their listeners after nulling the
 * activity's fields. unbind may be called only once.
 */
package com.melnevan.dialeiapp.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class OrderShEditActivity_ViewBinding implements Unbinder {
  private OrderShEditActivity target;

  /**
   * These four views are held here only so unbind can clear their listeners; sureBtnView and
   * dialogSureView have no matching field on the activity.
   */
  private View thView;
  private View hhView;
  private View sureBtnView;
  private View dialogSureView;

  @UiThread
  public OrderShEditActivity_ViewBinding(OrderShEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShEditActivity_ViewBinding(final OrderShEditActivity target, View source) {
    this.target = target;

    target.shopListImg = Utils.findRequiredViewAsType(source, R.id.shop_list_img, "field 'shopListImg'", ImageView.class);
    target.shopListName = Utils.findRequiredViewAsType(source, R.id.shop_list_name, "field 'shopListName'", TextView.class);
    // Lookup and cast are split so that the same View object both fills the typed field and
    // receives the listener; the string only appears in the exception thrown when the id is
    // absent.
    View view = Utils.findRequiredView(source, R.id.order_sh_edit_th, "field 'orderShEditTh' and method 'onViewClicked'");
    target.orderShEditTh = Utils.castView(view, R.id.order_sh_edit_th, "field 'orderShEditTh'", TextView.class);
    thView = view;
    // ButterKnife's debouncing listener drops a click that follows another before its reset runs
    // on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The final target is captured by the listener, so the view keeps a reference to the
        // activity until unbind removes the listener.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sh_edit_hh, "field 'orderShEditHh' and method 'onViewClicked'");
    target.orderShEditHh = Utils.castView(view, R.id.order_sh_edit_hh, "field 'orderShEditHh'", TextView.class);
    hhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", TextView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", LinearLayout.class);
    target.orderShEditDialogMain = Utils.findRequiredViewAsType(source, R.id.order_sh_edit_dialog_main, "field 'orderShEditDialogMain'", LinearLayout.class);
    // Wired only for clicks, so only a missing view is checked here, not its type.
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_sh_edit_dialog_sure, "method 'onViewClicked'");
    dialogSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopListImg = null;
    target.shopListName = null;
    target.orderShEditTh = null;
    target.orderShEditHh = null;
    target.textNumber = null;
    target.editText = null;
    target.mask = null;
    target.orderShEditDialogMain = null;

    // Removing each listener releases the captured activity reference held by the view; this step
    // relies on the constructor having set all four fields, which it does or throws.
    thView.setOnClickListener(null);
    thView = null;
    hhView.setOnClickListener(null);
    hhView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    dialogSureView.setOnClickListener(null);
    dialogSureView = null;
  }
}
