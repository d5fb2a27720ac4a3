package com.melnevan.dialeiapp.view;

import android.app.AlertDialog;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends ScreenTestBase {

    @Test
    public void tabsSwitchAndCartAndMineAskForLogin() {
        MainActivity main = openMain();
        click(main, R.id.main_bottom_btn3);
        assertEquals(0, main.index);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        click(main, R.id.main_bottom_btn4);
        assertEquals(0, main.index);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());

        login("13900000201");
        click(main, R.id.main_bottom_btn2);
        assertTrue(main.findViewById(R.id.fc_category_menu).isShown());
        click(main, R.id.main_bottom_btn3);
        assertEquals("购物车", text(main.getWindow().getDecorView(), R.id.title_tx));
        click(main, R.id.main_bottom_btn4);
        assertEquals(3, main.index);
        assertTrue(main.findViewById(R.id.fm_tv_name).isShown());
        click(main, R.id.main_bottom_btn1);
        assertTrue(main.findViewById(R.id.image_cycleview).isShown());
    }

    @Test
    public void anotherVersionInTheConfigPromptsTheForcedUpdate() {
        openMain();
        Map<String, Object> config = DBApi.getConfig();
        config.put("version", "9.9");
        config.put("downAndroid", "http://127.0.0.1/app.apk");
        config.put("content", "修复若干问题");
        config.put("force", "1");
        DBApi.setConfig(config);
        open(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("9.9软件版本更新", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("此版本为重要更新"));
    }
}
