/*
 * Binds a MainFragment's view fields to views looked up by id in a root view, and later clears
 * those fields. The constructor walks the given hierarchy once: it fills single fields directly
 * and groups repeated rows into ordered lists. Lookups that need a concrete type are cast as they
 * are bound. unbind nulls every field that was set and drops the fragment reference, so each
 * binding object can be unbound only once.
 */
package com.melnevan.dialeiapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.block.video.VideoBlockView;
import com.raltenia.core.ui.viewpage.ImageCycleView;

/**
 * Holds the fragment between construction and unbind; MainFragment exposes the bound fields to
 * this class.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, and unbind also uses it as the flag that the
   * binding is still live.
   */
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Bound with its concrete ImageCycleView type so the fragment can call that widget's own
    // methods without casting.
    target.imageCycleview = Utils.findRequiredViewAsType(source, R.id.image_cycleview, "field 'imageCycleview'", ImageCycleView.class);
    // Bound as a plain View because only View behaviour, such as click handling, is needed.
    target.main1SearchBtn = Utils.findRequiredView(source, R.id.main1_search_btn, "field 'main1SearchBtn'");
    target.messageBtn = Utils.findRequiredView(source, R.id.main1_message_btn, "field 'messageBtn'");
    // The same id, main1_btn2, is also the second entry of main1Btns below, so mOutShop and
    // main1Btns.get(1) are one view. Likewise mInnerShop and main1Btns.get(2) share main1_btn3.
    target.mOutShop = Utils.findRequiredView(source, R.id.main1_btn2, "field 'mOutShop'");
    target.mInnerShop = Utils.findRequiredView(source, R.id.main1_btn3, "field 'mInnerShop'");
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", VideoBlockView.class);
    // The four main2 lists are parallel, with three slots each in id order. Index i in
    // main2ShopImgs, main2ShopNames, main2ShopPrices and main2ShopBtns refers to shop i+1; for
    // example, index 2 is the main2_shop3 image, name, price and button.
    target.main2ShopImgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main2_shop1_img, "field 'main2ShopImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main2_shop2_img, "field 'main2ShopImgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main2_shop3_img, "field 'main2ShopImgs'", ImageView.class));
    target.main2ShopNames = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main2_shop1_name, "field 'main2ShopNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main2_shop2_name, "field 'main2ShopNames'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main2_shop3_name, "field 'main2ShopNames'", TextView.class));
    target.main2ShopPrices = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main2_shop1_price, "field 'main2ShopPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main2_shop2_price, "field 'main2ShopPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main2_shop3_price, "field 'main2ShopPrices'", TextView.class));
    target.main2ShopBtns = Utils.listOf(
        Utils.findRequiredView(source, R.id.main2_shop1_btn, "field 'main2ShopBtns'"), 
        Utils.findRequiredView(source, R.id.main2_shop2_btn, "field 'main2ShopBtns'"), 
        Utils.findRequiredView(source, R.id.main2_shop3_btn, "field 'main2ShopBtns'"));
    // Three images in id order, so index 0 is main3_img1.
    target.main3Imgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main3_img1, "field 'main3Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main3_img2, "field 'main3Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main3_img3, "field 'main3Imgs'", ImageView.class));
    // Three images in id order, so index 0 is main4_img1.
    target.main4Imgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main4_img1, "field 'main4Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main4_img2, "field 'main4Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main4_img3, "field 'main4Imgs'", ImageView.class));
    // Nine images: index 0 is main5_shop1 and index 8 is main5_shop9. Code that indexes this list
    // has to stay within that range.
    target.main5Imgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main5_shop1, "field 'main5Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main5_shop2, "field 'main5Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main5_shop3, "field 'main5Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main5_shop4, "field 'main5Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main5_shop5, "field 'main5Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main5_shop6, "field 'main5Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main5_shop7, "field 'main5Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main5_shop8, "field 'main5Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main5_shop9, "field 'main5Imgs'", ImageView.class));
    // Ten images, indices 0 to 9 for main7_img1 to main7_img10.
    target.main7Imgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main7_img1, "field 'main7Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main7_img2, "field 'main7Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main7_img3, "field 'main7Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main7_img4, "field 'main7Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main7_img5, "field 'main7Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main7_img6, "field 'main7Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main7_img7, "field 'main7Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main7_img8, "field 'main7Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main7_img9, "field 'main7Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main7_img10, "field 'main7Imgs'", ImageView.class));
    // main1Imgs, main1Txs and main1Btns are parallel lists of eight. Index i in each holds button
    // i+1's icon, its label and the button itself; index 7 is main1_btn8 in all three.
    target.main1Imgs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main1_btn1_img, "field 'main1Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn2_img, "field 'main1Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn3_img, "field 'main1Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn4_img, "field 'main1Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn5_img, "field 'main1Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn6_img, "field 'main1Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn7_img, "field 'main1Imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn8_img, "field 'main1Imgs'", ImageView.class));
    target.main1Txs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.main1_btn1_name, "field 'main1Txs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn2_name, "field 'main1Txs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn3_name, "field 'main1Txs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn4_name, "field 'main1Txs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn5_name, "field 'main1Txs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn6_name, "field 'main1Txs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn7_name, "field 'main1Txs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.main1_btn8_name, "field 'main1Txs'", TextView.class));
    // These are plain Views, unlike the typed icon and label lists, because only the clickable
    // containers are needed.
    target.main1Btns = Utils.listOf(
        Utils.findRequiredView(source, R.id.main1_btn1, "field 'main1Btns'"), 
        Utils.findRequiredView(source, R.id.main1_btn2, "field 'main1Btns'"), 
        Utils.findRequiredView(source, R.id.main1_btn3, "field 'main1Btns'"), 
        Utils.findRequiredView(source, R.id.main1_btn4, "field 'main1Btns'"), 
        Utils.findRequiredView(source, R.id.main1_btn5, "field 'main1Btns'"), 
        Utils.findRequiredView(source, R.id.main1_btn6, "field 'main1Btns'"), 
        Utils.findRequiredView(source, R.id.main1_btn7, "field 'main1Btns'"), 
        Utils.findRequiredView(source, R.id.main1_btn8, "field 'main1Btns'"));
  }

  /**
   * Subclasses that override this must call super so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's fields are nulled.
    MainFragment target = this.target;
    // A second call finds the field already null and fails here, instead of silently clearing a
    // fragment it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer refers to the fragment and any later call hits
    // the check above.
    this.target = null;

    // Nulling each field lets the old view hierarchy be released while the fragment outlives it.
    // Any fragment code that reads these fields after unbind will see null.
    target.imageCycleview = null;
    target.main1SearchBtn = null;
    target.messageBtn = null;
    target.mOutShop = null;
    target.mInnerShop = null;
    target.mVideoContainer = null;
    target.main2ShopImgs = null;
    target.main2ShopNames = null;
    target.main2ShopPrices = null;
    target.main2ShopBtns = null;
    target.main3Imgs = null;
    target.main4Imgs = null;
    target.main5Imgs = null;
    target.main7Imgs = null;
    target.main1Imgs = null;
    target.main1Txs = null;
    target.main1Btns = null;
  }
}
