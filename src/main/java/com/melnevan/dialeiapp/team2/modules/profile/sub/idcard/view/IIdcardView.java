/*
 * Contract for the ID card screen: read and clear its input, and show a result code with a
 * message.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.idcard.view;

import com.dalnotra.easyuse.base.IView;

public interface IIdcardView extends IView{

    String getIdcard();

    void setResult(int errorCode, String msg);

    void clearEdittext();

    void judgeEditText();
}
