/*
 * Mirrors the response of the in-shop request. It has banner and nav picture lists, a recommended
 * goods list, and one picture list plus one goods list for each of the casual, baby, tea, wine,
 * health, fresh, grain and special categories.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping.model.utils.entity;

import com.dalnotra.easyuse.base.mark.BuiEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;

import java.util.List;

/**
 * 内购网络请求数据实体类
 */

public class RespInShopEntity implements BuiEntity {
    public List<PicInfoEntity> banners;

    public List<PicInfoEntity> navs;

    public List<GoodsEntity> commendcommoditys;

    public List<PicInfoEntity> casualpics;

    public List<GoodsEntity> casualcommoditys;

    /**
     * Each category pairs a pictures list with a commodities list. ConvertUtils turns the whole
     * response into the four-list InShoppingEntity.
     */
    public List<PicInfoEntity> babypics;
    public List<GoodsEntity> babycommoditys;

    public List<PicInfoEntity> teapics;
    public List<GoodsEntity> teacommoditys;

    public List<PicInfoEntity> winepics;
    public List<GoodsEntity> winecommoditys;

    public List<PicInfoEntity> healthpics;
    public List<GoodsEntity> healthcommoditys;

    public List<PicInfoEntity> freshpics;
    public List<GoodsEntity> freshcommoditys;

    public List<PicInfoEntity> grainpics;
    public List<GoodsEntity> graincommoditys;

    public List<PicInfoEntity> specialpics;
    public List<GoodsEntity> specialcommoditys;
}
