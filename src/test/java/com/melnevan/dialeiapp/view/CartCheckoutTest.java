/*
 * Exercises the cart tab and the order payment screen against the test backend. Goods go straight
 * into the local cart store through DBApi, split into cash goods and a points good. The cart tab
 * then edits counts, selection and totals, hands both lists and the sum to OrderPayActivity, and
 * clears with a confirm. Other tests recreate the cart screen and its fragment to check for
 * duplicated rows, close it while the recommendation request is held, pay from the wallet or leave
 * an order unpaid, and strip balances from the wallet answer. Backend.answering swaps one
 * endpoint's handler while a block runs, with own giving the usual answer.
 */
package com.melnevan.dialeiapp.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okhttputils.OkHttpUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.view.shop.OrderDetailActivity;
import com.melnevan.dialeiapp.view.shop.OrderPayActivity;
import com.melnevan.dialeiapp.view.shop.ShopCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import mallserver.MallServer;
import mallserver.User;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 6 and 7: the cart and the checkout. */
public class CartCheckoutTest extends ScreenTestBase {

    @Test
    public void plusMinusSelectAllCheckoutAndClearWithConfirm() {
        login("13900000601");
        MainActivity main = openMain();
        DBApi.addCommodity(goods(1, "每日坚果礼盒", "39.90", 1), false);
        DBApi.addCommodity(goods(2, "手工黄油曲奇", "19.90", 1), false);
        // The true flag puts this good in the second, points list; its price of 300 shows as
        // 300.00积分.
        DBApi.addCommodity(goods(11, "不锈钢保温杯", "300", 2), true);
        click(main, R.id.main_bottom_btn3);
        View total = main.findViewById(R.id.submit_order_main);
        // Children 1 and 2 of the first list are the two cash goods, in the order they were added.
        View nuts = item(main, R.id.shopcar_list1, 1), cookies = item(main, R.id.shopcar_list1, 2);

        // One tap raises the nuts from 1 to 2, and the count is stored in DBApi at once.
        click(nuts.findViewById(R.id.shopcar_add));
        assertEquals(2, DBApi.getCommodity(false).get(0).getNum());
        click(nuts.findViewById(R.id.shopcar_select_btn));
        // Only the nuts are selected: 2 × 39.90 = 79.80.
        assertEquals("¥79.80现金", text(total, R.id.shopcar_totalprice));
        // Reducing the cookies below 1 removes them from the cart rather than keeping a count of
        // zero.
        click(cookies.findViewById(R.id.shopcar_reduce));
        assertEquals(1, DBApi.getCommodity(false).size());
        click(main, R.id.shopcar_selectall);
        // Select all adds the points good, so the total joins both currencies.
        assertEquals("¥79.80现金+300.00积分", text(total, R.id.shopcar_totalprice));

        // The intent splits goods as the cart does, list1 cash and list2 points, with the same sum
        // text.
        click(main, R.id.shopcar_submit_order);
        Intent pay = started(OrderPayActivity.class);
        assertTrue(pay.getStringExtra("list1").contains("每日坚果礼盒") && pay.getStringExtra("list2").contains("不锈钢保温杯"));
        assertEquals("¥79.80现金+300.00积分", pay.getStringExtra("sum"));

        click(main, R.id.shopcar_clean);
        sure();
        assertEquals(0, DBApi.getCommodityCount());
        // An empty cart shows the recommendation block, which loads 6 goods.
        assertTrue(main.findViewById(R.id.tuijian_main).isShown());
        Backend.waitFor(() -> ((AbsListView) main.findViewById(R.id.tuijian_shop)).getAdapter().getCount() == 6);
    }

    private static View item(MainActivity main, int list, int position) {
        // getChildAt counts only the views laid out on screen, so the positions must be visible.
        return ((ListView) main.findViewById(list)).getChildAt(position);
    }

    @Test
    public void cartScreenRecreatedOrGivenANewViewListsItsGoodsOnce() {
        login("13900000611");
        DBApi.addCommodity(goods(1, "每日坚果礼盒", "39.90", 1), false);
        ActivityController<ShopCarActivity> car = Robolectric.buildActivity(ShopCarActivity.class).setup();
        // The child count of shopcar_main after recreate shows whether the goods view was added
        // twice; one child means it was not.
        car.recreate();
        idle();
        assertEquals(1, ((ViewGroup) car.get().findViewById(R.id.shopcar_main)).getChildCount());

        FragmentManager fragments = car.get().getSupportFragmentManager();
        Fragment cart = fragments.getFragments().get(0);
        // Detach then attach destroys and rebuilds the fragment's view on the same instance, and
        // the list must be filled from the store without duplicated rows.
        fragments.beginTransaction().detach(cart).commitNow();
        fragments.beginTransaction().attach(cart).commitNow();
        assertEquals(1, rows(car.get(), R.id.shopcar_list1).getCount());
    }

    @Test
    public void cartClosedBeforeTheRecommendationsAnswerIgnoresThem() {
        login("13900000621");
        // The latch holds the recommendation answer until the screen has been destroyed.
        CountDownLatch left = new CountDownLatch(1);
        Backend.answering("/commodity/queryRecommend", own -> r -> {
            left.await();
            return own.answer(r);
        }, () -> {
            // Runs the whole lifecycle to destroy while the request is still waiting.
            Robolectric.buildActivity(ShopCarActivity.class).setup().pause().stop().destroy();
            left.countDown();
            // Waits until OkHttp has no call running, so the late answer has been delivered, then
            // idles to run any callback it posted. An exception there fails the test.
            Backend.waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            idle();
        });
    }

    @Test
    public void pickUpPaidInFullByBalanceOpensTheOrderAndDeliveryByAlipayStaysUnpaid() {
        // The second argument sets the wallet balance, as the later 60.10 = 100 − 39.90 shows.
        User user = user("13900000701", 100);
        openMain();
        OrderPayActivity pay = checkout(goods(1, "每日坚果礼盒", "39.90", 1));
        // Row 1 of the summary list is the balance deduction, which is the whole price because 100
        // covers 39.90.
        assertEquals("-¥39.90", ((Map) rows(pay, R.id.shop_list3).getItem(1)).get("value"));
        // With the balance covering the total, no payment method is offered.
        assertFalse(pay.findViewById(R.id.pay_type_main).isShown());
        click(pay, R.id.order_address_btn1);
        // Pick-up shows the address set in the seed rules.
        assertEquals(MallServer.get().seed.getJSONObject("rules").getString("zitiAddress"),
                text(pay, R.id.order_address_value));
        click(pay, R.id.shopcar_submit_order);
        assertEquals("请选择自提时间", toast());
        click(pay, R.id.order_address_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Computing tomorrow from the clock keeps the test from fixing a date.
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(pay, R.id.shopcar_submit_order);
        follow(OrderDetailActivity.class);
        // New orders sit at index 0, and 45 is the status the server gives this paid pick-up
        // order.
        assertEquals(45, user.orders.get(0).getIntValue("status"));
        assertEquals(60.10, user.amount("walletValidAmount"), 0.001);

        user.addresses.add(JSON.parseObject("{addressId:1,name:'张三',phone:'" + user.phone() + "',provinceName:'浙江省',"
                + "cityName:'杭州市',districtName:'西湖区',address:'文三路1号',defaultFlag:1}"));
        // 128.00 is more than the remaining 60.10, and the default address fills the delivery
        // field.
        OrderPayActivity alipay = checkout(goods(5, "明前西湖龙井", "128.00", 1));
        assertEquals("浙江省 杭州市 西湖区 文三路1号", text(alipay, R.id.order_address_value));
        click(alipay, R.id.select_zfb_btn);
        click(alipay, R.id.shopcar_submit_order);
        // The Alipay payment does not complete here, and the screen says so.
        Backend.waitFor(() -> "支付未完成".equals(toast()));
        JSONObject order = user.orders.get(0);
        // The order stays at status 10, with payType 1 recording the Alipay choice.
        assertEquals(10, order.getIntValue("status"));
        assertEquals(1, order.getIntValue("payType"));
    }

    @Test
    public void checkoutWithoutBalancesInTheAnswerCountsThemZero() {
        login("13900000711");
        Backend.answering("/appUser/getWalletAndAddress", own -> r -> {
            // own.answer gives the usual answer, and only its two balance fields are removed.
            JSONObject c = (JSONObject) own.answer(r);
            c.remove("walletValidAmount");
            c.remove("integralAmount");
            return c;
        }, () -> {
            OrderPayActivity pay = checkout(goods(1, "每日坚果礼盒", "39.90", 1));
            // Missing balances count as zero: nothing is deducted, the full 39.90 is due in cash,
            // and so the payment method block shows.
            assertEquals("¥ 39.90 现金", text(pay, R.id.shop_totalprice));
            assertTrue(pay.findViewById(R.id.pay_type_main).isShown());
        });
    }
}
