package com.melnevan.dialeiapp.team2.modules.msg;

import android.content.Intent;
import android.widget.ListView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.msg.model.entity.MessageEntity;
import com.melnevan.dialeiapp.view.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyMessageActivityTest extends ScreenTestBase {

    @Test
    public void readsOpensAndDeletesMessages() {
        String base = Backend.start();
        login("13900000606");
        MyMessageActivity a = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView broadcasts = a.findViewById(R.id.amm_list_broadcast);
        Backend.waitFor(() -> broadcasts.getCount() == 2);

        a.findViewById(R.id.amm_tv_notification).performClick();
        ListView notifications = a.findViewById(R.id.amm_list_notification);
        Backend.waitFor(() -> notifications.getCount() == 1);
        MessageEntity welcome = (MessageEntity) notifications.getItemAtPosition(0);
        shadowOf(notifications).performItemClick(0);
        assertEquals(1, welcome.status);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(base + "/h5/points", open.getStringExtra("url"));

        a.findViewById(R.id.amm_tv_broadcast).performClick();
        broadcasts.getOnItemLongClickListener().onItemLongClick(broadcasts, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_tv_yes).performClick();
        Backend.waitFor(() -> broadcasts.getCount() == 1);
        assertEquals("消息删除成功", ShadowToast.getTextOfLatestToast());
    }
}
