/*
 * Holds one friend's id, name and phone, plus a selection flag that starts false.
 */
package com.melnevan.dialeiapp.team2.modules.invitebatch.model.entity;

import com.dalnotra.easyuse.base.mark.BuiEntity;

public class FriendEntity implements BuiEntity{
    public int id;
    public String name;
    public String phone;
    public boolean isSelected = false;
}
