/*
 * Posts a new real name to the user-info endpoint and turns the reply into a success or failure on
 * an optional callback.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.truename.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.UrlUtils;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;

import java.util.HashMap;
import java.util.Map;

public class TruenameModel extends TBaseModel {
    public void sendTruename(String truename, final EntityCallback<Boolean> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("name", truename);
        // The same one-entry map is appended to the URL as query parameters and also passed as the
        // post parameters.
        String url = UrlUtils.addParams(ApiPath.MODIFY_USER_INFO, param);
        postEntity(url, Boolean.class, param, new EntityCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A null reply is reported as a failure with a null error, so onSuccess is never
                // passed null.
                if(data == null){
                    // Callers may pass a null callback, in which case the result is dropped.
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Object e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }
}
