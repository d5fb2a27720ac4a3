package com.melnevan.dialeiapp.team2.modules.feedback.model.entity;

import com.dalnotra.easyuse.base.mark.BuiEntity;

/**
  * @description : 意见反馈实体
  */
public class FeedbackEntity implements BuiEntity {
}
