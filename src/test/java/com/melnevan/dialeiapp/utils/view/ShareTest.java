package com.melnevan.dialeiapp.utils.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.dalnotra.easyuse.util.QrUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.profile.dlg.QrShareDialog;
import com.raltenia.core.utils.ActivityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A goods item and the invite QR code are shared through the share sheet to Android's share intent. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void handsTheLinkToTheShareIntentOfThePlatform() {
        final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout main = new FrameLayout(host);
        main.setId(R.id.main);
        host.setContentView(main);
        ActivityUtil.addActivity(host);

        new SharePopupWindow(host, "http://shop.example/commodity?id=7&invitecode=DL1", "龙井", "明前龙井", "http://img.example/7.png").show();
        Intent send = share(host, R.id.share_wb, "SINA");
        assertEquals("龙井", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("明前龙井 http://shop.example/commodity?id=7&invitecode=DL1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功啦", ShadowToast.getTextOfLatestToast());

        final String invite = "http://shop.example/invite?invitecode=DL1";
        final QrShareDialog dlg = new QrShareDialog(host);
        dlg.show();
        dlg.setQrImage(QrUtils.createQr(invite, 200));
        dlg.setOnShareClickListener(v -> {
            dlg.dismiss();
            new SharePopupWindow(host, invite, "好友邀请", "好友邀请您加入青禾", "http://img.example/qr.png").show();
        });
        dlg.findUi(R.id.dqs_share).performClick();
        assertTrue(share(host, R.id.share_wx_friend, "WEIXIN").getStringExtra(Intent.EXTRA_TEXT).endsWith(invite));
    }

    private static Intent share(Activity host, int platform, String title) {
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(platform).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
