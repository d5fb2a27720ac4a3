// Part of the shop backend stand-in: config, home page, categories, goods and the inner / abroad shops.
package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class ShopApi {

    static void routes(MallServer s) {
        s.routes.put("/config/getEnv", r -> r.s.seed.getJSONObject("config"));
        s.routes.put("/index/home", ShopApi::home);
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

    /** A picture link: PicInfoEntity / ImgVo / Banner (type 1 = goods id, 2 = URL, 3 = class id, 5 = abroad shop). */
    static JSONObject pic(String name, String image, String value, int type) {
        JSONObject p = new JSONObject(true);
        p.put("name", name);
        p.put("image", image);
        p.put("value", value);
        p.put("type", type);
        return p;
    }
}
