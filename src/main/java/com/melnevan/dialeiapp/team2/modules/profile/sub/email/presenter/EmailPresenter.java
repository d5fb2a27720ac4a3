/*
 * Handles the email screen's logic between IEmailView and EmailModel. On a send click it reads the
 * email from the view, rejects empty input locally and otherwise calls the model. It reports the
 * outcome through setResult, using 0 for success and 1 for every other case.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.email.presenter;

import android.text.TextUtils;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.profile.sub.email.model.EmailModel;
import com.melnevan.dialeiapp.team2.modules.profile.sub.email.view.IEmailView;

public class EmailPresenter extends TBasePresenter {

    private IEmailView mView;
    private EmailModel mModel = new EmailModel();

    public EmailPresenter(IEmailView iEmailView) {
        this.mView = iEmailView;
    }

    public void clickSendEmailCode() {
        String email = mView.getEmail();
        // An empty address is rejected with code 1 and no request is sent.
        if (TextUtils.isEmpty(email)) {
            mView.setResult(1, ResUtils.getString(R.string.content_error));
        } else {
            verifyData(email);
        }
    }

    public void clickCancel() {
        mView.clearEdittext();
    }

    public void editTextChange() {
        mView.judgeEditText();
    }

    private void verifyData(String email) {
        // The loading indicator is shown before the request, and each callback branch hides it
        // when the view is present.
        mView.showLoading();
        mModel.sendEmail(email, new EntityCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mView != null) {
                    mView.hideLoading();
                    // A true result reports success with code 0. A false result reports code 1
                    // with the content_false message.
                    if (data) {
                        mView.setResult(0, ResUtils.getString(R.string.content_success));
                    } else {
                        mView.setResult(1, ResUtils.getString(R.string.content_false));
                    }
                }
            }

            @Override
            public void onFailure(Object error) {
                if (mView != null) {
                    mView.hideLoading();
                    // The error is turned into text by concatenation, so a null error becomes
                    // "null". The action_failed message is used only when the error's text is
                    // empty.
                    String msg = TextUtils.isEmpty(error + "") ? ResUtils.getString(R.string.action_failed) : "" + error;
                    mView.setResult(1, msg);
                }
                // Logged on every failure, whether or not the view is present.
                LogUtils.e("#onFailure");
            }
        });

    }
}
