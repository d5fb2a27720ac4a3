/*
 * Startup screen that first fetches the server config and stores its "content" map, then fetches
 * home data and stores it as JSON, and only after both opens MainActivity and closes itself. The
 * two requests are chained, so home data is requested only after the config call succeeds. A
 * failure in either call shows a toast, and this class then starts no other screen.
 */
package com.melnevan.dialeiapp.view;

import android.os.Bundle;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.base.Myapplication;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.utils.Tools;

import java.util.Map;

/**
 * 启动页：取配置和首页数据后进入首页
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Myapplication.isRuning = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        HttpServiceApi.getConfig(new StartCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                DBApi.setConfig((Map<String, Object>) map.get("content"));
                // Nested inside the config success handler, so config is always saved before the
                // home request starts.
                HttpServiceApi.getHome(new StartCallBack() {
                    @Override
                    public void succuss(Map<String, Object> map) {
                        super.succuss(map);
                        DBApi.setIndex(JsonTools.toJson(map.get("content")));
                        startActivity(MainActivity.class);
                        // Finishing removes the startup screen from the back stack, so Back in the
                        // main screen does not return here.
                        finish();
                    }
                });
            }
        });
    }

    /**
     * One failure behavior shared by both requests: it keeps the base handling and adds a toast.
     */
    private class StartCallBack extends MyHttpCallBack {
        @Override
        public void onFailure(int errorNo, String strMsg) {
            super.onFailure(errorNo, strMsg);
            Tools.toast("无法连接服务器，请稍后再试");
        }
    }
}
