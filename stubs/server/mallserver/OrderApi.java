// Part of the shop backend stand-in: orders, their payment hand-off (Alipay / WeChat order data, or paid at once
// from wallet balance and points) and after-sales requests. Statuses as OrderStatusType: 10 待支付, 30 支付完成,
// 45 待收货 (the stand-in's shop ships a paid order at once), 80 完成, -10 取消.
package mallserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static mallserver.MallServer.fail;

class OrderApi {

    static void routes(MallServer s) {
        s.routes.put("/order/saveOrder", OrderApi::save);
        s.routes.put("/pay/toPay", r -> {
            User u = r.user();
            JSONObject o = order(u, r.p("id"));
            if (o.getIntValue("status") != 10) throw fail("该订单不是待支付订单");
            return pay(r.s, u, o);
        });
        s.routes.put("/order/updateStatus", OrderApi::updateStatus);
        s.routes.put("/order/findAll", r -> MallServer.page(r.user().orders, r.i("pageIndex", 1), r.i("pageSize", 10)));
        s.routes.put("/order/findByStatus", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : r.user().orders) {
                if (o.getIntValue("status") == r.i("id", 0)) list.add(o);
            }
            return MallServer.page(list, r.i("pageIndex", 1), r.i("pageSize", 10));
        });
        s.routes.put("/order/findOne", r -> order(r.user(), r.p("id")));
        s.routes.put("/postService/addPostSaleServiceReq", OrderApi::addService);
        s.routes.put("/postService/getServiceList", OrderApi::services);
        s.routes.put("/postService/getPostSaleServiceReq", r -> {
            for (JSONObject x : r.user().services) {
                if (x.getString("orderCode").equals(r.p("orderCode"))
                        && x.getString("commodityId").equals(r.p("commodityId"))) return x;
            }
            throw fail("售后申请不存在");
        });
    }

    static JSONObject order(User u, String code) {
        for (JSONObject o : u.orders) {
            if (o.getString("orderCode").equals(code)) return o;
        }
        throw fail("订单不存在");
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
    }

    private static void status(JSONObject o, int status) {
        JSONObject e = new JSONObject();
        e.put("status", status);
        e.put("datetime", String.valueOf(System.currentTimeMillis()));
        o.getJSONArray("orderStatus").add(e);
        o.put("status", status);
    }

    private static void message(MallServer s, User u, JSONObject o, String title) {
        JSONObject m = new JSONObject(true);
        m.put("type", 0);
        m.put("messageId", Integer.parseInt(s.nextId()));
        m.put("sourceId", o.getString("orderCode"));
        m.put("title", title);
        m.put("content", title + "，订单金额¥" + o.getString("total") + "，积分" + o.getString("integral"));
        m.put("ts", System.currentTimeMillis());
        m.put("status", 0);
        m.put("jumpScheme", "");
        u.messages.add(m);
    }

    /** Prices come from the stand-in's goods, not from the request; points goods (type 2) are paid in points. */
    private static Object save(MallServer.Req r) throws Exception {
        User u = r.user();
        JSONObject b = r.body;
        JSONArray items = b.getJSONArray("commoditys");
        int extract = b.getIntValue("extractType");
        if (items == null || items.isEmpty()) throw fail("请选择要购买的商品");
        if (extract != 1 && extract != 2) throw fail("请选择配送方式");
        if (MallServer.Req.blank(b.getString("address"))) throw fail("请选择收货地址");
        if (extract == 1 && MallServer.Req.blank(b.getString("zitiTime"))) throw fail("请选择自提时间");
        JSONArray cash = new JSONArray(), points = new JSONArray();
        double total = 0, integral = 0;
        StringBuilder imgs = new StringBuilder();
        for (Object i : items) {
            JSONObject g = (JSONObject) ShopApi.goods(r.s, ((JSONObject) i).getString("commodityId")).clone();
            g.put("num", Math.max(1, ((JSONObject) i).getIntValue("num")));
            double line = g.getDoubleValue("price") * g.getIntValue("num");
            if (g.getIntValue("type") == 2) {
                integral += line;
                points.add(g);
            } else {
                total += line;
                cash.add(g);
            }
            if (cash.size() + points.size() <= 4) imgs.append(imgs.length() == 0 ? "" : ",").append(g.getString("thumbnail"));
        }
        if (integral > u.amount("integralAmount")) throw fail("积分不足");
        int payType = b.getIntValue("payType");
        if (total > u.amount("walletValidAmount") && payType != 1 && payType != 2) throw fail("请选择支付方式");
        JSONObject o = new JSONObject(true);
        o.put("orderCode", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + r.s.nextId());
        o.put("payType", payType);
        o.put("extractType", extract);
        o.put("total", total == 0 ? "0" : String.format("%.2f", total));
        o.put("integral", String.format("%.0f", integral));
        o.put("zitiAddress", extract == 1 ? b.getString("address") : "");
        o.put("zitiTime", extract == 1 ? String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(b.getString("zitiTime")).getTime()) : null);
        o.put("commodityImgs", imgs.toString());
        for (String k : new String[]{"memberName", "phone", "address"}) o.put(k, b.getString(k));
        o.put("createTime", System.currentTimeMillis());
        o.put("orderStatus", new JSONArray());
        o.put("orderCommoditys", cash);
        o.put("integralOrderCommoditys", points);
        status(o, 10);
        u.orders.add(0, o);
        message(r.s, u, o, "订单提交成功");
        return pay(r.s, u, o);
    }

    /**
     * PayVo for an unpaid order: payType 3 and paid at once when the wallet balance covers the cash total (the points
     * are checked already); else the order's Alipay (1) / WeChat (2) order data for the rest after the balance.
     */
    private static Object pay(MallServer s, User u, JSONObject o) {
        double total = o.getDoubleValue("total"), rest = total - Math.min(total, u.amount("walletValidAmount"));
        if (o.getDoubleValue("integral") > u.amount("integralAmount")) throw fail("积分不足");
        JSONObject p = new JSONObject(true);
        p.put("orderCode", o.getString("orderCode"));
        if (rest <= 0) {
            o.put("payType", 3);
            paid(s, u, o);
        } else if (o.getIntValue("payType") == 1) {
            // Unlike a real Alipay app-payment order string, this one carries no sign or sign_type
            // field.
            p.put("aliPay", "app_id=stand-in&out_trade_no=" + o.getString("orderCode")
                    + "&total_amount=" + String.format("%.2f", rest) + "&subject=迪莱商城订单");
        } else {
            JSONObject w = new JSONObject(true);
            w.put("appid", "wx-stand-in");
            w.put("partnerid", "1900000109");
            w.put("prepayid", "wx" + o.getString("orderCode"));
            w.put("package", "Sign=WXPay");
            w.put("noncestr", Long.toHexString(s.random.nextLong()));
            w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is the hex hashCode of the fields' JSON text, not WeChat Pay's MD5 or
            // HMAC-SHA256 signature made with the merchant key.
            w.put("sign", Integer.toHexString(w.toJSONString().hashCode()));
            p.put("wecahtPay", w);
        }
        p.put("payType", o.getIntValue("payType"));
        return p;
    }

    /** Takes the balance and points, ships the order, pays the inviter's cash-back (goods' fenrun). */
    private static void paid(MallServer s, User u, JSONObject o) {
        double total = o.getDoubleValue("total"), wallet = Math.min(total, u.amount("walletValidAmount"));
        if (wallet > 0) u.book(1, 3, "订单" + o.getString("orderCode") + "余额抵扣", -wallet);
        if (o.getDoubleValue("integral") > 0) u.book(2, 3, "订单" + o.getString("orderCode") + "积分兑换", -o.getDoubleValue("integral"));
        status(o, 30);
        status(o, 45);
        o.put("fahuoTime", String.valueOf(System.currentTimeMillis()));
        if (o.getIntValue("extractType") == 2) {
            o.put("com", "顺丰速运");
            o.put("nu", "SF" + o.getString("orderCode"));
        }
        message(s, u, o, "订单已发货");
        for (User inviter : s.users) {
            if (!inviter.id().equals(u.info.getString("invitedByUserId"))) continue;
            for (JSONObject g : items(o)) {
                double back = g.getDoubleValue("fenrun") * g.getIntValue("num");
                if (back > 0) inviter.book(1, 1, "好友购物分润", back);
            }
        }
    }

    /** -10 cancels an unpaid order, 30 marks it paid (after the Alipay / WeChat SDK), 80 confirms receipt. */
    private static Object updateStatus(MallServer.Req r) {
        User u = r.user();
        JSONObject o = order(u, r.p("orderCode"));
        int to = r.i("status", 0), from = o.getIntValue("status");
        if (to == -10 && from == 10 || to == 80 && from == 45) {
            status(o, to);
        } else if (to == 30 && from == 10) {
            paid(r.s, u, o);
        } else {
            throw fail("订单当前状态不能进行此操作");
        }
        return null;
    }

    private static Object addService(MallServer.Req r) {
        User u = r.user();
        JSONObject o = order(u, r.p("orderCode"));
        if (o.getIntValue("status") != 45 && o.getIntValue("status") != 80) throw fail("该订单暂不能申请售后");
        if (r.i("serviceType", 0) != 1 && r.i("serviceType", 0) != 2) throw fail("请选择售后类型");
        if (MallServer.Req.blank(r.p("problem"))) throw fail("请填写问题描述");
        if (items(o).stream().noneMatch(g -> g.getString("commodityId").equals(r.p("commodityId")))) throw fail("订单中没有该商品");
        if (service(u, o, r.p("commodityId")) != null) throw fail("该商品已申请过售后");
        JSONObject x = new JSONObject(true);
        x.put("orderCode", o.getString("orderCode"));
        x.put("commodityId", r.p("commodityId"));
        x.put("serviceType", String.valueOf(r.i("serviceType", 0)));
        x.put("problem", r.p("problem"));
        x.put("createTime", time(System.currentTimeMillis()));
        for (String k : new String[]{"inTime", "finishTime", "permitComment", "permitTime"}) x.put(k, "");
        x.put("status", 1);
        u.services.add(x);
        return null;
    }

    private static List<JSONObject> items(JSONObject o) {
        List<JSONObject> all = o.getJSONArray("orderCommoditys").toJavaList(JSONObject.class);
        all.addAll(o.getJSONArray("integralOrderCommoditys").toJavaList(JSONObject.class));
        return all;
    }

    private static JSONObject service(User u, JSONObject o, String commodityId) {
        for (JSONObject x : u.services) {
            if (x.getString("orderCode").equals(o.getString("orderCode")) && x.getString("commodityId").equals(commodityId)) return x;
        }
        return null;
    }

    /** Received or finished orders with each item's after-sales status (0 = none yet). */
    private static Object services(MallServer.Req r) {
        User u = r.user();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : u.orders) {
            if (o.getIntValue("status") != 45 && o.getIntValue("status") != 80) continue;
            JSONObject so = new JSONObject(true);
            so.put("orderCode", o.getString("orderCode"));
            so.put("createTime", time(o.getLongValue("createTime")));
            JSONArray items = new JSONArray();
            for (JSONObject g : items(o)) {
                JSONObject c = new JSONObject(true), x = service(u, o, g.getString("commodityId"));
                c.put("commodityId", g.getString("commodityId"));
                c.put("commodityName", g.getString("commodityName"));
                c.put("count", g.getIntValue("num"));
                c.put("imgUrl", g.getString("thumbnail"));
                c.put("status", x == null ? 0 : x.getIntValue("status"));
                items.add(c);
            }
            so.put("commodityList", items);
            list.add(so);
        }
        JSONObject c = new JSONObject();
        c.put("orderList", MallServer.page(list, r.i("pageNum", 1), r.i("pageSize", 10)));
        return c;
    }
}
