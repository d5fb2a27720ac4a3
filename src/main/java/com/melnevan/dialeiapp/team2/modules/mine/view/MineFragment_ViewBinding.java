/*
 * Finds the views this fragment's layout must contain under a given root view and stores each one
 * in the matching field of the fragment, then sets those fields back to null when unbind is
 * called. The constructor has to run after the root view is inflated, because every lookup is
 * required and Butterknife's Utils throws an exception naming the field if an id is missing or the
 * view has a different type. unbind works once; a second call finds target already null and
 * throws.
 */
package com.melnevan.dialeiapp.team2.modules.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.easyuse.widget.roundimageview.CircleImageView;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.block.TextWithArrowBlockView;

/**
 * A non-null target means the bindings are still live, and unbind clears it to mark them as
 * released.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and read only by unbind, which needs it to reach the fields it must
   * null out.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    // The fragment is kept so unbind can later clear the same fields this constructor fills.
    this.target = target;

    // The quoted string is used only in the exception message, so it should be kept in step with
    // the field name if the field is renamed.
    target.fmIvSetting = Utils.findRequiredViewAsType(source, R.id.fm_iv_setting, "field 'fmIvSetting'", ImageView.class);
    // The requested type is checked against the inflated view, so replacing this widget in the
    // layout with a plain ImageView would make binding fail here.
    target.fmIvAvator = Utils.findRequiredViewAsType(source, R.id.fm_iv_avator, "field 'fmIvAvator'", CircleImageView.class);
    target.fmIvVip = Utils.findRequiredViewAsType(source, R.id.fm_iv_vip, "field 'fmIvVip'", ImageView.class);
    target.fmTvName = Utils.findRequiredViewAsType(source, R.id.fm_tv_name, "field 'fmTvName'", TextView.class);
    target.fmTvTotalMoneyLeft = Utils.findRequiredViewAsType(source, R.id.fm_tv_total_money_left, "field 'fmTvTotalMoneyLeft'", TextView.class);
    target.fmTvAvailableMoney = Utils.findRequiredViewAsType(source, R.id.fm_tv_available_money, "field 'fmTvAvailableMoney'", TextView.class);
    target.fmTvScoreLeft = Utils.findRequiredViewAsType(source, R.id.fm_tv_score_left, "field 'fmTvScoreLeft'", TextView.class);
    // The custom block views are bound the same way as the platform widgets; only the expected
    // class differs.
    target.fmMyOrder = Utils.findRequiredViewAsType(source, R.id.fm_my_order, "field 'fmMyOrder'", TextWithArrowBlockView.class);
    target.fmGoodsWaitPay = Utils.findRequiredViewAsType(source, R.id.fm_goods_wait_pay, "field 'fmGoodsWaitPay'", TextView.class);
    target.fmGoodsPreparing = Utils.findRequiredViewAsType(source, R.id.fm_goods_preparing, "field 'fmGoodsPreparing'", TextView.class);
    target.fmGoodsSendGoods = Utils.findRequiredViewAsType(source, R.id.fm_goods_send_goods, "field 'fmGoodsSendGoods'", TextView.class);
    target.fmGoodsFinishGoods = Utils.findRequiredViewAsType(source, R.id.fm_goods_finish_goods, "field 'fmGoodsFinishGoods'", TextView.class);
    target.fmGoodsAfterService = Utils.findRequiredViewAsType(source, R.id.fm_goods_after_service, "field 'fmGoodsAfterService'", TextView.class);
    target.fmItemDiscount = Utils.findRequiredViewAsType(source, R.id.fm_item_discount, "field 'fmItemDiscount'", TextWithArrowBlockView.class);
    target.fmItemMessage = Utils.findRequiredViewAsType(source, R.id.fm_item_message, "field 'fmItemMessage'", TextWithArrowBlockView.class);
    target.fmItemAddress = Utils.findRequiredViewAsType(source, R.id.fm_item_address, "field 'fmItemAddress'", TextWithArrowBlockView.class);
    target.fmItemFriends = Utils.findRequiredViewAsType(source, R.id.fm_item_friends, "field 'fmItemFriends'", TextWithArrowBlockView.class);
    target.fmItemFeedback = Utils.findRequiredViewAsType(source, R.id.fm_item_feedback, "field 'fmItemFeedback'", TextWithArrowBlockView.class);
    target.fmItemService = Utils.findRequiredViewAsType(source, R.id.fm_item_service, "field 'fmItemService'", TextWithArrowBlockView.class);
    target.fmLlTotalMoneyLeft = Utils.findRequiredViewAsType(source, R.id.fm_ll_total_money_left, "field 'fmLlTotalMoneyLeft'", LinearLayout.class);
    target.fmLlAvailableMoney = Utils.findRequiredViewAsType(source, R.id.fm_ll_available_money, "field 'fmLlAvailableMoney'", LinearLayout.class);
    target.fmLlScoreLeft = Utils.findRequiredViewAsType(source, R.id.fm_ll_score_left, "field 'fmLlScoreLeft'", LinearLayout.class);
    // Fields with the m prefix are bound the same way as the others.
    target.mFmTvInviteCode = Utils.findRequiredViewAsType(source, R.id.fm_tv_invite_code, "field 'mFmTvInviteCode'", TextView.class);
    target.mFmTvLocation = Utils.findRequiredViewAsType(source, R.id.fm_tv_location, "field 'mFmTvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be set to null first while the views are still
    // cleared through the local reference.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind call hits the exception
    // above rather than clearing twice.
    this.target = null;

    // Setting every view field to null leaves the fragment holding none of the old view tree once
    // it is unbound.
    target.fmIvSetting = null;
    target.fmIvAvator = null;
    target.fmIvVip = null;
    target.fmTvName = null;
    target.fmTvTotalMoneyLeft = null;
    target.fmTvAvailableMoney = null;
    target.fmTvScoreLeft = null;
    target.fmMyOrder = null;
    target.fmGoodsWaitPay = null;
    target.fmGoodsPreparing = null;
    target.fmGoodsSendGoods = null;
    target.fmGoodsFinishGoods = null;
    target.fmGoodsAfterService = null;
    target.fmItemDiscount = null;
    target.fmItemMessage = null;
    target.fmItemAddress = null;
    target.fmItemFriends = null;
    target.fmItemFeedback = null;
    target.fmItemService = null;
    target.fmLlTotalMoneyLeft = null;
    target.fmLlAvailableMoney = null;
    target.fmLlScoreLeft = null;
    target.mFmTvInviteCode = null;
    target.mFmTvLocation = null;
  }
}
