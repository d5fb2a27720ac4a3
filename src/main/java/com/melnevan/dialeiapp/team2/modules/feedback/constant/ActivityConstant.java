/*
 * Holds the intent extra key under which the feedback screen expects the user id.
 */
package com.melnevan.dialeiapp.team2.modules.feedback.constant;

/**
  * @description : 意见反馈页面常量
  */
public class ActivityConstant  {

    public static final String PARAMS_UID = "p_uid";
}
