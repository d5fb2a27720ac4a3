/*
 * Declares the callbacks through which a view receives loaded message lists, one for notifications
 * and one for broadcasts.
 */
package com.melnevan.dialeiapp.team2.modules.msg.view;

import com.dalnotra.easyuse.base.IView;
import com.melnevan.dialeiapp.team2.modules.msg.model.entity.MessageEntity;

import java.util.List;

public interface IMyMessageView extends IView {

    void selectNotification(List<MessageEntity> messageList);
    void selectBroadcast(List<MessageEntity> messageList);
}
