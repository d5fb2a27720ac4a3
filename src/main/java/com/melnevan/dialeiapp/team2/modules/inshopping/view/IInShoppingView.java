/*
 * Declares the callbacks the in-shop screen implements to receive its carousel pictures, nav
 * goods, the five-item goods list and the category detail sections, one setter per list.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping.view;

import com.dalnotra.easyuse.base.IView;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.InfoEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;

import java.util.List;

public interface IInShoppingView extends IView {
    void setCycleList(List<PicInfoEntity> cycles);
    void setNavList(List<GoodsEntity> navList);
    void setFiveList(List<GoodsEntity> fiveList);
    void setDetailList(List<InfoEntity> detailList);
}
