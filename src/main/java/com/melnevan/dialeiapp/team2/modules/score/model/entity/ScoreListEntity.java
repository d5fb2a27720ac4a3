/*
 * Wraps one page of points-detail records, and the list may be null or empty.
 */
package com.melnevan.dialeiapp.team2.modules.score.model.entity;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

/**
 * 积分明细分页数据
 */
public class ScoreListEntity implements BuiEntity {
  public List<GoodsScoreEntity> list;
}
