/*
 * Holds one points-detail record: a remark, a float amount and a creation time stored as a long.
 */
package com.melnevan.dialeiapp.team2.modules.score.model.entity;

import com.dalnotra.easyuse.base.mark.BuiEntity;

/**
 * 积分明细
 */
public class GoodsScoreEntity implements BuiEntity {
  public String remark;
  public float amount;
  public long createTime;
}
