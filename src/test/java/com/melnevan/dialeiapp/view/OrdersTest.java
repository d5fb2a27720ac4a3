/*
 * Covers the order list's tabs with paging, cancel, pay, confirm receipt and buy-again, plus the
 * after-sales list, apply and detail screens. Orders are placed by ScreenTestBase.order straight
 * through the HTTP API, not through checkout. Each test waits on the server's user.orders before
 * opening a screen, because submission completes asynchronously. The order list holds one fragment
 * per tab; tab finds the visible one, and rows, row, footer and more work on its ListView without
 * the pull header. Statuses read back from user.orders are the server's numbers, such as -10 after
 * cancel and 80 after confirm.
 */
package com.melnevan.dialeiapp.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.bean.shop.Commodity;
import com.melnevan.dialeiapp.view.shop.OrderDetailActivity;
import com.melnevan.dialeiapp.view.shop.OrderListActivity;
import com.melnevan.dialeiapp.view.shop.OrderPayActivity;
import com.melnevan.dialeiapp.view.shop.OrderShDetailActivity;
import com.melnevan.dialeiapp.view.shop.OrderShEditActivity;
import com.melnevan.dialeiapp.view.shop.OrderShListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mallserver.User;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 9 and 10: orders and after-sales. */
public class OrdersTest extends ScreenTestBase {

    @Test
    public void byStatusWithPagingCancelPayLaterConfirmDetailAndBuyAgain() {
        // The wallet gets 40, and a second booking of 80 goes to account 2. The first order mixes
        // a type 1 goods at 39.90 with a type 2 goods at 80.
        User user = user("13900000901", 40);
        user.book(2, 1, "充值", 80);
        openMain();
        order(goods(1, "", "39.90", 1), goods(12, "", "80", 2));
        Backend.waitFor(() -> user.orders.size() == 1);
        // Eleven orders in all overflow one page: the first load shows 10 and the footer brings
        // the 11th, so a page holds 10 rows.
        for (int i = 0; i < 10; i++) order(goods(3, "", "29.80", 1));
        Backend.waitFor(() -> user.orders.size() == 11);

        OrderListActivity orders = open(OrderListActivity.class);
        Backend.waitFor(() -> rows(tab(orders)).getCount() == 10);
        more(tab(orders));
        Backend.waitFor(() -> rows(tab(orders)).getCount() == 11);

        // Tab 2 holds the ten 29.80 orders and tab 3 only the first order. 40 in the wallet covers
        // the first 39.90 but leaves 0.10, which covers no 29.80.
        click(orders, R.id.orderlist_btn2);
        Backend.waitFor(() -> rows(tab(orders)).getCount() == 10);
        click(row(tab(orders), 0).findViewById(R.id.cancle_order));
        sure();
        Backend.waitFor(() -> rows(tab(orders)).getCount() == 9);
        // user.orders lists the newest first, like the tab's rows, so index 0 is the row just
        // cancelled, now -10 and gone from the tab (10 to 9).
        assertEquals(-10, user.orders.get(0).getIntValue("status"));
        click(row(tab(orders), 0).findViewById(R.id.sure_pay));
        Backend.waitFor(() -> "支付未完成".equals(toast()));
        // A payment that is not completed leaves the next order at status 10.
        assertEquals(10, user.orders.get(1).getIntValue("status"));

        click(orders, R.id.orderlist_btn3);
        Backend.waitFor(() -> rows(tab(orders)).getCount() == 1);
        click(row(tab(orders), 0).findViewById(R.id.order_list_item_main));
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        Backend.waitFor(() -> detail.findViewById(R.id.sure_order).isShown());
        assertEquals("待收货", text(detail, R.id.order_detail_status_tx));
        click(detail, R.id.sure_order);
        sure();
        // Index 10 is the oldest order, the first one placed, which confirming turns to status 80.
        Backend.waitFor(() -> user.orders.get(10).getIntValue("status") == 80);
        click(detail, R.id.go_shop);
        OrderPayActivity pay = follow(OrderPayActivity.class);
        // Buy again opens checkout with the type 1 goods in shop_list1 and the type 2 goods in
        // shop_list2.
        assertEquals("每日坚果礼盒", ((Commodity) rows(pay, R.id.shop_list1).getItem(0)).getCommodityName());
        assertEquals("环保购物袋", ((Commodity) rows(pay, R.id.shop_list2).getItem(0)).getCommodityName());
    }

    /**
     * Returns the visible fragment's list, or null when none is visible, so it must be called
     * after a tab switch has been idled.
     */
    private static ListView tab(OrderListActivity orders) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return (ListView) f.getView().findViewById(R.id.normal_listview);
        }
        return null;
    }

    @Test
    public void anEmptyPageEndsLoadMoreAndEmptiesARefreshedTab() {
        User user = login("13900000911");
        openMain();
        for (int i = 0; i < 10; i++) order(goods(3, "", "29.80", 1));
        Backend.waitFor(() -> user.orders.size() == 10);
        // The extra index 1 opens the screen on its second tab.
        OrderListActivity orders = open(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("index", 1));
        ListView list = tab(orders);
        Backend.waitFor(() -> rows(list).getCount() == 10);
        // The next page is empty, so the toast shows and the footer hides. The empty view stays
        // hidden because the ten rows remain.
        more(list);
        Backend.waitFor(() -> "此分类暂时没有数据".equals(toast()));
        assertEquals(View.GONE, footer(list).getVisibility());
        assertFalse(orders.findViewById(R.id.order_isnull).isShown());

        // Status 45 on the server moves every order out of this tab, so the refresh returns no
        // rows and the empty view shows.
        for (JSONObject o : user.orders) o.put("status", 45);
        pullDown(orders, R.id.normal_listview);
        Backend.waitFor(() -> rows(list).getCount() == 0);
        assertTrue(orders.findViewById(R.id.order_isnull).isShown());
    }

    @Test
    public void buyAgainInTheListTakesThatOrdersGoodsOnly() {
        User user = login("13900000921");
        user.book(2, 1, "充值", 80);
        openMain();
        order(goods(1, "", "39.90", 1), goods(12, "", "80", 2));
        Backend.waitFor(() -> user.orders.size() == 1);
        order(goods(3, "", "29.80", 1));
        Backend.waitFor(() -> user.orders.size() == 2);
        OrderListActivity orders = open(OrderListActivity.class);
        Backend.waitFor(() -> rows(tab(orders)).getCount() == 2);
        // Row 1 is the older, mixed order, and its buy-again intent carries list2. Row 0 has only
        // type 1 goods and no list2 extra.
        click(row(tab(orders), 1).findViewById(R.id.go_shop));
        assertTrue(waitStarted().hasExtra("list2"));
        click(row(tab(orders), 0).findViewById(R.id.go_shop));
        assertNull(waitStarted().getStringExtra("list2"));
    }

    @Test
    public void recreatedOrderListShowsOneList() {
        login("13900000931");
        // Only login is done here, no launcher, so the screen starts with just a token.
        ActivityController<OrderListActivity> orders = Robolectric.buildActivity(OrderListActivity.class).setup();
        orders.recreate();
        idle();
        assertEquals(1, ((ViewGroup) orders.get().findViewById(R.id.order_fragment)).getChildCount());
    }

    @Test
    public void listApplyWithAReasonAndDetail() {
        // 100 covers this order's 39.90 + 29.80 = 69.70.
        User user = user("13900001001", 100);
        openMain();
        order(goods(1, "", "39.90", 1), goods(3, "", "29.80", 1));
        Backend.waitFor(() -> user.orders.size() == 1);

        OrderShListActivity list = open(OrderShListActivity.class);
        Backend.waitFor(() -> rows(list, R.id.normal_listview).getCount() == 1);
        click(goods(list, 0).findViewById(R.id.sh_item_sqsh));
        OrderShEditActivity apply = follow(OrderShEditActivity.class);
        assertEquals("每日坚果礼盒", text(apply, R.id.shop_list_name));
        // After picking a return, sure opens an in-screen dialog. Confirming it without a reason
        // is refused with a toast.
        click(apply, R.id.order_sh_edit_th);
        click(apply, R.id.sure_btn);
        assertTrue(apply.findViewById(R.id.order_sh_edit_dialog_main).isShown());
        click(apply, R.id.order_sh_edit_dialog_sure);
        assertEquals("请填写退换货理由", toast());
        type(apply, R.id.editText, "包装破损");
        click(apply, R.id.order_sh_edit_dialog_sure);
        Backend.waitFor(apply::isFinishing);
        assertEquals("您的申请已提交给后台,请保持电话畅通", toast());

        // The refresh makes the list show the new application, whose status reads 未处理.
        pullDown(list, R.id.normal_listview);
        Backend.waitFor(() -> "未处理".equals(text(goods(list, 0), R.id.sh_status)));
        click(goods(list, 0).findViewById(R.id.shop_list_item_main));
        OrderShDetailActivity detail = follow(OrderShDetailActivity.class);
        Backend.waitFor(() -> "退货".equals(text(detail, R.id.shdetail_type)));
        assertEquals("包装破损", text(detail, R.id.shdetail_remark));
    }

    /**
     * Row 0 of the outer list is the only order, and position picks a goods row inside its nested
     * sh_commodity_list.
     */
    private static View goods(OrderShListActivity list, int position) {
        return row((ListView) row((ListView) list.findViewById(R.id.normal_listview), 0).findViewById(R.id.sh_commodity_list), position);
    }
}
