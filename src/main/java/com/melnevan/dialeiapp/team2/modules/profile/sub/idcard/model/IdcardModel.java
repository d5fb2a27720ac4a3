/*
 * Sends an ID card value to the user-info update endpoint and passes the outcome to the caller's
 * callback. The value goes both into the URL query, through UrlUtils.addParams, and into the
 * posted params. The inner callback turns a null response body into a failure.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.idcard.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.UrlUtils;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;

import java.util.HashMap;
import java.util.Map;

public class IdcardModel extends TBaseModel {

    public void sendIdcard(String idcard, final EntityCallback<Boolean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("idCard", idcard);

        String url = UrlUtils.addParams(ApiPath.MODIFY_USER_INFO, params);

        postEntity(url, Boolean.class, params, new EntityCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A null result becomes onFailure(null), so in that case the caller gets no error
                // object. A null callback is ignored on every path.
                if (data != null) {
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                }
            }

            @Override
            public void onFailure(Object error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }
}
