/*
 * Requests one page of score details for a date range and forwards the result to the caller's
 * callback. The request always asks for 20 records per page and sends fixed sort and type values.
 * The page number and the two date strings are added to the SCORE_DETAIL path as query parameters.
 * The callback gets onSuccess only with a non-null entity, and a null callback is allowed.
 */
package com.melnevan.dialeiapp.team2.modules.score.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.UrlUtils;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;
import com.melnevan.dialeiapp.team2.modules.score.model.entity.ScoreListEntity;

import java.util.HashMap;
import java.util.Map;

public class ScoreModel extends TBaseModel {
  public void getGoodsScores(int page, String startDate, String endDate, final EntityCallback<ScoreListEntity> callback) {

    Map<String, String> params = new HashMap<>();
     params.put("pageSize", "20");
     // The page number is sent as given. Which page comes next is left to the caller.
     params.put("page", "" + page);
     params.put("sort", "1");
     params.put("type", "2");
     params.put("startTime", startDate);
     params.put("endTime", endDate);
    // The date strings are sent as passed in, in the form the activity's getters produce them.
    String realUrl = UrlUtils.addParams(ApiPath.SCORE_DETAIL, params);
    getEntity(realUrl, ScoreListEntity.class, new EntityCallback<ScoreListEntity>() {
      @Override public void onSuccess(ScoreListEntity data) {
        LogUtils.e("#getScores#onSuccess");
        if (data != null) {
          if (callback != null) {
            callback.onSuccess(data);
          }
        }else {
          if (callback != null) {
            callback.onFailure(null);
          }
        }
      }

      @Override public void onFailure(Object error) {
        LogUtils.e("#getScore#onFailure");
        if (callback != null) {
          callback.onFailure(error);
        }
      }
    });
  }
}
