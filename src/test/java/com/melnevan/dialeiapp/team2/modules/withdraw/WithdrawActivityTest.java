/*
 * Withdraws against one user's wallet. The screen shows the amount passed in its intent and
 * rejects an empty amount, then one above the balance, each with a dialog message and no change to
 * the server balance. It then withdraws 30.5 and shows the remainder, and the server shows a
 * balance of 69.5 with a log entry remarked 提现.
 */
package com.melnevan.dialeiapp.team2.modules.withdraw;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.view.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import mallserver.User;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;

public class WithdrawActivityTest extends ScreenTestBase {

    @Test
    public void withdrawsWithinTheBalanceOnly() {
        User user = login("13900000603");
        user.book(1, 1, "好友购物分润", 100);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)
                .putExtra("pk_available_money", 100f);
        WithdrawActivity a = Robolectric.buildActivity(WithdrawActivity.class, i).setup().get();
        TextView available = a.findViewById(R.id.awd_available);
        EditText amount = a.findViewById(R.id.awd_amount);
        assertEquals("100.00", available.getText().toString());

        a.findViewById(R.id.awd_submit).performClick();
        assertEquals("请输入正确的提现金额", dialogMessage());
        amount.setText("150");
        a.findViewById(R.id.awd_submit).performClick();
        assertEquals("提现金额不能大于可提现余额", dialogMessage());
        assertEquals(100, user.amount("walletValidAmount"), 0.001);

        amount.setText("30.5");
        a.findViewById(R.id.awd_submit).performClick();
        // 100 − 30.5 = 69.50, shown with two decimals once the request answers.
        Backend.waitFor(() -> "69.50".equals(available.getText().toString()));
        assertEquals(69.5, user.amount("walletValidAmount"), 0.001);
        // Entry 0 of the log is the newest, the withdrawal booked after the credit.
        assertEquals("提现", user.log.get(0).getString("remark"));
    }
}
