/*
 * Turns the in-shop network response into the InShoppingEntity the page works with, or returns
 * null when EmptyUtils reports the response as empty. Banners and recommended goods are passed
 * through as the same list references. Each non-null nav picture is wrapped in a GoodsEntity
 * flagged as a nav item. Each category becomes one InfoEntity, in a fixed order, unless both its
 * picture list and its goods list are empty.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping.model.utils;

import com.melnevan.dialeiapp.team2.modules.inshopping.model.InShoppingEntity;
import com.melnevan.dialeiapp.team2.modules.inshopping.model.utils.entity.RespInShopEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.InfoEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 内购数据转换工具类
 */

public class ConvertUtils {
    /**
     * The class holds only static helpers, so no instances are allowed.
     */
    private ConvertUtils() {
        // 私有化构造
    }

    /**
     * 将网络请求的数据转成实体类
     */
    public static InShoppingEntity convert(RespInShopEntity respInShopEntity) {
        // Stays null for an empty response, so callers must check the result for null before using
        // it.
        InShoppingEntity entity = null;
        if (EmptyUtils.isEmpty(respInShopEntity)) {
            // 空数据返回null
        } else {
            entity = new InShoppingEntity();

            //设置轮播图数据
            entity.recyclePicEntities = respInShopEntity.banners;

            //设置导航数据
            List<GoodsEntity> navs = new ArrayList<>();
            // When the response has no navs, navEntities still becomes an empty list rather than
            // null.
            if (!EmptyUtils.isEmpty(respInShopEntity.navs)) {
                for(PicInfoEntity en : respInShopEntity.navs) {
                    // Null entries are skipped, so 5 nav pictures with one null give 4 nav goods.
                    if (en != null ) {
                        GoodsEntity g = new GoodsEntity(en);
                        g.isNav = true;
                        navs.add(g);
                    }
                }
            }
            entity.navEntities = navs;

            //设置特色推荐数据
            entity.specialEntities = respInShopEntity.commendcommoditys;

            //设置详细信息数据
            List<InfoEntity> infos = new ArrayList<>();
            // A section is kept when either of its lists has content. For example, empty
            // casualpics with 3 casualcommoditys still adds the section. The order of these checks
            // fixes the order of the sections.
            if (!allEmpty(respInShopEntity.casualpics, respInShopEntity.casualcommoditys)) {
                infos.add(new InfoEntity("休闲零食", respInShopEntity.casualpics, respInShopEntity.casualcommoditys));
            }
            if (!allEmpty(respInShopEntity.freshpics, respInShopEntity.freshcommoditys)) {
                infos.add(new InfoEntity("优品生鲜", respInShopEntity.freshpics, respInShopEntity.freshcommoditys));
            }
            if (!allEmpty(respInShopEntity.grainpics, respInShopEntity.graincommoditys)) {
                infos.add(new InfoEntity("粮油调味", respInShopEntity.grainpics, respInShopEntity.graincommoditys));
            }
            if (!allEmpty(respInShopEntity.teapics, respInShopEntity.teacommoditys)) {
                infos.add(new InfoEntity("茶饮冲调", respInShopEntity.teapics, respInShopEntity.teacommoditys));
            }
            if (!allEmpty(respInShopEntity.winepics, respInShopEntity.winecommoditys)) {
                infos.add(new InfoEntity("名酒特供", respInShopEntity.winepics, respInShopEntity.winecommoditys));
            }
            if (!allEmpty(respInShopEntity.healthpics, respInShopEntity.healthcommoditys)) {
                infos.add(new InfoEntity("营养保健", respInShopEntity.healthpics, respInShopEntity.healthcommoditys));
            }
            if (!allEmpty(respInShopEntity.babypics, respInShopEntity.babycommoditys)) {
                infos.add(new InfoEntity("母婴玩具", respInShopEntity.babypics, respInShopEntity.babycommoditys));
            }
            if (!allEmpty(respInShopEntity.specialpics, respInShopEntity.specialcommoditys)) {
                infos.add(new InfoEntity("全国特产", respInShopEntity.specialpics, respInShopEntity.specialcommoditys));
            }
            // If every category is empty, this is an empty list, not null.
            entity.infoEntities = infos;
        }
        return entity;
    }

    //判断是否全部空
    private static boolean allEmpty(List ...lists ) {
        // Returns false at the first list EmptyUtils does not count as empty. Called with no lists
        // at all, it returns true.
        for(List items : lists) {
            if (!EmptyUtils.isEmpty(items)) {
                return false;
            }
        }
        return true;
    }
}
