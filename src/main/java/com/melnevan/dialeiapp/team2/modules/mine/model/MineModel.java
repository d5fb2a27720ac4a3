/*
 * Fetches the user's profile and invite code by passing an ApiPath endpoint and a result type to
 * the inherited getEntity, which reports back through the supplied callback.
 */
package com.melnevan.dialeiapp.team2.modules.mine.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;

public class MineModel extends TBaseModel {

    public MineModel() {
    }

    public void getMineInfo(EntityCallback<MineEntity> callback) {
        getEntity(ApiPath.USER_INFO, MineEntity.class, callback);
    }

    public void getInviteCode(EntityCallback<String> callback) {
        getEntity(ApiPath.INVITE_CODE, String.class, callback);
    }
}
