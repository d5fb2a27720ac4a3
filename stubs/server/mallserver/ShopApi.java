// Part of the shop backend stand-in: config, home page, categories, goods and the inner / abroad shops.
package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class ShopApi {

    static void routes(MallServer s) {
        s.routes.put("/config/getEnv", r -> r.s.seed.getJSONObject("config"));
        s.routes.put("/index/home", ShopApi::home);
        s.routes.put("/commodity/queryByLike", ShopApi::search);
        s.routes.put("/commodity/queryCommodityList", ShopApi::search);
        s.routes.put("/commodity/queryRecommend", r -> {
            List<JSONObject> g = list(r.s, "goods", x -> true);
            g.sort(Comparator.comparingDouble(x -> -x.getDoubleValue("sales")));
            return MallServer.page(g, 1, 6);
        });
        s.routes.put("/commodity/queryCommodity", r -> find(r.s, r.p("id")));
        s.routes.put("/commodityFr/getFenrun", r -> goods(r.s, r.p("commodityId")).getDoubleValue("fenrun"));
        s.routes.put("/commodityClass/findByParentId", r -> MallServer.page(children(r.s, r.i("id", 0)),
                r.i("pageIndex", 1), r.i("pageSize", 100)));
        s.routes.put("/commodity/findByClassId", r -> MallServer.page(list(r.s, "goods",
                g -> inClass(r.s, g.getIntValue("classId"), r.i("id", -1))), r.i("pageIndex", 1), r.i("pageSize", 20)));
        s.routes.put("/index/innerClassBanner", r -> classBanner(r, "inner"));
        s.routes.put("/index/aboardClassBanner", r -> classBanner(r, "aboard"));
        s.routes.put("/index/innerShop", r -> shop(r.s, false));
        s.routes.put("/index/outShop", r -> shop(r.s, true));
    }

    /** The goods, or null if there is none. */
    private static JSONObject find(MallServer s, String id) {
        for (JSONObject g : list(s, "goods", x -> x.getString("commodityId").equals(id))) return g;
        return null;
    }

    static JSONObject goods(MallServer s, String id) {
        JSONObject g = find(s, id);
        if (g == null) throw MallServer.fail("此商品已下架");
        return g;
    }

    private static JSONObject category(MallServer s, int id) {
        for (JSONObject c : list(s, "categories", x -> x.getIntValue("classId") == id)) return c;
        return null;
    }

    /** Whether class {@code id} or a class above it passes the test. */
    private static boolean upFrom(MallServer s, int id, Predicate<JSONObject> test) {
        for (JSONObject c = category(s, id); c != null; c = category(s, c.getIntValue("parentId"))) {
            if (test.test(c)) return true;
        }
        return false;
    }

    /** Whether class {@code id} is {@code ancestor} or lies below it. */
    private static boolean inClass(MallServer s, int id, int ancestor) {
        return upFrom(s, id, c -> c.getIntValue("classId") == ancestor);
    }

    private static List<JSONObject> children(MallServer s, int parent) {
        List<JSONObject> out = list(s, "categories", c -> c.getIntValue("parentId") == parent);
        for (int i = 0; i < out.size(); i++) {
            JSONObject c = (JSONObject) out.get(i).clone();
            c.put("childrenEntities", children(s, c.getIntValue("classId")));
            out.set(i, c);
        }
        return out;
    }

    /**
     * Goods (of the class, if classId != 0) whose name / introduction holds the key, or, within a class, whose class is
     * named by it; sorted, paged.
     */
    private static Object search(MallServer.Req r) {
        int type = r.i("type", 0), classId = r.i("classId", 0), method = r.i("sortMethod", 1);
        String key = r.p("key");
        List<JSONObject> g = list(r.s, "goods", x -> (type == 0 || x.getIntValue("type") == type)
                && (classId == 0 || inClass(r.s, x.getIntValue("classId"), classId))
                && (MallServer.Req.blank(key) || (x.getString("commodityName") + x.getString("introduce")).contains(key)
                || classId != 0 && upFrom(r.s, x.getIntValue("classId"), c -> c.getString("className").equals(key))));
        String field = method == 2 ? "sales" : method == 3 ? "price" : "commodityId";
        Comparator<JSONObject> order = Comparator.comparingDouble(x -> x.getDoubleValue(field));
        g.sort("2".equals(r.p("sortType")) ? order.reversed() : order);
        return MallServer.page(g, r.i("pageIndex", 1), r.i("pageSize", 10));
    }

    /** The shop's banner of the class or of a class above it, else a picture of the class itself. */
    private static Object classBanner(MallServer.Req r, String place) {
        JSONObject c = category(r.s, r.i("classId", -1));
        if (c == null) throw MallServer.fail("分类不存在");
        for (JSONObject b : banners(r.s, place)) {
            if (inClass(r.s, c.getIntValue("classId"), b.getIntValue("classId"))) return b;
        }
        return pic(c.getString("className"), c.getString("classIcon"), c.getString("classId"), 3);
    }

    /** The inner (domestic) or abroad shop page: banners, navs to the classes with sub-classes, recommended goods, goods by section. */
    private static Object shop(MallServer s, boolean aboard) {
        JSONObject c = new JSONObject(true);
        c.put("banners", banners(s, aboard ? "aboard" : "inner"));
        JSONArray navs = new JSONArray();
        for (JSONObject k : list(s, "categories", x -> !children(s, x.getIntValue("classId")).isEmpty())) {
            if (navs.size() < 8) navs.add(pic(k.getString("className"), k.getString("classIcon"), k.getString("classId"), aboard ? 4 : 3));
        }
        c.put("navs", navs);
        List<JSONObject> goods = list(s, "goods", g -> g.getBooleanValue("aboard") == aboard);
        c.put("commendcommoditys", goods.stream().filter(g -> g.getBooleanValue("recommend")).collect(Collectors.toList()));
        for (String section : new String[]{"casual", "fresh", "grain", "tea", "wine", "health", "baby", "special"}) {
            List<JSONObject> in = goods.stream().filter(g -> section.equals(g.getString("section"))).collect(Collectors.toList());
            JSONArray pics = new JSONArray();
            for (JSONObject g : in.subList(0, Math.min(1, in.size()))) {
                pics.add(pic(g.getString("commodityName"), g.getString("mainImg"), g.getString("commodityId"), 1));
            }
            c.put(section + "pics", pics);
            c.put(section + "commoditys", in);
        }
        return c;
    }

    static List<JSONObject> list(MallServer s, String key, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.seed.getJSONArray(key)) {
            if (filter.test((JSONObject) o)) out.add((JSONObject) o);
        }
        return out;
    }

    static List<JSONObject> banners(MallServer s, String place) {
        return list(s, "banners", b -> place.equals(b.getString("place")));
    }

    private static Object home(MallServer.Req r) {
        JSONObject c = (JSONObject) r.s.seed.getJSONObject("home").clone();
        c.put("banners", banners(r.s, "home"));
        c.put("commoditys", list(r.s, "goods", g -> g.getBooleanValue("recommend")));
        JSONArray news = new JSONArray();
        List<JSONObject> goods = list(r.s, "goods", g -> true);
        for (int i = goods.size() - 1; i >= 0 && news.size() < 10; i--) {
            news.add(pic(goods.get(i).getString("commodityName"), goods.get(i).getString("thumbnail"),
                    goods.get(i).getString("commodityId"), 1));
        }
        c.put("newCommoditys", news);
        JSONObject navs = new JSONObject();
        navs.put("content", JSON.toJSONString(c.get("navs")));
        c.put("navs", navs);
        return c;
    }

    /** A picture link: PicInfoEntity / ImgVo / Banner (type 1 = goods id, 2 = URL, 3 = class id, 4 = abroad class id, 5 = abroad shop). */
    static JSONObject pic(String name, String image, String value, int type) {
        JSONObject p = new JSONObject(true);
        p.put("name", name);
        p.put("image", image);
        p.put("value", value);
        p.put("type", type);
        return p;
    }
}
