/*
 * Declares the view callback through which the invite batch screen receives a list of friend
 * entries.
 */
package com.melnevan.dialeiapp.team2.modules.invitebatch.view;

import com.dalnotra.easyuse.base.IView;
import com.melnevan.dialeiapp.team2.modules.invitebatch.model.entity.FriendEntity;

import java.util.List;

public interface IInviteBatchView extends IView {
    void setPhoneData(List<FriendEntity> friends);
}
