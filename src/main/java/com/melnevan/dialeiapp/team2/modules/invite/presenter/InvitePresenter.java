/*
 * Validates a phone number typed into the invite view and, if it passes, asks InviteModel to send
 * an invitation to it. Results go back through IInviteView.setResult, with code 0 for success and
 * 1 for any error. clickSendInviteCode is the entry point; verifyData shows a loading indicator,
 * and both callback paths hide it before posting a message.
 */
package com.melnevan.dialeiapp.team2.modules.invite.presenter;

import android.text.TextUtils;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.invite.model.InviteModel;
import com.melnevan.dialeiapp.team2.modules.invite.view.IInviteView;

public class InvitePresenter extends TBasePresenter {

    private InviteModel mModel = new InviteModel();
    private static final int PHONE_LENGTH = 11;
    private IInviteView mView;

    public InvitePresenter(IInviteView iView) {
        mView = iView;
    }

    public void clickSendInviteCode(){
        String phoneNum = mView.getPhoneNum();
        // Only a minimum length is checked: a 10-character input such as 1380013800 is rejected,
        // while 11 or more characters of any kind pass.
        if(TextUtils.isEmpty(phoneNum) || phoneNum.length() < PHONE_LENGTH){
            mView.setResult(1, ResUtils.getString(R.string.phone_num_error));
        } else {
            verifyData(phoneNum);
        }
    }

    //发送邀请
    private void verifyData(String num) {
        mView.showLoading();
        mModel.sendInvitation(num, new EntityCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                if(mView != null){
                    mView.hideLoading();
                    // The model's Boolean decides the message; false is reported like a failure,
                    // with the generic text.
                    if(obj){
                        mView.setResult(0, ResUtils.getString(R.string.invite_success));
                    } else {
                        mView.setResult(1, ResUtils.getString(R.string.action_failed));
                    }
                }
            }

            @Override
            public void onFailure(Object failure) {
                if(mView != null){
                    mView.hideLoading();
                    // The failure object's string form becomes the message; a null failure, or one
                    // that prints as empty, falls back to the generic failure text.
                    String msg = null == failure || TextUtils.isEmpty("" + failure) ? ResUtils.getString(R.string.action_failed) : "" + failure;
                    mView.setResult(1, msg);
                }
                LogUtils.e("#onFailure");
            }
        });
    }

}
