/*
 * Plain data holder for one user's profile and balances, with public mutable fields and no logic;
 * the amounts are floats, and sex and userLevel are ints.
 */
package com.melnevan.dialeiapp.team2.modules.mine.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;

public class MineEntity implements BuiEntity {

    public String birthday;
    public String email;
    public String idCard;
    public float integralAmount;
    public String photo;
    public String name;
    public int sex;
    public int userLevel;
    public String userId;
    public String phone;
    public float walletValidAmount;
    public float walletAmount;
    public String inviteCode;
    public String invitedByUserId;
    public String nickName;

}
