package com.melnevan.dialeiapp.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.view.shop.OrderDetailActivity;
import com.melnevan.dialeiapp.view.shop.OrderPayActivity;
import com.raltenia.core.json.JsonTools;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import mallserver.MallServer;
import mallserver.User;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class CheckoutTest extends ScreenTestBase {

    @Test
    public void pickUpPaidInFullByBalanceOpensTheOrderAndDeliveryByAlipayStaysUnpaid() {
        String phone = "13900000701";
        login(phone);
        User user = MallServer.get().userByPhone(phone);
        user.book(1, 1, "充值", 100);
        openMain();
        OrderPayActivity pay = checkout(1, "每日坚果礼盒", "39.90");
        assertEquals("-¥39.90", ((Map) rows(pay, R.id.shop_list3).getItem(1)).get("value"));
        assertFalse(pay.findViewById(R.id.pay_type_main).isShown());
        click(pay, R.id.order_address_btn1);
        assertEquals(MallServer.get().seed.getJSONObject("rules").getString("zitiAddress"),
                text(pay.getWindow().getDecorView(), R.id.order_address_value));
        click(pay, R.id.shopcar_submit_order);
        assertEquals("请选择自提时间", toast());
        click(pay, R.id.order_address_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(pay, R.id.shopcar_submit_order);
        assertEquals(OrderDetailActivity.class.getName(), waitStarted().getComponent().getClassName());
        assertEquals(45, user.orders.get(0).getIntValue("status"));
        assertEquals(60.10, user.amount("walletValidAmount"), 0.001);

        user.addresses.add(JSON.parseObject("{addressId:1,name:'张三',phone:'" + phone + "',provinceName:'浙江省',"
                + "cityName:'杭州市',districtName:'西湖区',address:'文三路1号',defaultFlag:1}"));
        OrderPayActivity alipay = checkout(5, "明前西湖龙井", "128.00");
        assertEquals("浙江省 杭州市 西湖区 文三路1号", text(alipay.getWindow().getDecorView(), R.id.order_address_value));
        click(alipay, R.id.select_zfb_btn);
        click(alipay, R.id.shopcar_submit_order);
        Backend.waitFor(() -> "支付未完成".equals(toast()));
        JSONObject order = user.orders.get(0);
        assertEquals(10, order.getIntValue("status"));
        assertEquals(1, order.getIntValue("payType"));
    }

    private static OrderPayActivity checkout(long id, String name, String price) {
        OrderPayActivity pay = open(OrderPayActivity.class, "list1", JsonTools.toJson(Arrays.asList(goods(id, name, price, 1))));
        Backend.waitFor(() -> pay.findViewById(R.id.order_detail_main).isShown());
        return pay;
    }
}
