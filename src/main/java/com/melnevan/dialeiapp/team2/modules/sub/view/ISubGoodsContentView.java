/*
 * Contract for a page of goods: a caller pushes the goods list and the banner picture, and signals
 * when no further page exists.
 */
package com.melnevan.dialeiapp.team2.modules.sub.view;

import com.dalnotra.easyuse.base.IView;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;

import java.util.List;

public interface ISubGoodsContentView extends IView {


    void showNoNextPage();

    void setContentData(List<GoodsEntity> categoryContentEntities);

    void setBannerData(PicInfoEntity picInfoEntity);

}
