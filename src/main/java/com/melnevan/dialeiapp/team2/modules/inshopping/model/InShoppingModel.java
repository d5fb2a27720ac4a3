/*
 * Fetches in-shop data from the INNER_GOODS path as a RespInShopEntity. It converts a non-empty
 * response with ConvertUtils into an InShoppingEntity and reports the outcome through the caller's
 * callback.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;
import com.melnevan.dialeiapp.team2.modules.inshopping.model.utils.ConvertUtils;
import com.melnevan.dialeiapp.team2.modules.inshopping.model.utils.entity.RespInShopEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

public class InShoppingModel extends TBaseModel {
    public void fetchInnerData(final EntityCallback<InShoppingEntity> callback) {
        getEntity(ApiPath.INNER_GOODS, RespInShopEntity.class, new EntityCallback<RespInShopEntity>() {
            @Override
            public void onSuccess(RespInShopEntity data) {
                // An empty response is treated as a failure, so onFailure is called with a null
                // error instead of a converted entity.
                if (EmptyUtils.isEmpty(data)) {
                    // The caller's callback may be null. Every branch checks it before use, so the
                    // request can run with no listener.
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                } else {
                    InShoppingEntity entity = ConvertUtils.convert(data);
                    if (callback != null) {
                        callback.onSuccess(entity);
                    }
                }
            }

            @Override
            public void onFailure(Object error) {
                if (callback != null) {
                    // Errors from getEntity are passed on unchanged.
                    callback.onFailure(error);
                }
            }
        });
    }
}
