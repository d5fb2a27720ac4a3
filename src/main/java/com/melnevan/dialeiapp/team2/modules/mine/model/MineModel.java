package com.melnevan.dialeiapp.team2.modules.mine.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;

public class MineModel extends TBaseModel {

    public MineModel() {
    }

    public void getMineInfo(EntityCallback<MineEntity> callback) {
    	String urlWithParams = ApiPath.USER_INFO;
        getEntity(urlWithParams, MineEntity.class, callback);
    }

    public void getInviteCode(EntityCallback<String> callback) {
        String url = ApiPath.INVITE_CODE;
        getEntity(url, String.class, callback);
    }
}
