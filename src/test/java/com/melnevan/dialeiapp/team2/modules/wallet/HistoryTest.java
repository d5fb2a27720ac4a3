/*
 * Seeds one user's wallet and points logs, then runs the same paging and date-range checks on both
 * history screens through the shared page helper. A second test opens the wallet while logged out
 * and checks that its retry entry, tapped after login, loads the list. Pages hold 20 records, so
 * 25 records make one full page and a second page of 5.
 */
package com.melnevan.dialeiapp.team2.modules.wallet;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.dalnotra.easyuse.widget.pull2refresh.PullToRefreshBase;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.modules.score.ScoreActivity;
import com.melnevan.dialeiapp.view.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import mallserver.User;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Wallet and points histories: first page, next page on pull-up, first page again on pull-down, a date range. */
public class HistoryTest extends ScreenTestBase {

    @Test
    public void pagesThroughWalletAndPoints() {
        User user = login("13900000604");
        // 25 wallet records; 24 points records and the points given at registration
        for (int i = 1; i <= 25; i++) {
            // Each pass adds one wallet record. The last pass skips the points record, so points
            // hold 24 booked records plus the registration grant, which is also 25.
            user.book(1, 1, "分润" + i, 1);
            if (i < 25) {
                user.book(2, 3, "兑换" + i, -1);
            }
        }
        // The newest record heads the list, so the first row must read the last name booked.
        page(Robolectric.buildActivity(WalletActivity.class).setup().get(), R.id.aw_listview, "分润25");
        page(Robolectric.buildActivity(ScoreActivity.class).setup().get(), R.id.as_listview, "兑换24");
    }

    @Test
    public void walletLoggedOutOffersTheRetryThatLoadsItOnceLoggedIn() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        View screen = wallet.getWindow().getDecorView();
        // Without a login the load fails and the screen offers the retry text.
        Backend.waitFor(() -> shown(screen, "加载失败，点击重试") != null);
        login("13900000605").book(1, 1, "分润1", 1);
        // The retry has to reload, not just hide itself, because the record was booked after the
        // failed load.
        click(shown(screen, "加载失败，点击重试"));
        ListView list = find(wallet.findViewById(R.id.aw_listview), ListView.class);
        Backend.waitFor(() -> list.getCount() == 1);
        assertNull(shown(screen, "加载失败，点击重试"));
    }

    @SuppressWarnings("unchecked")
    private static void page(TBaseActivity a, int listId, String newest) {
        PullToRefreshBase.OnRefreshListener2<ListView> pull = (PullToRefreshBase.OnRefreshListener2<ListView>) a;
        ListView list = find(a.findViewById(listId), ListView.class);
        // 20 of the 25 records make one page.
        Backend.waitFor(() -> list.getCount() == 20);
        assertEquals(newest, ((android.widget.TextView) list.getAdapter().getView(0, null, list)
                .findViewById(listId == R.id.aw_listview ? R.id.vbmd_text : R.id.vbgd_text)).getText().toString());
        pull.onPullUpToRefresh(null);
        Backend.waitFor(() -> list.getCount() == 25);
        // Pull-down reloads from the first page and drops the second, so the count goes back to 20
        // rather than rising to 45.
        pull.onPullDownToRefresh(null);
        Backend.waitFor(() -> list.getCount() == 20);

        a.findViewById(R.id.vbt_end_container).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0 in updateDate, so this is 1 January 2020; the label writes it as
        // 2020-1-1 without padding.
        date.updateDate(2020, 0, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // None of the booked records falls within a range ending on that date, so the list
        // empties.
        Backend.waitFor(() -> list.getCount() == 0);
        assertEquals("2020-1-1", ((android.widget.TextView) a.findViewById(R.id.vbt_end)).getText().toString());
    }
}
