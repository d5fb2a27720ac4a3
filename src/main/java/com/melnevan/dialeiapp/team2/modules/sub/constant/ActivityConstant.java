/*
 * Keys and values passed between screens: class id and name parameters, plus a "from" flag
 * recording which entry opened the screen.
 */
package com.melnevan.dialeiapp.team2.modules.sub.constant;

public class ActivityConstant {
    public static final String PARAMS_CLASS_ID_STRING = "class_id";
    public static final String PARAMS_CLASS_NAME_STRING = "class_name";

    public static final String PARAMS_FROM = "from";
    public static final int FROM_ABOARD = 0; // 海购跳转过来
    public static final int FROM_INNER = 1; // 自营跳转过来
}
