/*
 * Requests the mall data from the OUTSHOPPINGS path through the base model's getEntity and parses
 * it as a RespInfoEntity. It then converts that into an OutShoppingEntity and reports the result
 * to the caller's callback. A null response becomes a failure with a null value, while upstream
 * failures pass their value through unchanged. A null callback is checked for in every branch.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.LogUtils;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.OutShoppingEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.util.EntityConvertUtils;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.util.entity.RespInfoEntity;

/**
 * 商城模块
 */

public class OutShoppingMallModel extends TBaseModel {

    /**
     * 获取商城数据
     */
    public void getOutShoppings(final EntityCallback<OutShoppingEntity> callback) {
        getEntity(ApiPath.OUTSHOPPINGS, RespInfoEntity.class, new EntityCallback<RespInfoEntity>() {
            @Override
            public void onSuccess(RespInfoEntity data) {
                LogUtils.e("#getOutShpping#onSuccess");
                if (data != null) {

                    // The converted result is handed on without further checks.
                    OutShoppingEntity detail = EntityConvertUtils.convertOutShoppingEntity(data);
                    if (callback != null) {
                        callback.onSuccess(detail);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            }

            @Override
            public void onFailure(Object value) {
                LogUtils.e("#getOutShpping#onFailure");
                if (callback != null) {
                    callback.onFailure(value);
                }
            }
        });
    }
}
