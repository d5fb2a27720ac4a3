/*
 * Shares two links for a logged-in user: the invite link from the QR dialog on the mine screen and
 * a goods link from the goods detail screen. Each goes through the share popup and a chooser
 * intent. Both links are built on the configured host, pointed at the test backend plus /h5, and
 * end with the user's invite code. The share helper picks a platform in the popup and returns the
 * text the chooser wraps.
 */
package com.melnevan.dialeiapp.utils.view;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.team2.modules.mine.MineActivity;
import com.melnevan.dialeiapp.view.ScreenTestBase;
import com.melnevan.dialeiapp.view.shop.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The invite QR code and a goods item are shared, with the invite code, to the share intent of a platform. */
public class ShareTest extends ScreenTestBase {

    @Test
    public void sharesTheInviteLinkAndAGoodsLinkWithTheInviteCode() {
        // The invite code is read from the user's server record, so the expected link matches what
        // the app receives.
        String code = login("13900000608").info.getString("inviteCode");
        Map<String, Object> config = new HashMap<>();
        // The host has to be set before the screens build links; Backend.start returns the base
        // address used here.
        config.put("host", Backend.start() + "/h5");
        DBApi.setConfig(config);
        // as from TestActivity's 我的: no classic screen open
        MineActivity mine = open(MineActivity.class);
        // Waits for the profile to load before using the invite entry.
        Backend.waitFor(() -> "13900000608".equals(text(mine, R.id.fm_tv_name)));
        mine.findViewById(R.id.fm_tv_invite_code).performClick();
        View qr = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The QR image must be drawn before sharing.
        assertNotNull(((ImageView) qr.findViewById(R.id.dqs_qr_image)).getDrawable());
        qr.findViewById(R.id.dqs_share).performClick();
        assertTrue(share(R.id.share_wx_friend_circle, "WEIXIN_CIRCLE").endsWith("/h5/invite?invitecode=" + code));

        Intent goods = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("id", "11");
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, goods).setup().get();
        // Shares only after the goods name has loaded on the detail screen.
        Backend.waitFor(() -> {
            TextView name = detail.getWindow().getDecorView().findViewById(R.id.shop_detail_name);
            return name != null && name.length() > 0;
        });
        detail.findViewById(R.id.share_btn).performClick();
        assertTrue(share(R.id.share_qq, "QQ").endsWith("/h5/commodity?id=11&invitecode=" + code));
    }

    /** Picks the platform in the share sheet; the text handed to the share intent. */
    private static String share(int platform, String title) {
        Application app = RuntimeEnvironment.getApplication();
        // Idling the main looper runs pending work, so the popup is showing before it is read.
        ShadowLooper.idleMainLooper();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(platform).performClick();
        // The platform click starts a chooser rather than the platform's own intent. The chooser's
        // title names the platform and its wrapped intent carries the text.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }
}
