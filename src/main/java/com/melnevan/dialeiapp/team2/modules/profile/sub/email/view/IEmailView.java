/*
 * Contract for the email screen: read and clear its input, and show a result code with a message.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.email.view;

import com.dalnotra.easyuse.base.IView;

public interface IEmailView extends IView{

    String getEmail();

    void setResult(int errorCode, String msg);

    void clearEdittext();

    void judgeEditText();
}
