/*
 * Personal page screen: it builds its MinePresenter with itself as the IMineView, so the presenter
 * pushes profile text, balances, the message flag, the service phone and QR share requests back
 * through the setters below. Loading goes through mPresenter.initData from first setup, from the
 * base lazy-load hook and from the retry listener. Every tap on a registered view arrives at one
 * onClick, which maps the view id to a presenter click method. The fragment also listens on
 * EventApi from initData until onDestroy, and any event received asks the presenter to clear its
 * data.
 */
package com.melnevan.dialeiapp.team2.modules.mine.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dalnotra.easyuse.app.BuiFragment;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.image.ImgApi;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.dalnotra.easyuse.widget.roundimageview.CircleImageView;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.block.TextWithArrowBlockView;
import com.melnevan.dialeiapp.team2.modules.mine.presenter.MinePresenter;
import com.melnevan.dialeiapp.team2.modules.profile.dlg.QrShareDialog;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;
import com.melnevan.dialeiapp.utils.view.SharePopupWindow;

public class MineFragment extends BuiFragment implements IMineView, View.OnClickListener, EventApi.IBuiEvent {

    private MinePresenter mPresenter;

    Unbinder unbinder;
    @BindView(R.id.fm_iv_setting)
    ImageView fmIvSetting;
    @BindView(R.id.fm_iv_vip)
    ImageView fmIvVip;
    @BindView(R.id.fm_tv_location)
    TextView mFmTvLocation;
    @BindView(R.id.fm_iv_avator)
    CircleImageView fmIvAvator;
    @BindView(R.id.fm_tv_name)
    TextView fmTvName;
    @BindView(R.id.fm_tv_invite_code)
    TextView mFmTvInviteCode;
    @BindView(R.id.fm_tv_total_money_left)
    TextView fmTvTotalMoneyLeft;
    @BindView(R.id.fm_ll_total_money_left)
    LinearLayout fmLlTotalMoneyLeft;
    @BindView(R.id.fm_tv_available_money)
    TextView fmTvAvailableMoney;
    @BindView(R.id.fm_ll_available_money)
    LinearLayout fmLlAvailableMoney;
    @BindView(R.id.fm_tv_score_left)
    TextView fmTvScoreLeft;
    @BindView(R.id.fm_ll_score_left)
    LinearLayout fmLlScoreLeft;
    @BindView(R.id.fm_my_order)
    TextWithArrowBlockView fmMyOrder;
    @BindView(R.id.fm_goods_wait_pay)
    TextView fmGoodsWaitPay;
    @BindView(R.id.fm_goods_preparing)
    TextView fmGoodsPreparing;
    @BindView(R.id.fm_goods_send_goods)
    TextView fmGoodsSendGoods;
    @BindView(R.id.fm_goods_finish_goods)
    TextView fmGoodsFinishGoods;
    @BindView(R.id.fm_goods_after_service)
    TextView fmGoodsAfterService;
    @BindView(R.id.fm_item_discount)
    TextWithArrowBlockView fmItemDiscount;
    @BindView(R.id.fm_item_message)
    TextWithArrowBlockView fmItemMessage;
    @BindView(R.id.fm_item_address)
    TextWithArrowBlockView fmItemAddress;
    @BindView(R.id.fm_item_friends)
    TextWithArrowBlockView fmItemFriends;
    @BindView(R.id.fm_item_feedback)
    TextWithArrowBlockView fmItemFeedback;
    @BindView(R.id.fm_item_service)
    TextWithArrowBlockView fmItemService;

    /**
     * The presenter is made here rather than in a lifecycle method, so it already exists for
     * initData, the retry listener and onResume.
     */
    public MineFragment() {
        this.mPresenter = new MinePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        // The order row passes -1 where the other rows pass a drawable id; each row's title is a
        // fixed label rather than a string resource.
        fmMyOrder.setLeftIcon(-1).setTitle("我的订单");
        fmItemAddress.setLeftIcon(R.drawable.ic_address_manager).setTitle("地址管理");
        fmItemFeedback.setLeftIcon(R.drawable.ic_feedback).setTitle("意见反馈");
        fmItemFriends.setLeftIcon(R.drawable.ic_invite_users).setTitle("邀请好友");
        fmItemMessage.setLeftIcon(R.drawable.ic_my_message).setTitle("我的消息");
        fmItemDiscount.setLeftIcon(R.drawable.ic_my_discount_card).setTitle("我的优惠券");
        // The service row starts with empty content, and setServicePhoneNum fills it in later.
        fmItemService.setLeftIcon(R.drawable.ic_contanct_service).setTitle("联系客服").setContent("");
        // Registration here is paired with unregisterEvent in onDestroy; between the two, onEvent
        // clears the presenter data.
        EventApi.registerEvent(this);
        // The discount row is set up and given a click listener but is hidden here, so its onClick
        // case cannot fire while it stays gone.
        ViewsUtils.gone(fmItemDiscount);
        // initData is also called from layzeLoadData and the retry listener, so it can run more
        // than once for one fragment.
        mPresenter.initData();
    }

    @Override
    protected void initView(View view) {

        // All these views share this fragment as their listener. A view added here also needs a
        // matching case in onClick, or its taps do nothing. The name and location text views are
        // not registered, so tapping them does nothing.
        ViewsUtils.setOnClickListener(this, fmIvSetting, fmIvAvator,
                fmLlTotalMoneyLeft, fmLlAvailableMoney, fmLlScoreLeft, fmMyOrder,
                fmGoodsWaitPay, fmGoodsPreparing, fmGoodsSendGoods,
                fmGoodsFinishGoods, fmGoodsAfterService,
                fmItemDiscount, fmItemMessage, fmItemAddress, fmItemFriends, fmItemFeedback, fmItemService,mFmTvInviteCode);

        // A retry reloads through the same presenter call as the first load.
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.initData();
            }
        });
    }

    @Override
    protected void layzeLoadData() {
        super.layzeLoadData();
        // The parent lazy-load step runs first, and then the presenter reloads.
        mPresenter.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first load, so the message check repeats each time the
        // page comes back to the front.
        mPresenter.checkNewMsg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventApi.unregisterEvent(this);
    }

    @Override
    public void setAvator(String avator) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one shows
        // ic_user_default, and any other value is loaded as an image address.
        if (TextUtils.isEmpty(avator)) {
            fmIvAvator.setImageResource(R.drawable.ic_user_default);
        } else {
            ImgApi.load(avator, fmIvAvator);
        }
    }

    @Override
    public void setVipLevel(String vip) {
        // The level is written into the view bound to fm_tv_location; string concatenation turns a
        // null argument into the text null.
        mFmTvLocation.setText(""+vip);
    }

    @Override
    public void setUname(String uname) {
        fmTvName.setText(uname);
    }

    @Override
    public void setInviteCode(String code) {
        // The code argument is not shown; the view always gets a fixed label, and tapping it calls
        // clickCopyCode.
        mFmTvInviteCode.setText("复制邀请码");
    }

    @Override
    public void setMoneyLeft(String moneyLeft) {
        fmTvTotalMoneyLeft.setText(moneyLeft);
    }

    @Override
    public void setMoneyAvailable(String moneyAvailable) {
        fmTvAvailableMoney.setText(moneyAvailable);
    }

    @Override
    public void setScoreLeft(String scoreLeft) {
        fmTvScoreLeft.setText(scoreLeft);
    }

    @Override
    public void setMessage(boolean hasMessage) {
        // true shows the red dot on the message row and false hides it.
        if (hasMessage) {
            fmItemMessage.highRedDot();
        } else {
            fmItemMessage.hideRedDot();
        }
    }

    @Override
    public void setServicePhoneNum(String phoneNum) {
        fmItemService.setContent(phoneNum);
    }



    @Override
    public void showQrShareImage(final Bitmap qrImage,final String url) {
        // The dialog is shown first, and then its QR image and share listener are set on the
        // instance already on screen.
        final QrShareDialog dlg = new QrShareDialog(getActivity());
        DlgUtils.show(dlg);
        dlg.setQrImage(Bitmap.createBitmap(qrImage));
        dlg.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A share tap closes the dialog and then opens a SharePopupWindow with the given
                // invite URL, a fixed title and description, and a fixed thumbnail address.
                DlgUtils.dissmiss(dlg);
                String imgurl="http://cdn.orchard.example/FlwpQB-ovNzvWwa5togyFp710lDt";
                SharePopupWindow share = new SharePopupWindow(getActivity(),url,"好友邀请","好友邀请您加入青禾",imgurl);
                share.show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The dispatch depends only on the view id; an id with no case falls through and nothing
        // happens.
        switch (v.getId()) {
            case R.id.fm_goods_after_service:
                mPresenter.clickAfterGoods();
                break;
            case R.id.fm_goods_finish_goods:
                mPresenter.clickFinishGoods();
                break;
            case R.id.fm_goods_preparing:
                mPresenter.clickPrepareGoods();
                break;
            case R.id.fm_goods_send_goods:
                mPresenter.clickWaitSendGoods();
                break;
            case R.id.fm_goods_wait_pay:
                mPresenter.clickWaitPayGoods();
                break;
            case R.id.fm_item_address:
                mPresenter.clickAddress();
                break;
            case R.id.fm_item_discount:
                mPresenter.clickMyDiscount();
                break;
            case R.id.fm_item_feedback:
                mPresenter.clickFeedback();
                break;
            case R.id.fm_item_friends:
                mPresenter.clickInviteFriends();
                break;
            case R.id.fm_item_message:
                mPresenter.clickMyMessage();
                break;
            case R.id.fm_item_service:
                mPresenter.clickContactService();
                break;
            case R.id.fm_iv_avator:
                mPresenter.clickAvator();
                break;
            case R.id.fm_iv_setting:
                mPresenter.clickSettings();
                break;
            case R.id.fm_ll_available_money:
                mPresenter.clickAvailableMoney();
                break;
            case R.id.fm_ll_score_left:
                mPresenter.clickMyScore();
                break;
            case R.id.fm_ll_total_money_left:
                mPresenter.clickTotalMoney();
                break;
            case R.id.fm_my_order:
                mPresenter.clickMyOrder();
                break;
            case R.id.fm_tv_invite_code:
                mPresenter.clickCopyCode();
                break;
        }
    }

    @Override
    public void onEvent(EventApi.BuiEvent event) {
        // The event argument is never inspected, so any event posted while registered clears the
        // presenter data.
        mPresenter.clearData();
    }
}
