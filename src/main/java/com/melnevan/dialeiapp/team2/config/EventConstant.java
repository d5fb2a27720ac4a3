/*
 * Integer event identifiers, each derived from one private base value by a fixed offset so the
 * codes stay distinct.
 */
package com.melnevan.dialeiapp.team2.config;

/**
 * 事件标识
 */
public final class EventConstant {

    private EventConstant() {
    }


    /**
     * 基础Event标识
     */
    private final static int EVENT_BASE = 1100;

    /**
     * 视频播放
     */
    public final static int EVENT_VIDEO_START = EVENT_BASE;

    /**
     * 退出登录
     */
    public final static int EVENT_LOGOUT = EVENT_BASE+1;


}
