/*
 * Holds the four lists the in-shop screen is built from. The presenter passes carousel pictures to
 * setCycleList, nav goods to setNavList, special goods to setFiveList and info entries to
 * setDetailList.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping.model;

import com.dalnotra.easyuse.base.mark.BuiEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.InfoEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;

import java.util.List;

/**
 * 内购数据实体类
 */

public class InShoppingEntity implements BuiEntity {
    //轮播图数据
    public List<PicInfoEntity> recyclePicEntities;

    public List<GoodsEntity> navEntities;

    public List<GoodsEntity> specialEntities;

    public List<InfoEntity> infoEntities;

}
