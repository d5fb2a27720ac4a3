package com.melnevan.dialeiapp.team2.modules.settings;

import com.dalnotra.easyuse.event.EventApi;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.Screens;
import com.melnevan.dialeiapp.team2.config.EventConstant;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void logoutClearsTheTokenAndTellsTheMinePage() {
        Screens.login("13900000602");
        final List<Integer> events = new ArrayList<>();
        EventApi.IBuiEvent mine = new EventApi.IBuiEvent() {
            @Override
            public void onEvent(EventApi.BuiEvent event) {
                events.add(event.eventId);
            }
        };
        EventApi.registerEvent(mine);
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        a.findViewById(R.id.ast_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_tv_yes).performClick();

        assertNull(HttpBaseService.getToken());
        assertEquals("", Tools.getSharedPreferencesData("token"));
        assertEquals(EventConstant.EVENT_LOGOUT, (int) events.get(0));
        assertTrue(a.isFinishing());
        EventApi.unregisterEvent(mine);
    }
}
