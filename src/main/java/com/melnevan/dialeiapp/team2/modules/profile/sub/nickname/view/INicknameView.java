/*
 * View contract for nickname editing: it supplies the entered text, clears or checks the field,
 * and reports results.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.nickname.view;

import com.dalnotra.easyuse.base.IView;

public interface INicknameView extends IView {
    String getNickname();

    void clearEdittext();

    void judgeEditText();

    void setResult(int code, String message);
}
