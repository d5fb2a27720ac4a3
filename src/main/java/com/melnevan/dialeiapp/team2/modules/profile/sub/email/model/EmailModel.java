/*
 * Submits a new email address to the user-info modification endpoint.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.email.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.UrlUtils;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;

import java.util.HashMap;
import java.util.Map;

public class EmailModel extends TBaseModel {

    public void sendEmail(String email, EntityCallback<Boolean> callback) {
        Map<String, String> param = new HashMap<>();
        param.put("email", email);
        // The email goes into the URL query string and also into the POST body map, and the
        // callback is typed for a Boolean result.
        String url = UrlUtils.addParams(ApiPath.MODIFY_USER_INFO, param);
        postEntity(url, Boolean.class, param, callback);
    }
}
