package com.melnevan.dialeiapp.team2.modules.profile.sub.constant;

public class ActivityParamsKeys {

    /**
     * Activity 进行传值所要使用的 Bundle  key 值
     */
    public static final String PARAMS_KEY_DEFAULT_VALUE = "pk_default_value";

}
