/*
 * Holds the converted mall result as three public lists: pictures, nav goods and info sections.
 * Each list stays null until it is assigned.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.model.entity;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

public class OutShoppingEntity implements BuiEntity {

    public List<PicInfoEntity> picInfoEntities;
    public List<GoodsEntity> navEntities;
    public List<InfoEntity> infoEntities;
}
