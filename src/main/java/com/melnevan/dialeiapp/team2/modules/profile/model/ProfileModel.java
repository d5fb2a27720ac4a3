/*
 * Sends the current user's profile changes to the modify-user-info endpoint. The sex, birthday and
 * avatar setters each wrap one field in a map and call update with no callback, so their outcome
 * is never reported to the caller. Callers that need the result use update directly with their own
 * callback.
 */
package com.melnevan.dialeiapp.team2.modules.profile.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.UrlUtils;
import com.melnevan.dialeiapp.team2.config.ApiPath;
import com.melnevan.dialeiapp.team2.modules.mine.model.MineModel;

import java.util.HashMap;
import java.util.Map;

public class ProfileModel extends MineModel {

    /**
     * The int is sent as its decimal text, so 1 becomes "1".
     */
    public void updateSex(int sex){
        Map<String, String> params = new HashMap<String, String>();
        params.put("sex","" + sex);
        update(params,null);
    }

    public void updateBirthday(String birthday){
        Map<String, String> params = new HashMap<String, String>();
        params.put("birthday",birthday);
        update(params,null);
    }

    public void updateAvator(String avatorUrl){
        Map<String, String> params = new HashMap<String, String>();
        params.put("photo", avatorUrl);
        update(params,null);
    }

    public void update(Map<String, String> params, final EntityCallback<Boolean> callback){
        // The same params are appended to the URL as query parameters and also passed to
        // postEntity as the request parameters.
        String url = UrlUtils.addParams(ApiPath.MODIFY_USER_INFO, params);
        postEntity(url, Boolean.class, params, new EntityCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A null result is treated as a failure and passed on with a null error, so the
                // callback never receives onSuccess(null).
                if(data!=null){
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }else{
                    if(callback!=null){
                        callback.onFailure(null);
                    }
                }
            }

            @Override
            public void onFailure(Object error) {
                if(callback!=null){
                    callback.onFailure(error);
                }
            }
        });

    }

}
