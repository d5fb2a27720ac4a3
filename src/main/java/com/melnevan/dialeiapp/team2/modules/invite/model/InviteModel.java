/*
 * Sends an invitation request for one phone number and relays the Boolean reply to an optional
 * callback, reporting a null reply as a failure.
 */
package com.melnevan.dialeiapp.team2.modules.invite.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.UrlUtils;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;

public class InviteModel extends TBaseModel {

    public void sendInvitation(String phoneNum, final EntityCallback<Boolean> callback){
        String urlWithParams = UrlUtils.addParam(ApiPath.INVITE, "phone", phoneNum);
        getEntity(urlWithParams, Boolean.class, new EntityCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                // A null body counts as a failure with a null cause, so callers never receive
                // onSuccess(null); a null callback silently drops either outcome.
                if(obj != null){
                    if (callback != null)callback.onSuccess(obj);
                } else {
                    if (callback != null)callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(Object failure) {
                if (callback != null)callback.onFailure(failure);
            }
        });
    }
}
