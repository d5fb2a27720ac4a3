/*
 * Checks DBApi's local cart and search-history storage. Cart lines merge by commodity id and the
 * boolean flag keeps two carts apart. The carts follow the saved member id, and the history keeps
 * the newest keys first up to a fixed cap.
 */
package com.melnevan.dialeiapp.model;

import com.melnevan.dialeiapp.bean.shop.Commodity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DBApiTest {

    private static Commodity goods(long id) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(id);
        return commodity;
    }

    @Test
    public void cartCountsSameGoodsOnceAndKeepsCashPointsAndMembersApart() {
        DBApi.addCommodity(goods(1), false);
        DBApi.addCommodity(goods(1), false);
        DBApi.addCommodity(goods(11), true);
        assertEquals(1, DBApi.getCommodity(false).size());
        assertEquals(2, DBApi.getCommodity(false).get(0).getNum());
        assertEquals(11, DBApi.getCommodity(true).get(0).getCommodityId());
        // The count sums quantities across both carts: two of id 1 plus one of id 11 make 3.
        assertEquals(3, DBApi.getCommodityCount());

        DBApi.saveMemberId("1001");
        // A new member id switches to an empty cart. Saving an empty id switches back, and the
        // earlier count of 3 is untouched by the goods added for 1001.
        assertEquals(0, DBApi.getCommodityCount());
        DBApi.addCommodity(goods(2), false);
        DBApi.saveMemberId("");
        assertEquals(3, DBApi.getCommodityCount());

        DBApi.saveCommodity(new ArrayList<Commodity>(), false);
        assertEquals(0, DBApi.getCommodity(false).size());
        // Saving an empty list clears only the false cart. The single item of id 11 in the true
        // cart remains.
        assertEquals(1, DBApi.getCommodityCount());
    }

    @Test
    public void searchHistoryKeepsNewestFirstUpToItsLimit() {
        for (int i = 1; i <= 15; i++) {
            DBApi.saveHistoryKey("key" + i);
        }
        DBApi.saveHistoryKey("");
        List<String> keys = DBApi.getHistoryKeys();
        // Sixteen saves end with 11 entries, key15 down to key5. The empty key is not at the
        // front, and the oldest keys have been dropped.
        assertEquals(11, keys.size());
        assertEquals("key15", keys.get(0));
        assertEquals("key5", keys.get(10));
    }
}
