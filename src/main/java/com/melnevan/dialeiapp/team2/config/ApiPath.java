/*
 * Builds every endpoint URL once, when the class loads, by appending a fixed path to the service
 * host.
 */
package com.melnevan.dialeiapp.team2.config;

import com.melnevan.dialeiapp.config.ServiceAddress;

/**
 * 接口地址，类加载时按当前服务地址生成
 */
public final class ApiPath {

    private ApiPath() {
    }

    /**
     * Read once during class initialization; a host change made later does not reach these URLs.
     */
    private static final String HOST = ServiceAddress.serviceAdress;

    public static final String USER_INFO = HOST + "/appUser/getUserInfo";
    public static final String INVITE_CODE = HOST + "/appUser/getInviteCode";
    public static final String MODIFY_USER_INFO = HOST + "/appUser/modifyUserInfo";
    public static final String INVITE = HOST + "/appUser/invite";
    public static final String INVITE_BATCH = HOST + "/appUser/inviteBatch";
    public static final String FEEDBACK = HOST + "/feedback/add";
    public static final String PART_MSG = HOST + "/message/findByType";
    public static final String SCORE_DETAIL = HOST + "/appUser/getAccountDetail";
    public static final String CATEGORIES = HOST + "/commodityClass/findByParentId";
    public static final String SUB_GOODS_LIST = HOST + "/commodity/findByClassId";
    public static final String INNER_SUB_CONFIG = HOST + "/index/innerClassBanner";
    public static final String ABOARD_SUB_CONFIG = HOST + "/index/aboardClassBanner";
    public static final String INNER_GOODS = HOST + "/index/innerShop";
    public static final String OUTSHOPPINGS = HOST + "/index/outShop";
}
