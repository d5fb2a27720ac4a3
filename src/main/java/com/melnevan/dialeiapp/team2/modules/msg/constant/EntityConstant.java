/*
 * Integer codes for a message's type: notification or broadcast.
 */
package com.melnevan.dialeiapp.team2.modules.msg.constant;

public class EntityConstant {

    /** 通知 */
    public static final transient int TYPE_NOTIFICATION = 0;
    /** 广播 */
    public static final transient int TYPE_BROADCAST = 1;
}
