/*
 * Shows the settings screen, with a title bar whose back action closes it and a logout entry.
 * Logout asks for confirmation first. Only a YES answer clears the HTTP token, sends the logout
 * event and closes the screen; any other answer leaves everything as it was.
 */
package com.melnevan.dialeiapp.team2.modules.settings;

import android.view.View;

import com.dalnotra.easyuse.event.EventApi;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.block.dialog.NormalDialog;
import com.melnevan.dialeiapp.team2.config.EventConstant;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;
import com.raltenia.core.http.HttpBaseService;

/**
 * 设置
 */
public class SettingsActivity extends TBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initData() {
        TitleBlockView title = find(R.id.ast_title);
        title.setTitle("设置");
        // Passes -1 for the more icon, and the more-click handler below is empty, so tapping it
        // does nothing.
        title.setMoreIcon(-1);
        title.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMoreClick() {

            }
        });
        find(R.id.ast_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
    }

    private void logout() {
        DlgUtils.show(DlgUtils.createYesNoDialog(this, "确定退出登录?", new NormalDialog.DialogChooseListener() {
            @Override
            public void onChooseResult(NormalDialog.DialogResult result) {
                if (result == NormalDialog.DialogResult.YES) {
                    // The token is cleared before the logout event is sent, so every listener runs
                    // after the reset.
                    HttpBaseService.setToken(null);
                    EventApi.sendEvent(EventConstant.EVENT_LOGOUT);
                    finish();
                }
            }
        }));
    }
}
