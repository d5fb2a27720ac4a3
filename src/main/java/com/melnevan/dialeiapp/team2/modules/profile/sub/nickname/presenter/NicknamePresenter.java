/*
 * Handles the nickname screen's actions. It reads the typed nickname from the view and rejects
 * empty input with result code 1. Otherwise it shows a loading indicator and asks NicknameModel to
 * send the nickname. After hiding the loading indicator, the reply becomes setResult code 0 with
 * the success text when the server returns true, and code 1 in every other case. Cancel and
 * text-change events are passed straight back to the view.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.nickname.presenter;

import android.text.TextUtils;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.profile.sub.nickname.model.NicknameModel;
import com.melnevan.dialeiapp.team2.modules.profile.sub.nickname.view.INicknameView;

public class NicknamePresenter extends TBasePresenter {

    private INicknameView mView;
    private NicknameModel mModel = new NicknameModel();

    public NicknamePresenter(INicknameView view) {
        mView = view;
    }

    public void clickSendNicknameCode() {
        String name = mView.getNickname();
        // TextUtils.isEmpty is true only for null or "", so a name made of spaces still goes to
        // the server.
        if (TextUtils.isEmpty(name)) {
            mView.setResult(1, ResUtils.getString(R.string.content_error));
        } else {
            verifyData(name);
        }
    }

    public void clickCancel(){
        mView.clearEdittext();
    }

    public void editTextChange(){
        mView.judgeEditText();
    }

    private void verifyData(String nickname) {
        mView.showLoading();
        mModel.sendNickname(nickname, new EntityCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mView != null) {
                    mView.hideLoading();
                    // Unboxing is safe here because NicknameModel routes a null result to
                    // onFailure instead of onSuccess.
                    if (data) {
                        mView.setResult(0, ResUtils.getString(R.string.content_success));
                    } else {
                        mView.setResult(1, ResUtils.getString(R.string.content_false));
                    }
                }
            }

            @Override
            public void onFailure(Object e) {
                if (mView != null) {
                    mView.hideLoading();
                    // Concatenation turns a null e into the text "null", so the fallback below
                    // applies only when e's toString is empty.
                    String tip = "" + e;
                    if(TextUtils.isEmpty(tip)){
                        tip = ResUtils.getString(R.string.action_failed);
                    }
                    mView.setResult(1, tip);
                }
                // Logged even when the view reference is gone.
                LogUtils.e("#onFailure");
            }
        });
    }
}
