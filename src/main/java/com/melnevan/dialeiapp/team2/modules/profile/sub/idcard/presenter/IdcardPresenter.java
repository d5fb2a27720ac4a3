/*
 * Drives the ID card entry screen. It checks the text read from the view, submits it through
 * IdcardModel and reports the outcome via setResult, using 0 for success and 1 for every failure.
 * Edit and cancel events are sent straight back to view methods, so all widget changes stay in the
 * activity.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.idcard.presenter;

import android.text.TextUtils;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.profile.sub.idcard.model.IdcardModel;
import com.melnevan.dialeiapp.team2.modules.profile.sub.idcard.view.IIdcardView;

public class IdcardPresenter extends TBasePresenter {

    private IdcardModel mModel = new IdcardModel();

    private IIdcardView mView;

    public IdcardPresenter(IIdcardView iView) {
        this.mView = iView;
    }

    public void clickSendIdcardCode() {
        String idcard = mView.getIdcard();

        // Empty input returns early with code 1 before showLoading is called, so nothing needs
        // hiding and no request is sent.
        if (TextUtils.isEmpty(idcard)) {
            mView.setResult(1, ResUtils.getString(R.string.content_error));
            return;
        }

        verifyData(idcard);
    }

    public void clickCancel() {
        mView.clearEdittext();
    }

    public void editTextChange() {
        mView.judgeEditText();
    }

    private void verifyData(final String idcard) {
        mView.showLoading();

        // Both callbacks check mView before touching it and hide the loading indicator before
        // reporting.
        mModel.sendIdcard(idcard, new EntityCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mView != null) {
                    mView.hideLoading();

                    // true maps to code 0 with content_success; false maps to code 1 with
                    // content_false.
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
                    // Null is tested first because "" + null would give the text "null". An error
                    // whose string form is empty falls back to action_failed; any other is shown
                    // as is, e.g. an error printing "timeout" displays "timeout".
                    String errorMessage = (error == null || TextUtils.isEmpty("" + error)) ? ResUtils.getString(R.string.action_failed) : "" + error;
                    mView.setResult(1, errorMessage);
                }
                // Logged even when no view is attached.
                LogUtils.e("#onFailure");
            }
        });
    }
}
