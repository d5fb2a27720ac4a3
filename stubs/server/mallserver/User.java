// Part of the shop backend stand-in: one account (profile fields as MineEntity) and what belongs to it.
package mallserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class User {
    public final JSONObject info = new JSONObject(true);
    public final List<JSONObject> addresses = new ArrayList<>(), orders = new ArrayList<>(), log = new ArrayList<>(),
            messages = new ArrayList<>(), services = new ArrayList<>();
    public final List<String> invited = new ArrayList<>();

    public String phone() {
        return info.getString("phone");
    }

    public String id() {
        return info.getString("userId");
    }

    public double amount(String key) {
        return info.getDoubleValue(key);
    }

    /** Books {@code amount} to the wallet (type 1) or the points (type 2) and writes it to the account history. */
    public void book(int type, int sourceType, String remark, double amount) {
        amount = Math.round(amount * 100) / 100.0;
        if (type == 1) {
            info.put("walletAmount", Math.round((amount("walletAmount") + amount) * 100) / 100.0);
            info.put("walletValidAmount", Math.round((amount("walletValidAmount") + amount) * 100) / 100.0);
        } else {
            info.put("integralAmount", Math.round(amount("integralAmount") + amount) * 1.0);
        }
        JSONObject e = new JSONObject(true);
        e.put("type", type);
        e.put("sourceType", sourceType);
        e.put("remark", remark);
        e.put("amount", amount);
        e.put("createTime", System.currentTimeMillis());
        log.add(0, e);
    }
}
