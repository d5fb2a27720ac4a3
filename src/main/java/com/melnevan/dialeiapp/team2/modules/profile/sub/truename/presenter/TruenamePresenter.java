/*
 * Handles the real-name screen's actions. It reads the typed name from the view and rejects empty
 * input with result code 1. Otherwise it shows a loading indicator and passes the name to
 * TruenameModel. After hiding the loading indicator, the reply becomes setResult code 0 with the
 * success text when the server returns true, and code 1 for false or for a failure. A failure
 * shows the error's text, falling back to the generic failed message. Cancel and text-change
 * events are passed straight back to the view.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.truename.presenter;

import android.text.TextUtils;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.profile.sub.truename.model.TruenameModel;
import com.melnevan.dialeiapp.team2.modules.profile.sub.truename.view.ITruenameView;

public class TruenamePresenter extends TBasePresenter {

    private ITruenameView mView;
    private TruenameModel mModel = new TruenameModel();

    public TruenamePresenter(ITruenameView view) {
        mView = view;
    }

    public void clickSendTruenameCode() {
        String name = mView.getTruename();
        // null or "" is rejected here; whitespace-only names are sent as typed.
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

    private void verifyData(String truename) {
        mView.showLoading();
        mModel.sendTruename(truename, new EntityCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (mView != null) {
                    mView.hideLoading();
                    // data is unboxed, so this branch relies on onSuccess never receiving a null
                    // Boolean.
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
                    // A null e becomes "" and then the action_failed string, whereas a non-null e
                    // shows its toString, and falls back only if that is empty.
                    String tip = null == e ? "" : "" + e;
                    if(TextUtils.isEmpty(tip)){
                        tip = ResUtils.getString(R.string.action_failed);
                    }
                    mView.setResult(1, tip);
                }
                // Logged whether or not a view is still attached.
                LogUtils.e("#onFailure");
            }
        });
    }
}
