/*
 * Drives the profile screen: initData loads user info through MineModel, caches it in mMineEntity
 * and pushes formatted fields to IMineView. It then resolves the invite code, first from DBApi
 * and, when that is empty, from an HTTP request. The click handlers open other activities.
 * clickAvailableMoney and clickFeedback read mMineEntity, so their results depend on a prior
 * successful load. clickCopyCode builds the invite link and its QR image from the configured host
 * and the cached code, and clearData resets the cached entity.
 */
package com.melnevan.dialeiapp.team2.modules.mine.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.route.RouteApi;
import com.dalnotra.easyuse.util.QrUtils;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.UrlUtils;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.config.ConfigHelper;
import com.melnevan.dialeiapp.team2.modules.feedback.FeedbackActivity;
import com.melnevan.dialeiapp.team2.modules.feedback.constant.ActivityConstant;
import com.melnevan.dialeiapp.team2.modules.invite.InviteActivity;
import com.melnevan.dialeiapp.team2.modules.mine.model.MineEntity;
import com.melnevan.dialeiapp.team2.modules.mine.model.MineModel;
import com.melnevan.dialeiapp.team2.modules.mine.view.IMineView;
import com.melnevan.dialeiapp.team2.modules.msg.MyMessageActivity;
import com.melnevan.dialeiapp.team2.modules.profile.ProfileActivity;
import com.melnevan.dialeiapp.team2.modules.score.ScoreActivity;
import com.melnevan.dialeiapp.team2.modules.settings.SettingsActivity;
import com.melnevan.dialeiapp.team2.modules.wallet.WalletActivity;
import com.melnevan.dialeiapp.team2.modules.withdraw.WithdrawActivity;
import com.melnevan.dialeiapp.team2.utils.JumpUtils;
import com.melnevan.dialeiapp.team2.utils.NumUtils;
import com.melnevan.dialeiapp.view.shop.AddressListActivity;
import com.melnevan.dialeiapp.view.shop.OrderListActivity;
import com.melnevan.dialeiapp.view.shop.OrderShListActivity;

import java.util.Map;

public class MinePresenter extends TBasePresenter {

    private static final String QR_SHARE_PREFIX = "http://dev-app.orchard.example:10302/invite";
    private MineModel mModel;
    private IMineView mView;
    /**
     * Set by initData from local storage or the invite URL request; clickCopyCode reads it and
     * copies it into mMineEntity.
     */
    private String inviteCode;
    /**
     * Starts as a fresh object, not null, so handlers that read it before a load or after
     * clearData work on an empty entity.
     */
    private MineEntity mMineEntity = new MineEntity();

    public MinePresenter(IMineView view) {
        this.mModel = new MineModel();
        this.mView = view;
    }

    public void initData() {
        mView.showLoading();
        mModel.getMineInfo(new EntityCallback<MineEntity>() {
            @Override
            public void onSuccess(MineEntity data) {
                if (mView != null) {
                    mView.hideLoading();
                    // A null payload hides the loading state but leaves the cached entity and the
                    // shown fields unchanged.
                    if (data != null) {
                        mMineEntity = data;
                        mView.setAvator(data.photo);
                        mView.setUname(data.phone);
                        mView.setVipLevel(getVipDesc(data.userLevel));
                        mView.setMoneyLeft(NumUtils.formatMoney(data.walletAmount));
                        mView.setMoneyAvailable(NumUtils.formatMoney(data.walletValidAmount));
                        mView.setScoreLeft(NumUtils.formatMoney(data.integralAmount));
                        mView.setServicePhoneNum(ConfigHelper.getInstance().getPhone());
                    }
                }
                // This lookup runs after every successful response, even when the view is gone or
                // data is null. A null or empty stored code triggers the network fetch.
                inviteCode = DBApi.getInviteCode();
                if (inviteCode == null || inviteCode.equals("")) {
                    HttpServiceApi.getInviteUrl(new MyHttpCallBack() {
                        public void succuss(Map<String, Object> resultMap) {
                            super.succuss(resultMap);
                            // Only a non-null "content" entry updates both the view and the field.
                            // Otherwise inviteCode keeps the locally stored value.
                            if (resultMap.get("content") != null) {
                                mView.setInviteCode(resultMap.get("content").toString());
                                inviteCode = resultMap.get("content").toString();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Object error) {
                // A failure shows the error state and leaves mMineEntity and inviteCode untouched.
                if (mView != null) {
                    mView.showError();
                }
            }
        });
    }

    /**
     * Maps level codes 2 to 5 to their labels. For example, 3 returns the third label, and any
     * other value, such as 0 or 1, keeps the default label.
     */
    private String getVipDesc(int userLevel) {
        String desc = "普通用户";
        switch (userLevel) {
            case 2:
                desc = "VIP用户";
                break;
            case 3:
                desc = "加盟商";
                break;
            case 4:
                desc = "代理商";
                break;
            case 5:
                desc = "合伙人";
                break;
        }
        return desc;
    }

    public void checkNewMsg() {
    }

    public void clickSettings() {
        RouteApi.getInstance().route(mView.getContext(), SettingsActivity.class);
    }

    public void clickAvator() {
        RouteApi.getInstance().route(mView.getContext(), ProfileActivity.class);
    }

    public void clickCopyCode() {
        String url = QR_SHARE_PREFIX;
        // A configured host overrides the built-in prefix, and "/invite" is appended to it.
        if (DBApi.getConfig().get("host") != null) {
            url = DBApi.getConfig().get("host").toString() + "/invite";
        }
        mView.setInviteCode(inviteCode);
        // Stores the code in the cached entity so later readers of mMineEntity see the same value.
        mMineEntity.inviteCode = inviteCode;
        // The QR side is the screen width minus the pixel value of 20 dp. For example, a width of
        // 1080 and a dip2px result of 60 give 1020.
        int qrHeight = ScreenUtils.getScreenWidth(mView.getContext()) - ScreenUtils.dip2px(mView.getContext(), 20);
        // The same URL with the invitecode parameter is encoded in the QR image and also passed to
        // the view as share text.
        Bitmap qrBitmap = QrUtils.createQr(UrlUtils.addParam(url, "invitecode", inviteCode), qrHeight);
        mView.showQrShareImage(qrBitmap,UrlUtils.addParam(url, "invitecode", inviteCode));
    }

    public void clickTotalMoney() {
        RouteApi.getInstance().route(mView.getContext(), WalletActivity.class);
    }

    public void clickAvailableMoney() {
        // Amounts below 1, such as 0.5, only show a toast. From 1.0 up, the amount is passed as a
        // float under "pk_available_money" to the withdraw screen.
        if (mMineEntity.walletValidAmount < 1) {
            ToastUtils.showToast("您的可提现余额不足~");
        } else {
            Bundle b = new Bundle();
            b.putFloat("pk_available_money", mMineEntity.walletValidAmount);
            RouteApi.getInstance().route(mView.getContext(), WithdrawActivity.class, b);
        }
    }

    public void clickMyScore() {
        RouteApi.getInstance().route(mView.getContext(), ScoreActivity.class);
    }

    public void clickMyOrder() {
        // The "index" extra (0 here, 1 to 3 in the next handlers) is the only difference between
        // these four order-list launches.
        Intent i=new Intent(mView.getContext(), OrderListActivity.class);
        i.putExtra("index",0);
        mView.getContext(). startActivity(i);
    }

    public void clickWaitPayGoods() {
        Intent i=new Intent(mView.getContext(), OrderListActivity.class);
        i.putExtra("index",1);
        mView.getContext(). startActivity(i);
    }

    public void clickPrepareGoods() {
    }

    public void clickWaitSendGoods() {
        Intent i=new Intent(mView.getContext(), OrderListActivity.class);
        i.putExtra("index",2);
        mView.getContext(). startActivity(i);
    }

    public void clickFinishGoods() {
        Intent i=new Intent(mView.getContext(), OrderListActivity.class);
        i.putExtra("index",3);
        mView.getContext(). startActivity(i);
    }

    public void clickAfterGoods() {
        // After-sales opens a separate list activity and passes no index.
        Intent i=new Intent(mView.getContext(), OrderShListActivity.class);
        mView.getContext(). startActivity(i);
    }

    public void clickMyDiscount() {
    }

    public void clickMyMessage() {
        // Clears the new-message indicator before opening the message list.
        mView.setMessage(false);
        JumpUtils.open(mView.getContext(), MyMessageActivity.class);
    }

    public void clickAddress() {
        JumpUtils.open(mView.getContext(), AddressListActivity.class);
    }

    public void clickInviteFriends() {
        JumpUtils.open(mView.getContext(), InviteActivity.class);
    }

    public void clickFeedback() {
        Bundle bundle = new Bundle();
        // The user id is passed as a string built by concatenation. With a freshly created entity
        // it holds whatever that field defaults to.
        bundle.putString(ActivityConstant.PARAMS_UID,""+mMineEntity.userId);
        RouteApi.getInstance().route(mView.getContext(), FeedbackActivity.class,bundle);

    }

    public void clickContactService() {
        // Dials the same ConfigHelper number that initData shows as the service phone.
        JumpUtils.call(mView.getContext(), ConfigHelper.getInstance().getPhone());
    }


    public void clearData() {
        // The entity is replaced rather than set to null so later handlers still find an object.
        // inviteCode is left as it was.
        mMineEntity = new MineEntity();
    }
}
