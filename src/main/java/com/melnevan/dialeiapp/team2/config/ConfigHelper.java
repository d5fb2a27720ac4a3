/*
 * Gives one shared access point to server-sent settings kept through DBApi.
 */
package com.melnevan.dialeiapp.team2.config;

import com.melnevan.dialeiapp.model.DBApi;

/**
 * 服务端下发的配置
 */
public class ConfigHelper {

    private static final ConfigHelper sInstance = new ConfigHelper();

    public static ConfigHelper getInstance() {
        return sInstance;
    }

    /**
     * 客服电话
     */
    public String getPhone() {
        Object phone = DBApi.getConfig().get("phone");
        // Reads the stored config again on every call; a missing phone entry returns an empty
        // string.
        return phone == null ? "" : phone.toString();
    }
}
