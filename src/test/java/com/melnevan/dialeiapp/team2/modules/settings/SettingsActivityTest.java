package com.melnevan.dialeiapp.team2.modules.settings;

import android.content.Intent;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.Screens;
import com.melnevan.dialeiapp.team2.modules.withdraw.WithdrawActivity;
import com.melnevan.dialeiapp.view.MainActivity;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void logoutClearsTheTokenAndTheMineData() throws Exception {
        Screens.login("13900000602").book(1, 1, "好友购物分润", 50);
        MainActivity main = Screens.openMine();
        Backend.waitFor(() -> "50.00".equals(Screens.text(main, R.id.fm_tv_available_money)));
        main.findViewById(R.id.fm_ll_available_money).performClick();
        Intent withdraw = shadowOf(main).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(50f, withdraw.getFloatExtra("pk_available_money", 0), 0.001);

        main.findViewById(R.id.fm_iv_setting).performClick();
        SettingsActivity settings = Screens.next(main);
        settings.findViewById(R.id.ast_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_tv_yes).performClick();
        assertNull(HttpBaseService.getToken());
        assertEquals("", Tools.getSharedPreferencesData("token"));
        assertTrue(settings.isFinishing());
        main.findViewById(R.id.fm_ll_available_money).performClick();
        assertEquals("您的可提现余额不足~", ShadowToast.getTextOfLatestToast());
    }
}
