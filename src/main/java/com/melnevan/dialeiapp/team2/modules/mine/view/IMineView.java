/*
 * View contract that the personal page presenter drives; most setters take strings that are
 * already formatted, setMessage takes a flag, and showQrShareImage takes a bitmap plus the URL to
 * share.
 */
package com.melnevan.dialeiapp.team2.modules.mine.view;

import android.graphics.Bitmap;

import com.dalnotra.easyuse.base.IView;

public interface IMineView extends IView {

    void setVipLevel(String vip);

    void setAvator(String avator);

    void setUname(String uname);

    void setInviteCode(String code);

    void setMoneyLeft(String moneyLeft);

    void setMoneyAvailable(String moneyAvailable);

    void setScoreLeft(String scoreLeft);

    void setMessage(boolean hasMessage);

    void setServicePhoneNum(String phoneNum);

    void showQrShareImage(Bitmap qrImage,String url);

}
