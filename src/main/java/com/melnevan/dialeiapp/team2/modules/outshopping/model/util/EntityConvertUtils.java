/*
 * Builds the overseas-shop page data by running ConvertUtils.convert on the response and copying
 * three of its lists into a new OutShoppingEntity.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.model.util;

import com.melnevan.dialeiapp.team2.modules.inshopping.model.InShoppingEntity;
import com.melnevan.dialeiapp.team2.modules.inshopping.model.utils.ConvertUtils;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.OutShoppingEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.util.entity.RespInfoEntity;

/**
 * 海购数据转换工具类
 */
public class EntityConvertUtils {
    private EntityConvertUtils() {
    }

    public static OutShoppingEntity convertOutShoppingEntity(RespInfoEntity resp) {
        InShoppingEntity in = ConvertUtils.convert(resp);
        OutShoppingEntity entity = new OutShoppingEntity();
        // The lists are assigned, not copied, so both entities share the same list objects.
        entity.picInfoEntities = in.recyclePicEntities;
        entity.navEntities = in.navEntities;
        entity.infoEntities = in.infoEntities;
        return entity;
    }
}
