/*
 * Plain holder for one titled section with its goods and picture lists. Note that the
 * three-argument constructor takes the images before the goods.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.model.entity;

import java.util.List;

public class InfoEntity {
    public String title;
    public List<GoodsEntity> detailEntities;
    public List<PicInfoEntity> imgList;

    public InfoEntity() {}

    public InfoEntity(String title, List<PicInfoEntity> imgList,List<GoodsEntity> detailEntities) {
        this.title = title;
        this.imgList = imgList;
        this.detailEntities = detailEntities;
    }
}
