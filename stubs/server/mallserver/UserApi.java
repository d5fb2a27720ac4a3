// Part of the shop backend stand-in: accounts (SMS captcha, login, register, invite codes).
package mallserver;

import com.alibaba.fastjson.JSONObject;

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
        r.header("melnevan_token", token);
        r.header("Set-Cookie", "melnevan_token=" + token + "; Path=/");
        JSONObject c = new JSONObject(true);
        c.put("token", token);
        c.put("memberId", u.id());
        c.put("userId", u.id());
        c.put("inviteCode", u.info.getString("inviteCode"));
        return c;
    }
}
