package com.melnevan.dialeiapp.model;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.melnevan.dialeiapp.bean.shop.Commodity;
import com.melnevan.dialeiapp.bean.shop.OrderRequestVo;
import com.melnevan.dialeiapp.bean.shop.PayVo;
import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;
import com.melnevan.dialeiapp.simcupx.Pay;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.BroadReceiveFlag;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import mallserver.MallServer;
import mallserver.User;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    private Activity activity;
    private User user;

    private void logIn(String phone) {
        HttpBaseService.setToken(Backend.login(phone));
        user = MallServer.get().userByPhone(phone);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.addActivity(activity);
    }

    @After
    public void tearDown() {
        ActivityUtil.removeActivity(activity);
        PayTask.setPaid(false);
    }

    /** One 赣南脐橙 (29.80) delivered, paid as payType says. */
    private PayVo submit(int payType) {
        Commodity goods = new Commodity();
        goods.setCommodityId(3);
        OrderRequestVo request = new OrderRequestVo();
        request.setExtractType(2);
        request.setPayType(payType);
        request.setAddress("上海市 上海市 闵行区 莘庄路1号");
        request.setPhone(user.phone());
        request.setMemberName("李四");
        request.setCommoditys(Collections.singletonList(goods));
        Answer answer = new Answer();
        HttpServiceApi.submitOrder(request, answer);
        return JsonTools.mapToBean(answer.await().content(), PayVo.class);
    }

    private int status(String orderCode) {
        for (JSONObject order : user.orders) {
            if (order.getString("orderCode").equals(orderCode)) {
                return order.getIntValue("status");
            }
        }
        return 0;
    }

    private boolean sent(String flag, String orderCode) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (flag.equals(intent.getStringExtra(BroadReceiveFlag.FLAG)) && orderCode.equals(intent.getStringExtra("orderCode"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void balanceInFullPaysAtOnceAndToPayBroadcastsPaid() {
        logIn("13870000002");
        String unpaid = submit(1).getOrderCode();
        user.book(1, 4, "充值", 100);

        PayVo pay = submit(3);
        assertEquals(3, pay.getPayType());
        assertEquals(45, status(pay.getOrderCode()));

        HttpServiceApi.toPay(activity, unpaid, 1);
        Backend.waitFor(() -> sent(MyBroadReceiveFlag.paySuccess, unpaid));
        assertTrue(sent(MyBroadReceiveFlag.upOrderStatus, unpaid));
        assertEquals(45, status(unpaid));
        assertEquals(100 - 2 * 29.8, user.amount("walletValidAmount"), 0.001);
    }

    @Test
    public void alipayAndWechatAnswerUnpaidAndTheOrderStaysUnpaid() {
        logIn("13870000003");
        final PayVo ali = submit(1);
        assertEquals(1, ali.getPayType());
        Pay.aliPay(activity, ali.getAliPay(), ali.getOrderCode());
        Backend.waitFor(() -> sent(MyBroadReceiveFlag.payFail, ali.getOrderCode()));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());

        final PayVo wx = submit(2);
        assertEquals("wx" + wx.getOrderCode(), wx.getWecahtPay().getPrepayId());
        Pay.wxPay(wx.getWecahtPay(), wx.getOrderCode());
        Backend.waitFor(() -> sent(MyBroadReceiveFlag.payFail, wx.getOrderCode()));

        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        HttpServiceApi.toPay(activity, ali.getOrderCode(), 1);
        Backend.waitFor(() -> sent(MyBroadReceiveFlag.payFail, ali.getOrderCode()));
        assertFalse(sent(MyBroadReceiveFlag.paySuccess, ali.getOrderCode()));
        assertEquals(10, status(ali.getOrderCode()));
        assertEquals(10, status(wx.getOrderCode()));
    }

    @Test
    public void billingAnsweringPaidMarksTheOrderPaidThroughSuccessPay() {
        logIn("13870000004");
        String orderCode = submit(1).getOrderCode();
        PayTask.setPaid(true);
        HttpServiceApi.toPay(activity, orderCode, 1);
        Backend.waitFor(() -> sent(MyBroadReceiveFlag.paySuccess, orderCode));
        assertTrue(sent(MyBroadReceiveFlag.upOrderStatus, orderCode));
        assertEquals(45, status(orderCode));
    }
}
