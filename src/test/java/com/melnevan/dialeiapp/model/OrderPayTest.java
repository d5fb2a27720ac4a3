/*
 * Pays an existing unpaid order through HttpServiceApi.toPay on a MainActivity opened by
 * ScreenTestBase. The order is settled in one of two ways: a wallet balance large enough to cover
 * it is booked for the user, or PayReq is told to report the payment as made. Each test waits for
 * the paySuccess broadcast for that order code. It then checks the upOrderStatus broadcast and the
 * order's status in the Backend's User record. tearDown resets PayReq so a paid flag does not leak
 * into later tests.
 */
package com.melnevan.dialeiapp.model;

import android.content.Intent;

import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;
import com.melnevan.dialeiapp.view.MainActivity;
import com.melnevan.dialeiapp.view.ScreenTestBase;
import com.raltenia.core.utils.BroadReceiveFlag;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import mallserver.User;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an order later: the balance now covers it, or the billing answers paid. */
public class OrderPayTest extends ScreenTestBase {

    @After
    public void tearDown() {
        PayReq.setPaid(false);
    }

    /** The user's one order, 29.80 to pay by WeChat, left unpaid: its code. */
    private static String unpaidOrder(User user) {
        order(goods(3, "", "29.80", 1));
        // The code is read from the user's server record, so the test waits until exactly one
        // order is stored there.
        Backend.waitFor(() -> user.orders.size() == 1);
        return user.orders.get(0).getString("orderCode");
    }

    private static boolean sent(String flag, String orderCode) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // A broadcast counts only if both its flag and its orderCode extra match, so
            // broadcasts about other orders are ignored.
            if (flag.equals(intent.getStringExtra(BroadReceiveFlag.FLAG)) && orderCode.equals(intent.getStringExtra("orderCode"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void toPayWithTheBalanceCoveringItBroadcastsPaid() {
        User user = login("13870000002");
        MainActivity main = openMain();
        String code = unpaidOrder(user);
        // The booked 100 exceeds the 29.80 due, so the balance alone can cover the order.
        user.book(1, 4, "充值", 100);
        HttpServiceApi.toPay(main, code, 2);
        Backend.waitFor(() -> sent(MyBroadReceiveFlag.paySuccess, code));
        assertTrue(sent(MyBroadReceiveFlag.upOrderStatus, code));
        assertEquals(45, user.orders.get(0).getIntValue("status"));
        // Paying from the wallet leaves 100 - 29.8 = 70.2; the 0.001 delta absorbs floating-point
        // rounding.
        assertEquals(100 - 29.8, user.amount("walletValidAmount"), 0.001);
    }

    @Test
    public void billingAnsweringPaidMarksTheOrderPaidThroughSuccessPay() {
        User user = login("13870000004");
        MainActivity main = openMain();
        String code = unpaidOrder(user);
        // Set before toPay, so the billing answer the app gets back already says paid.
        PayReq.setPaid(true);
        HttpServiceApi.toPay(main, code, 2);
        Backend.waitFor(() -> sent(MyBroadReceiveFlag.paySuccess, code));
        assertTrue(sent(MyBroadReceiveFlag.upOrderStatus, code));
        assertEquals(45, user.orders.get(0).getIntValue("status"));
    }
}
