package com.melnevan.dialeiapp.view;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.view.shop.OrderPayActivity;

import org.junit.Test;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CartTest extends ScreenTestBase {

    @Test
    public void plusMinusSelectAllCheckoutAndClearWithConfirm() {
        login("13900000601");
        MainActivity main = openMain();
        DBApi.addCommodity(goods(1, "每日坚果礼盒", "39.90", 1), false);
        DBApi.addCommodity(goods(2, "手工黄油曲奇", "19.90", 1), false);
        DBApi.addCommodity(goods(11, "不锈钢保温杯", "300", 2), true);
        click(main, R.id.main_bottom_btn3);
        View total = main.findViewById(R.id.submit_order_main);
        View nuts = item(main, R.id.shopcar_list1, 1), cookies = item(main, R.id.shopcar_list1, 2);

        click(nuts.findViewById(R.id.shopcar_add));
        assertEquals(2, DBApi.getCommodity(false).get(0).getNum());
        click(nuts.findViewById(R.id.shopcar_select_btn));
        assertEquals("¥79.80现金", text(total, R.id.shopcar_totalprice));
        click(cookies.findViewById(R.id.shopcar_reduce));
        assertEquals(1, DBApi.getCommodity(false).size());
        click(main, R.id.shopcar_selectall);
        assertEquals("¥79.80现金+300.00积分", text(total, R.id.shopcar_totalprice));

        click(main, R.id.shopcar_submit_order);
        Intent pay = started();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("list1").contains("每日坚果礼盒") && pay.getStringExtra("list2").contains("不锈钢保温杯"));
        assertEquals("¥79.80现金+300.00积分", pay.getStringExtra("sum"));

        click(main, R.id.shopcar_clean);
        sure();
        assertEquals(0, DBApi.getCommodityCount());
        assertTrue(main.findViewById(R.id.tuijian_main).isShown());
        Backend.waitFor(() -> ((AbsListView) main.findViewById(R.id.tuijian_shop)).getAdapter().getCount() == 6);
    }

    private static View item(MainActivity main, int list, int position) {
        return ((ListView) main.findViewById(list)).getChildAt(position);
    }
}
