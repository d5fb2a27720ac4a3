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
        if (type == 1) {
            info.put("walletAmount", amount("walletAmount") + amount);
            info.put("walletValidAmount", amount("walletValidAmount") + amount);
        } else {
            info.put("integralAmount", amount("integralAmount") + amount);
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
