/*
 * Screen contract for loading dialogs, starting detail screens with or without extras, enabling
 * pull-to-load and pull-to-refresh, and replacing, appending, reading and refreshing list data
 * held as maps.
 */
package com.melnevan.dialeiapp.base;

import android.content.Context;

import java.util.List;
import java.util.Map;

public interface BaseInterface {

    void showLoadingDialog();

    void dismissLoadingDialog();

    void startDetailActivity(Class cz, Map<String, Object> extras);

    void startDetailActivity(Class cz);

    String getMyTitle();

    void setPullLoadEnable(boolean enable);

    void setPullRefreshEnable(boolean enable);

    void refresh(List<Map<String, Object>> list);

    void addList(List<Map<String, Object>> list);

    List<Map<String, Object>> getNormalList();

    void notifyDataSetChanged();

    void stopRefreshData();

    Context getContext();
}
