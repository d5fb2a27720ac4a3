/*
 * Checks logout end to end. A logged-in user with a 50.00 wallet credit sees it on the mine tab
 * and can carry it into the withdraw screen, then logs out from settings through the confirm
 * dialog. Afterwards the in-memory token and the stored one are both gone, the settings screen
 * closes, and the mine tab no longer holds the old balance.
 */
package com.melnevan.dialeiapp.team2.modules.settings;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.withdraw.WithdrawActivity;
import com.melnevan.dialeiapp.view.MainActivity;
import com.melnevan.dialeiapp.view.ScreenTestBase;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.utils.Tools;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingsActivityTest extends ScreenTestBase {

    @Test
    public void logoutClearsTheTokenAndTheMineData() {
        login("13900000602").book(1, 1, "好友购物分润", 50);
        MainActivity main = openMain();
        click(main, R.id.main_bottom_btn4);
        // The balance arrives asynchronously, so the tap has to wait until the tab shows it.
        Backend.waitFor(() -> "50.00".equals(text(main, R.id.fm_tv_available_money)));
        click(main, R.id.fm_ll_available_money);
        // The withdraw screen gets the balance as a float extra, and 0.001 absorbs float rounding
        // of 50.
        assertEquals(50f, started(WithdrawActivity.class).getFloatExtra("pk_available_money", 0), 0.001);

        click(main, R.id.fm_iv_setting);
        SettingsActivity settings = follow(SettingsActivity.class);
        settings.findViewById(R.id.ast_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_tv_yes).performClick();
        assertNull(HttpBaseService.getToken());
        assertEquals("", Tools.getSharedPreferencesData("token"));
        assertTrue(settings.isFinishing());
        // This is the same main screen as before logout; its available-money tap now refuses with
        // the insufficient-balance toast.
        main.findViewById(R.id.fm_ll_available_money).performClick();
        assertEquals("您的可提现余额不足~", toast());
    }
}
