// Part of the shop backend stand-in: accounts (SMS captcha, login, register, invite codes).
package mallserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import static mallserver.MallServer.fail;

class UserApi {

    static void routes(MallServer s) {
        s.routes.put("/appUser/getLoginCaptcha", r -> captcha(r, true));
        s.routes.put("/appUser/getRegisterCaptcha", r -> captcha(r, false));
        s.routes.put("/appUser/login", UserApi::login);
        s.routes.put("/appUser/register", UserApi::register);
        s.routes.put("/appUser/getInviteUrl", r -> r.user().info.getString("inviteCode"));
        s.routes.put("/appUser/getInviteCode", r -> r.user().info.getString("inviteCode"));
        s.routes.put("/appUser/getUserInfo", r -> r.user().info);
        s.routes.put("/appUser/modifyUserInfo", UserApi::modify);
        s.routes.put("/member/updateHead", r -> {
            r.user().info.put("photo", r.p("headimgurl"));
            return null;
        });
        s.routes.put("/appUser/invite", r -> invite(r, String.valueOf(r.p("phone"))));
        s.routes.put("/appUser/inviteBatch", r -> {
            boolean any = false;
            for (String phone : String.valueOf(r.p("phoneList[]")).split(",")) {
                any |= invite(r, phone.replaceFirst("^86(1\\d{10})$", "$1"));
            }
            return any;
        });
        s.routes.put("/appUser/getAddressList", r -> {
            JSONObject c = new JSONObject();
            c.put("addressItemList", r.user().addresses);
            return c;
        });
        s.routes.put("/appUser/addAndModifyAddress", UserApi::saveAddress);
        s.routes.put("/appUser/deleteAddress", r -> {
            User u = r.user();
            u.addresses.remove(address(r, u));
            if (!u.addresses.isEmpty() && defaultAddress(u) == null) u.addresses.get(0).put("defaultFlag", 1);
            return null;
        });
        s.routes.put("/appUser/setAddressAsDefault", r -> {
            User u = r.user();
            JSONObject a = address(r, u);
            for (JSONObject x : u.addresses) x.put("defaultFlag", x == a ? 1 : 0);
            return null;
        });
        s.routes.put("/appUser/getWalletAndAddress", r -> {
            User u = r.user();
            JSONObject c = new JSONObject(true);
            c.put("zitiAddress", r.s.seed.getJSONObject("rules").getString("zitiAddress"));
            c.put("defaultAddress", defaultAddress(u));
            c.put("walletValidAmount", MallServer.number(u.amount("walletValidAmount")));
            c.put("integralAmount", MallServer.number(u.amount("integralAmount")));
            return c;
        });
        s.routes.put("/appUser/getAccountDetail", UserApi::accountDetail);
        s.routes.put("/appUser/withdraw", r -> {
            User u = r.user();
            double amount = Double.parseDouble(r.p("amount"));
            if (amount < 1) throw fail("提现金额不能少于1元");
            if (amount > u.amount("walletValidAmount")) throw fail("可提现余额不足");
            u.book(1, 2, "提现", -amount);
            return true;
        });
        s.routes.put("/message/findByType", r -> {
            List<JSONObject> m = new ArrayList<>();
            for (JSONObject x : r.user().messages) {
                if (x.getIntValue("type") == r.i("id", 0) && x.getIntValue("status") >= 0) m.add(x);
            }
            m.sort(Comparator.comparingLong(x -> -x.getLongValue("ts")));
            return MallServer.page(m, r.i("pageIndex", 1), r.i("pageSize", 100));
        });
        s.routes.put("/feedback/add", r -> {
            if (MallServer.Req.blank(r.p("proposal"))) throw fail("请填写反馈内容");
            JSONObject f = new JSONObject(true);
            f.put("userId", r.token() != null ? r.user().id() : r.p("userId"));
            f.put("type", r.p("type"));
            f.put("proposal", r.p("proposal"));
            f.put("createTime", System.currentTimeMillis());
            r.s.feedbacks.add(f);
            return new JSONObject();
        });
        s.routes.put("/index/getQiNiuConfig", r -> {
            JSONObject c = new JSONObject(true);
            // The token is a random UUID that only this server's /qiniu/upload checks, whereas a
            // Qiniu upload token is an access key, a signature and an encoded put policy joined by
            // colons.
            c.put("UpToken", UUID.randomUUID().toString());
            c.put("recordPath", "avatar/");
            c.put("bucketname", "dialei");
            r.s.upTokens.add(c.getString("UpToken"));
            return c;
        });
        s.routes.put("/qiniu/upload", UserApi::upload);
    }

    /** Sets each given profile field; false when a value is not valid. */
    private static Object modify(MallServer.Req r) {
        User u = r.user();
        boolean changed = false;
        for (String k : new String[]{"sex", "birthday", "photo", "idCard", "nickName", "name", "email"}) {
            String v = r.p(k);
            if (v == null) continue;
            if (k.equals("email") && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
                    || k.equals("idCard") && !v.matches("\\d{17}[\\dXx]") || v.trim().isEmpty()) return false;
            u.info.put(k, k.equals("sex") ? (Object) Integer.parseInt(v) : v);
            changed = true;
        }
        return changed;
    }

    /** Records an invitation SMS to a valid phone that has no account yet. */
    private static boolean invite(MallServer.Req r, String phone) {
        User u = r.user();
        if (!phone.matches("1\\d{10}") || r.s.userByPhone(phone) != null) return false;
        if (!u.invited.contains(phone)) u.invited.add(phone);
        System.out.println("[mallserver] invitation SMS to " + phone + ", code " + u.info.getString("inviteCode"));
        return true;
    }

    private static JSONObject defaultAddress(User u) {
        for (JSONObject a : u.addresses) {
            if (a.getIntValue("defaultFlag") == 1) return a;
        }
        return null;
    }

    private static JSONObject address(MallServer.Req r, User u) {
        for (JSONObject a : u.addresses) {
            if (a.getString("addressId").equals(r.p("addressId"))) return a;
        }
        throw fail("地址不存在");
    }

    private static Object saveAddress(MallServer.Req r) {
        User u = r.user();
        for (String k : new String[]{"name", "phone", "address"}) {
            if (MallServer.Req.blank(r.p(k))) throw fail("请填写完整的收货信息");
        }
        JSONObject a;
        if (r.i("addressId", 0) != 0) {
            a = address(r, u);
        } else {
            a = new JSONObject(true);
            a.put("addressId", Long.parseLong(r.s.nextId()));
            a.put("defaultFlag", u.addresses.isEmpty() ? 1 : 0);
            u.addresses.add(a);
        }
        for (String k : new String[]{"name", "phone", "address", "provinceId", "provinceName", "cityId", "cityName",
                "districtId", "districtName"}) {
            a.put(k, r.p(k));
        }
        return null;
    }

    /** Wallet (type 1) or points (type 2) history between startTime and endTime (y-M-d, both days included). */
    private static Object accountDetail(MallServer.Req r) throws Exception {
        User u = r.user();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d");
        long from = day.parse(r.p("startTime")).getTime(), to = day.parse(r.p("endTime")).getTime() + 86400000L;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject e : u.log) {
            long t = e.getLongValue("createTime");
            if (e.getIntValue("type") == r.i("type", 2) && t >= from && t < to) list.add(e);
        }
        list.sort(Comparator.comparingLong(e -> -e.getLongValue("createTime")));
        JSONObject c = new JSONObject();
        c.put("list", MallServer.page(list, r.i("page", 1), r.i("pageSize", 20)));
        return c;
    }

    /** Stands in for the QiNiu form upload: answers {key: the file's url} without the envelope. */
    private static Object upload(MallServer.Req r) {
        r.raw = true;
        JSONObject c = new JSONObject();
        if (!r.s.upTokens.contains(r.p("token"))) {
            c.put("error", "invalid upload token");
            return c;
        }
        String name = r.p("recordPath") + r.p("fileName");
        r.s.files.put(name, r.files.get("file"));
        // Qiniu's form upload answers with the stored key itself (here recordPath plus fileName),
        // not a URL.
        c.put("key", r.s.baseUrl() + "/files/" + name);
        return c;
    }

    static void seedUsers(MallServer s) {
        for (Object o : s.seed.getJSONArray("users")) {
            JSONObject seed = (JSONObject) o;
            User u = newUser(s, seed.getString("phone"));
            u.info.putAll(seed);
            u.info.remove("log");
            for (Object l : seed.getJSONArray("log")) {
                JSONObject e = (JSONObject) ((JSONObject) l).clone();
                e.put("createTime", System.currentTimeMillis() - e.getLongValue("daysAgo") * 86400000L);
                e.remove("daysAgo");
                u.log.add(e);
            }
        }
    }

    static User newUser(MallServer s, String phone) {
        User u = new User();
        String id = s.nextId();
        u.info.put("userId", id);
        u.info.put("phone", phone);
        u.info.put("nickName", "用户" + phone.substring(phone.length() - 4));
        for (String k : new String[]{"name", "photo", "birthday", "email", "idCard", "invitedByUserId"}) {
            u.info.put(k, "");
        }
        u.info.put("sex", 0);
        u.info.put("userLevel", 1);
        u.info.put("walletAmount", 0.0);
        u.info.put("walletValidAmount", 0.0);
        u.info.put("integralAmount", 0.0);
        u.info.put("inviteCode", "DL" + id);
        long now = System.currentTimeMillis();
        for (Object o : s.seed.getJSONArray("messages")) {
            JSONObject m = (JSONObject) ((JSONObject) o).clone();
            m.put("messageId", Integer.parseInt(s.nextId()));
            m.put("ts", now -= 3600000L);
            m.put("status", 0);
            u.messages.add(m);
        }
        s.users.add(u);
        return u;
    }

    private static String phone(MallServer.Req r, boolean registered) {
        String phone = r.p("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (registered && r.s.userByPhone(phone) == null) throw fail("该手机号未注册，请先注册");
        if (!registered && r.s.userByPhone(phone) != null) throw fail("该手机号已注册，请直接登录");
        return phone;
    }

    private static Object captcha(MallServer.Req r, boolean registered) {
        String phone = phone(r, registered), code = String.valueOf(100000 + r.s.random.nextInt(900000));
        r.s.captchas.put(phone, code);
        System.out.println("[mallserver] captcha for " + phone + ": " + code);
        return null;
    }

    private static void checkCaptcha(MallServer.Req r, String phone) {
        if (r.p("captcha") == null || !r.p("captcha").equals(r.s.captchas.get(phone))) throw fail("验证码错误");
        r.s.captchas.remove(phone);
    }

    private static Object login(MallServer.Req r) {
        String phone = phone(r, true);
        checkCaptcha(r, phone);
        return signIn(r, r.s.userByPhone(phone));
    }

    private static Object register(MallServer.Req r) {
        String phone = phone(r, false), invite = r.p("inviteCode");
        User inviter = null;
        if (!MallServer.Req.blank(invite)) {
            for (User u : r.s.users) {
                if (invite.equalsIgnoreCase(u.info.getString("inviteCode"))) inviter = u;
            }
            if (inviter == null) throw fail("邀请码不存在");
        }
        checkCaptcha(r, phone);
        User u = newUser(r.s, phone);
        u.book(2, 4, "注册赠送积分", r.s.seed.getJSONObject("rules").getDoubleValue("registerPoints"));
        if (inviter != null) {
            u.info.put("invitedByUserId", inviter.id());
            inviter.book(2, 4, "邀请好友注册奖励", r.s.seed.getJSONObject("rules").getDoubleValue("invitePoints"));
        }
        return signIn(r, u);
    }

    private static Object signIn(MallServer.Req r, User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        r.s.tokens.put(token, u);
        JSONObject c = new JSONObject(true);
        c.put("token", token);
        c.put("memberId", u.id());
        c.put("inviteCode", u.info.getString("inviteCode"));
        return c;
    }
}
