package com.melnevan.dialeiapp.view;

import android.content.Context;
import android.net.ConnectivityManager;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.model.DBApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ScreenTestBase {

    @Test
    public void launcherLoadsConfigAndHomeAndShowsTheHomeTab() {
        MainActivity main = openMain();
        assertEquals(5, ((java.util.List) DBApi.getConfig().get("hotWords")).size());
        assertEquals(2, DBApi.getIndex().getBanners().size());
        assertEquals(0, main.index);
        assertEquals("海外购", text(main.getWindow().getDecorView(), R.id.main1_btn1_name));
    }

    @Test
    public void serverOutOfReachIsToldAndTheAppStays() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(StartActivity.class);
        assertEquals("无法连接服务器，请稍后再试", toast());
        assertNull(started());
    }
}
