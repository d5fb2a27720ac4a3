/*
 * Handles the feedback screen's actions. An empty submission is rejected locally with a failure
 * message; otherwise the text is posted through FeedbackModel, with a loading indicator shown
 * until the reply. Both outcomes hide the indicator and report through setResult, code 0 for
 * success and 1 for failure, matching how the activity treats 0. editTextChange just copies the
 * view's current length into its counter.
 */
package com.melnevan.dialeiapp.team2.modules.feedback.presenter;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.feedback.model.FeedbackModel;
import com.melnevan.dialeiapp.team2.modules.feedback.model.entity.FeedbackEntity;
import com.melnevan.dialeiapp.team2.modules.feedback.view.IFeedbackView;

/**
  * @description : 意见反馈交互层
  */
public class FeedbackPresenter extends TBasePresenter{
    private FeedbackModel mModel = new FeedbackModel();
    private IFeedbackView mView;

    public FeedbackPresenter(IFeedbackView view) {
        mView = view;
    }


    public void clickSendFeedbackCode() {
        String feedback = mView.getFeedback();
        // Only an empty string is rejected; whitespace-only text such as "  " has length 2 and is
        // sent.
        if (feedback.length() == 0){
            mView.setResult(1, ResUtils.getString(R.string.feedback_failed));
        }else {
            verifyData(feedback);
        }
    }

    public void editTextChange() {
        mView.setEditTextNum(mView.getEditTextNum());
    }

    /**
     * 提交意见反馈
     */
    private void verifyData(String feedback) {
        // Shown before the request starts; each callback path hides it again.
        mView.showLoading();
        // getUid may be null when the intent lacked the extra, and it is handed to the model
        // unchanged.
        mModel.getFeedback(mView.getUid(),feedback, new EntityCallback<FeedbackEntity>() {
            @Override
            public void onSuccess(FeedbackEntity data) {
                /**
                *更新界面UI
                */
                if (mView != null) {
                    mView.hideLoading();
                    String message = ResUtils.getString(R.string.feedback_success
                    );
                    mView.setResult(0,message);
                }
                LogUtils.e("#onSuccess");
            }

            @Override
            public void onFailure(Object error) {
                /**
                 *更新界面UI
                 */
                if (mView != null){
                    mView.hideLoading();
                    // The user sees a generic failure string; the error object itself is not
                    // shown.
                    mView.setResult(1,ResUtils.getString(R.string.action_failed));
                }
                LogUtils.e("#onFailure");
            }
        });
    }
}
