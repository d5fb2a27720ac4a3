/*
 * View contract that supplies the phone number to invite and receives its outcome.
 */
package com.melnevan.dialeiapp.team2.modules.invite.view;

import com.dalnotra.easyuse.base.IView;

public interface IInviteView extends IView {
    String getPhoneNum();
    void setResult(int result, String msg);
}
