/*
 * Holds one message's fields: type code, ids, content, title, jump target, send timestamp and read
 * status. Type and status start at 0, and ts holds the creation time unless it is set later.
 */
package com.melnevan.dialeiapp.team2.modules.msg.model.entity;

import com.dalnotra.easyuse.base.mark.BuiEntity;

/**
 * @description 消息实体
 */
public class MessageEntity implements BuiEntity {

    public int type = 0;       // 消息类型,0:通知,1:广播
    public int messageId;       // 消息Id
    public String sourceId;     // 源id
    public String content;      // 消息内容
    public long ts = System.currentTimeMillis();          // 发送时间,可能构造时指定
    @Deprecated
    public String sendTime;     // 发送时间
    public int status = 0;       // 消息读取状态,0:未读/-1:删除,>0已读
    public String title;        // 消息标题
    public String jumpScheme;   // 跳转地址
}
