/*
 * Looks up views in the layout of a ShopListActivity, stores them in that activity's fields, and
 * sends clicks from five buttons (cart, search and three sort buttons) to its onViewClicked
 * method. The constructor does all the binding at once. unbind reverses it: it clears the fields,
 * detaches the listeners and may be called only once.
 */
package com.melnevan.dialeiapp.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class ShopListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private ShopListActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View shopListCarBtnView;
  private View main1SearchBtnView;
  private View shoplistSort1BtnView;
  private View shoplistSort2BtnView;
  private View shoplistSort3BtnView;

  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field or
    // method in that error.
    target.shopIsnull = Utils.findRequiredView(source, R.id.shop_isnull, "field 'shopIsnull'");
    target.shopcarNumMain = Utils.findRequiredView(source, R.id.shopcar_num_main, "field 'shopcarNumMain'");
    target.shopcarNum = Utils.findRequiredViewAsType(source, R.id.shopcar_num, "field 'shopcarNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_list_car_btn, "method 'onViewClicked'");
    shopListCarBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked is not
    // called twice in a row for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main1_search_btn, "method 'onViewClicked'");
    main1SearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three sort buttons share onViewClicked, so the handler must tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.shoplist_sort1_btn, "method 'onViewClicked'");
    shoplistSort1BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoplist_sort2_btn, "method 'onViewClicked'");
    shoplistSort2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoplist_sort3_btn, "method 'onViewClicked'");
    shoplistSort3BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list order 1, 2, 3 matches shoplistSortImgs and shoplistSortBtns, so index i in each
    // list refers to the same sort option.
    target.shoplistSortTxs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.shoplist_sort1_tx, "field 'shoplistSortTxs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.shoplist_sort2_tx, "field 'shoplistSortTxs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.shoplist_sort3_tx, "field 'shoplistSortTxs'", TextView.class));
    target.shoplistSortImgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.shoplist_sort1_img, "field 'shoplistSortImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.shoplist_sort2_img, "field 'shoplistSortImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.shoplist_sort3_img, "field 'shoplistSortImgs'", ImageView.class));
    // These are the same three views that got click listeners above; they are looked up again so
    // the activity can also handle them as a list.
    target.shoplistSortBtns = Utils.listOf(
        Utils.findRequiredView(source, R.id.shoplist_sort1_btn, "field 'shoplistSortBtns'"), 
        Utils.findRequiredView(source, R.id.shoplist_sort2_btn, "field 'shoplistSortBtns'"), 
        Utils.findRequiredView(source, R.id.shoplist_sort3_btn, "field 'shoplistSortBtns'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListActivity target = this.target;
    // A second call to unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopIsnull = null;
    target.shopcarNumMain = null;
    target.shopcarNum = null;
    target.shoplistSortTxs = null;
    target.shoplistSortImgs = null;
    target.shoplistSortBtns = null;

    // Detaching the listeners drops the anonymous listeners, which capture target, so the views no
    // longer hold a reference to the activity.
    shopListCarBtnView.setOnClickListener(null);
    shopListCarBtnView = null;
    main1SearchBtnView.setOnClickListener(null);
    main1SearchBtnView = null;
    shoplistSort1BtnView.setOnClickListener(null);
    shoplistSort1BtnView = null;
    shoplistSort2BtnView.setOnClickListener(null);
    shoplistSort2BtnView = null;
    shoplistSort3BtnView.setOnClickListener(null);
    shoplistSort3BtnView = null;
  }
}
