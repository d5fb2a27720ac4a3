/*
 * Covers search from hot words, the goods list's sorting and paging, the goods detail screen with
 * its cart limit and buy-now, a withdrawn goods, and a detail whose load fails. Backend.answering
 * replaces the answer of one server path while its block runs, which lets a test force an empty
 * page or a server error. The cart is read and written through DBApi, the same store the detail
 * screen adds to.
 */
package com.melnevan.dialeiapp.view;

import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSONArray;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.bean.shop.Commodity;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.view.shop.OrderPayActivity;
import com.melnevan.dialeiapp.view.shop.ShopCarActivity;
import com.melnevan.dialeiapp.view.shop.ShopDetailActivity;
import com.melnevan.dialeiapp.view.shop.ShopListActivity;
import com.melnevan.dialeiapp.view.shop.ShopSearchActivity;

import org.junit.Test;

import java.util.List;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShopTest extends ScreenTestBase {

    @Test
    public void hotWordSearchThenTheListSortsAndPages() {
        MainActivity main = openMain();
        click(main, R.id.main1_search_btn);
        ShopSearchActivity search = follow(ShopSearchActivity.class);
        GridView hot = search.findViewById(R.id.shop_search_item1);
        // The grid shows 5 hot words. Tapping position 1 searches 龙井, which finds one goods and
        // becomes the only history key.
        assertEquals(5, hot.getAdapter().getCount());
        click(hot.getAdapter().getView(1, null, hot));
        ShopListActivity list = follow(ShopListActivity.class);
        Backend.waitFor(() -> rows(list, R.id.normal_listview).getCount() == 1);
        assertEquals("明前西湖龙井", name(list, 0));
        assertEquals("[龙井]", DBApi.getHistoryKeys().toString());

        // The unfiltered list's first page holds 10 rows.
        ShopListActivity all = open(ShopListActivity.class);
        Backend.waitFor(() -> rows(all, R.id.normal_listview).getCount() == 10);
        // While queryByLike answers an empty array, tapping more adds nothing and hides the
        // footer, so rows stay at 10 and the empty view stays hidden.
        Backend.answering("/commodity/queryByLike", own -> r -> new JSONArray(), () -> {
            more(all.findViewById(R.id.normal_listview));
            Backend.waitFor(() -> footer(all.findViewById(R.id.normal_listview)).getVisibility() == View.GONE);
        });
        assertEquals(10, rows(all, R.id.normal_listview).getCount());
        assertFalse(all.findViewById(R.id.shop_isnull).isShown());
        click(all, R.id.shop_list_car_btn);
        started(ShopCarActivity.class);
        // Each tap on sort3 flips the order, so a different goods comes first. After that, more
        // brings a second page for 12 rows.
        click(all, R.id.shoplist_sort3_btn);
        Backend.waitFor(() -> "手工黄油曲奇".equals(name(all, 0)));
        click(all, R.id.shoplist_sort3_btn);
        Backend.waitFor(() -> "不锈钢保温杯".equals(name(all, 0)));
        more(all.findViewById(R.id.normal_listview));
        Backend.waitFor(() -> rows(all, R.id.normal_listview).getCount() == 12);
    }

    @Test
    public void detailShowsCashBackAddsToTheCartWithinItsLimitAndBuysNow() {
        login("13900000502");
        openMain();
        ShopDetailActivity detail = open(ShopDetailActivity.class, "id", "11");
        View screen = detail.getWindow().getDecorView();
        // The cash-back view may be built only after the goods load, so it is checked for null
        // before isShown.
        Backend.waitFor(() -> screen.findViewById(R.id.fenrun_main) != null && screen.findViewById(R.id.fenrun_main).isShown());
        assertEquals("您的好友购买本商品,您将获得5.0元返现奖励,快去分享推广吧", text(screen, R.id.fenrun_tx));
        assertEquals("300.00积分", text(screen, R.id.shop_detail_price));
        click(detail, R.id.shop_detail_gocar);
        started(ShopCarActivity.class);

        click(detail, R.id.shop_detail_addshopcar);
        assertEquals("添加成功", toast());
        assertEquals("1", text(screen, R.id.shopcar_num));
        List<Commodity> cart = DBApi.getCommodity(true);
        // Setting the cart entry's count to 99 in the store makes the next add hit the limit and
        // be refused.
        cart.get(0).setNum(99);
        DBApi.saveCommodity(cart, true);
        click(detail, R.id.shop_detail_addshopcar);
        assertEquals("购物车满了,请删掉一些再添加", toast());
        click(detail, R.id.shop_detail_buy);
        // Buy now passes the goods to checkout in the list2 extra.
        assertTrue(follow(OrderPayActivity.class).getIntent().getStringExtra("list2").contains("不锈钢保温杯"));
    }

    @Test
    public void aWithdrawnGoodsClosesItsDetail() {
        // Id 99 makes the screen finish itself with the withdrawn toast.
        ShopDetailActivity detail = open(ShopDetailActivity.class, "id", "99");
        Backend.waitFor(detail::isFinishing);
        assertEquals("此商品已下架", toast());
    }

    @Test
    public void buyAndAddToCartWaitForTheGoods() {
        // Here queryCommodity throws, so the detail never gets its goods. Buy and add must then do
        // nothing: no screen is started and the cart stays at 0.
        Backend.answering("/commodity/queryCommodity", own -> r -> { throw new IllegalStateException("down"); }, () -> {
            ShopDetailActivity detail = open(ShopDetailActivity.class, "id", "11");
            Backend.waitFor(() -> "服务器异常".equals(toast()));
            click(detail, R.id.shop_detail_buy);
            click(detail, R.id.shop_detail_addshopcar);
        });
        assertNull(started());
        assertEquals(0, DBApi.getCommodityCount());
    }

    private static String name(ShopListActivity list, int row) {
        return ((Commodity) rows(list, R.id.normal_listview).getItem(row)).getCommodityName();
    }
}
