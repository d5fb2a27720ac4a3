/*
 * Feedback screen contract: gets and sets an edit-text count, supplies uid and feedback text, and
 * receives a result code and message.
 */
package com.melnevan.dialeiapp.team2.modules.feedback.view;

import com.dalnotra.easyuse.base.IView;

/**
 * @className：IFeedbackView
 */
public interface IFeedbackView extends IView {
    int getEditTextNum();

    void setEditTextNum(int num);

    String getUid();

    String getFeedback();

    void setResult(int code, String msg);
}
