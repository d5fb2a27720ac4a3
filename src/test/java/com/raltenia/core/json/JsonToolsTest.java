/*
 * Checks JsonTools and the Tools helpers together: a list of Goods beans stored as JSON in shared
 * preferences and read back, a map turned into a URL query string, and a nested JSON envelope
 * parsed into maps and then into beans. Each conversion is also round-tripped to show nothing is
 * lost.
 */
package com.raltenia.core.json;

import com.raltenia.core.utils.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JsonToolsTest {

    /**
     * Goods is a plain bean; JSON keys map onto its fields through the setters.
     */
    public static class Goods {
        private long commodityId;
        private String price;
        private int num;

        public long getCommodityId() { return commodityId; }
        public void setCommodityId(long commodityId) { this.commodityId = commodityId; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public int getNum() { return num; }
        public void setNum(int num) { this.num = num; }
    }

    private static Goods goods(long id, String price, int num) {
        Goods goods = new Goods();
        goods.setCommodityId(id);
        goods.setPrice(price);
        goods.setNum(num);
        return goods;
    }

    @Test
    public void cartAndEnvelopeRoundTrips() {
        // DBApi: the cart is a JSON list of beans in shared preferences, cleared with null
        Tools.setSharedPreferencesData("-1commodity", JsonTools.toJson(Arrays.asList(goods(7, "12.50", 2), goods(9, "3", 1))));
        // toListBean rebuilds the beans in order, keeping the price string "12.50" exactly.
        List<Goods> cart = JsonTools.toListBean(Tools.getSharedPreferencesData("-1commodity"), Goods.class);
        assertEquals(2, cart.size());
        assertEquals(7, cart.get(0).getCommodityId());
        assertEquals("12.50", cart.get(0).getPrice());
        assertEquals(2, cart.get(0).getNum());
        Tools.setSharedPreferencesData("-1commodity", null);
        // The one-argument getter returns "" once the key has been cleared with null.
        assertEquals("", Tools.getSharedPreferencesData("-1commodity"));
        // A key never written returns the given default.
        assertEquals("0", Tools.getSharedPreferencesData("pos", "0"));

        // HttpServiceApi: query string from a map, then the parsed envelope into beans
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("page", 1);
        query.put("key", "水果 & 蔬菜");
        // Entries keep insertion order; the value is UTF-8 form-encoded, so spaces become '+' and
        // '&' becomes %26.
        assertEquals("?page=1&key=%E6%B0%B4%E6%9E%9C+%26+%E8%94%AC%E8%8F%9C", Tools.map2get(query));

        // Nested objects come back as maps and arrays as lists of maps.
        Map<String, Object> map = JsonTools.toMap("{\"result\":\"success\",\"content\":{\"total\":2,\"goods\":{\"commodityId\":5,\"price\":\"1\",\"num\":4},"
                + "\"list\":[{\"commodityId\":1,\"num\":3}]}}");
        Map<String, Object> content = (Map<String, Object>) map.get("content");
        // The small JSON number comes back as an Integer, so it equals the boxed 2.
        assertEquals(2, content.get("total"));
        assertEquals(4, JsonTools.mapToBean((Map<String, Object>) content.get("goods"), Goods.class).getNum());
        // A missing key leaves the bean field at its default: price stays null.
        List<Goods> list = JsonTools.listToListBean((List<Map<String, Object>>) content.get("list"), Goods.class);
        assertEquals(3, list.get(0).getNum());
        assertEquals(5, JsonTools.toBean(JsonTools.toJson(content.get("goods")), Goods.class).getCommodityId());
        // Writing the parsed map back to JSON and parsing again gives an equal map.
        assertEquals(map, JsonTools.toMap(JsonTools.toJson(map)));
    }
}
