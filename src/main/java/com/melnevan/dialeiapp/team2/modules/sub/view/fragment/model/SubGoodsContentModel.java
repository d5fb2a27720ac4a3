/*
 * Builds the two requests behind the sub-category goods screen: a paged goods list posted with id,
 * page index and a fixed page size, and a banner config fetched with the class id as a query
 * parameter.
 */
package com.melnevan.dialeiapp.team2.modules.sub.view.fragment.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.base.mark.WrapEntity;
import com.dalnotra.easyuse.util.UrlUtils;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.sub.constant.ActivityConstant;
import com.melnevan.dialeiapp.team2.modules.sub.model.SubBannerEntity;

import java.util.HashMap;
import java.util.Map;

public class SubGoodsContentModel extends TBaseModel {
    /**
     * Sent as pageSize on every goods request.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * 获取商品列表
     */
    public void fetchGoodsList(String id, int page, EntityCallback<WrapEntity> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("pageIndex", "" + page);
        map.put("pageSize", "" + PAGE_SIZE);
        // The response is parsed as GoodsEntity items and delivered wrapped in a WrapEntity.
        postEntities(ApiPath.SUB_GOODS_LIST, GoodsEntity.class, map, callback);
    }

    public void getBanners(int from, String id, EntityCallback<SubBannerEntity> callback) {
        // The from value picks the inner or abroad config path.
        String url = UrlUtils.addParam(ActivityConstant.FROM_INNER == from ? ApiPath.INNER_SUB_CONFIG : ApiPath.ABOARD_SUB_CONFIG, "classId", id);
        getEntity(url, SubBannerEntity.class, callback);
    }
}
