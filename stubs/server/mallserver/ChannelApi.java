// Part of the shop backend stand-in: the team2 channels (categories with children, goods of a category with
// paging, the banner of a category, the inner and the abroad shop pages).
package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class ChannelApi {
    static final String[] SECTIONS = {"casual", "fresh", "grain", "tea", "wine", "health", "baby", "special"};

    static void routes(MallServer s) {
        s.routes.put("/commodityClass/findByParentId", r -> children(r.s, r.i("id", 0)));
        s.routes.put("/commodity/findByClassId", r -> MallServer.page(
                ShopApi.list(r.s, "goods", g -> within(r.s, g.getIntValue("classId"), r.i("id", 0))),
                r.i("pageIndex", 1), r.i("pageSize", 20)));
        s.routes.put("/index/innerClassBanner", r -> classBanner(r, "inner"));
        s.routes.put("/index/aboardClassBanner", r -> classBanner(r, "aboard"));
        s.routes.put("/index/innerShop", r -> shop(r.s, false));
        s.routes.put("/index/outShop", r -> shop(r.s, true));
    }

    /** The classes under {@code parentId}, each with its own children (childrenEntities). */
    static List<JSONObject> children(MallServer s, int parentId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : ShopApi.list(s, "categories", c -> c.getIntValue("parentId") == parentId)) {
            JSONObject e = (JSONObject) c.clone();
            e.put("status", 0);
            e.put("childrenEntities", children(s, c.getIntValue("classId")));
            out.add(e);
        }
        return out;
    }

    private static JSONObject category(MallServer s, int classId) {
        List<JSONObject> c = ShopApi.list(s, "categories", x -> x.getIntValue("classId") == classId);
        return c.isEmpty() ? null : c.get(0);
    }

    /** Whether {@code classId} is {@code ancestor} or lies below it. */
    static boolean within(MallServer s, int classId, int ancestor) {
        for (JSONObject c = category(s, classId); c != null; c = category(s, c.getIntValue("parentId"))) {
            if (c.getIntValue("classId") == ancestor) return true;
        }
        return false;
    }

    /** The banner of the class or of its nearest parent that has one, for the inner or abroad shop. */
    private static JSONObject classBanner(MallServer.Req r, String place) {
        for (JSONObject c = category(r.s, r.i("classId", 0)); c != null; c = category(r.s, c.getIntValue("parentId"))) {
            int id = c.getIntValue("classId");
            for (JSONObject b : ShopApi.banners(r.s, place)) {
                if (b.getIntValue("classId") == id) return ShopApi.pic(c.getString("className"), b.getString("image"), b.getString("value"), b.getIntValue("type"));
            }
        }
        return null;
    }

    /** A shop page: banners, navs to the classes that have children (type 3 inner, 4 abroad), featured goods, sections. */
    private static JSONObject shop(MallServer s, boolean aboard) {
        String place = aboard ? "aboard" : "inner";
        JSONObject c = new JSONObject(true);
        c.put("banners", ShopApi.banners(s, place));
        JSONArray navs = new JSONArray();
        for (JSONObject k : ShopApi.list(s, "categories", k -> !children(s, k.getIntValue("classId")).isEmpty())) {
            if (navs.size() < (aboard ? 4 : 8)) navs.add(ShopApi.pic(k.getString("className"), k.getString("classIcon"), k.getString("classId"), aboard ? 4 : 3));
        }
        c.put("navs", navs);
        c.put("commendcommoditys", ShopApi.list(s, "goods", g -> g.getBooleanValue("recommend")));
        for (String key : SECTIONS) {
            c.put(key + "pics", ShopApi.banners(s, key));
            c.put(key + "commoditys", ShopApi.list(s, "goods", g -> key.equals(g.getString("section")) && g.getBooleanValue("aboard") == aboard));
        }
        return c;
    }
}
