/*
 * Base activity for the app's screens. It starts push services on creation. It checks on every
 * resume and on each checkLogin broadcast that the session is valid. It also provides shared
 * helpers for navigation, a lazily created loading dialog, a banner carousel and one
 * pull-to-refresh list. The list helpers keep normalList, normalAdapter and normalListview in
 * step: new rows go into normalList, the adapter is notified, then the list's refresh indicator is
 * stopped. setView must run after the layout is set, because the view fields it finds are used by
 * the later helpers.
 */
package com.melnevan.dialeiapp.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.bean.Banner;
import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;
import com.melnevan.dialeiapp.view.MainActivity;
import com.melnevan.dialeiapp.view.StartActivity;
import com.melnevan.dialeiapp.view.login.LoginActivity;
import com.melnevan.dialeiapp.view.shop.AddressEditActivity;
import com.melnevan.dialeiapp.view.shop.AddressListActivity;
import com.melnevan.dialeiapp.view.shop.OrderDetailActivity;
import com.melnevan.dialeiapp.view.shop.OrderListActivity;
import com.melnevan.dialeiapp.view.shop.OrderPayActivity;
import com.melnevan.dialeiapp.view.shop.OrderShEditActivity;
import com.melnevan.dialeiapp.view.shop.OrderShListActivity;
import com.melnevan.dialeiapp.view.shop.ShopCarActivity;
import com.melnevan.dialeiapp.view.shop.ShopDetailActivity;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.image.ImageTools;
import com.raltenia.core.ui.activity.CoreBaseActivity;
import com.raltenia.core.ui.activity.WebViewActivity;
import com.raltenia.core.ui.dialog.LoadingDialog;
import com.raltenia.core.ui.listview.XListView;
import com.raltenia.core.ui.viewpage.ImageCycleView;
import com.raltenia.core.utils.ActivityUtil;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseActivity extends CoreBaseActivity implements BaseInterface {

    protected View backBtn;//返回按钮，可能每个页面 摆放不一样
    protected TextView titleTX;//标题，可能每个页面 摆放不一样
    protected String title = "";

    protected BaseAdapter normalAdapter;

    protected XListView normalListview;


    protected List<Map<String, Object>> normalList = new ArrayList<>();


    /**
     * Screens that need a token. checkLogin matches them by exact class equality, so a subclass of
     * a listed screen is not treated as protected.
     */
    private Class[] needLoginActivitys = {
            ShopCarActivity.class
            , OrderPayActivity.class
            , AddressListActivity.class
            , AddressEditActivity.class
            , OrderListActivity.class
            , OrderDetailActivity.class
            , OrderShListActivity.class
            , OrderShEditActivity.class
    };

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push is set up on every activity creation, before the push agent records the app start.
        Myapplication.initPush(this);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When Myapplication.isRuning is false, ActivityUtil.exit is called and StartActivity is
        // launched. checkLogin still runs afterwards in the same call.
        if (!Myapplication.isRuning)
        {
            ActivityUtil.exit();
            startActivity(StartActivity.class);
        }
        checkLogin();
    }

    @Override
    public void receiveBroad(Context context, Intent intent, String action) {
        super.receiveBroad(context, intent, action);
        if (action.equals(MyBroadReceiveFlag.checkLogin)) {
            checkLogin();
        }
    }

    //检查登录
    public void checkLogin() {
        // Both a null token and an empty token count as logged out.
        if (HttpBaseService.getToken() == null || HttpBaseService.getToken().equals("")) {
            // Ordinary screens are closed only if they appear in needLoginActivitys. MainActivity
            // is never closed; it is handled in the else branch.
            if (!getClass().equals(MainActivity.class)) {
                //如果当前页面登录之后才让访问
                for (Class needLoginActivity : needLoginActivitys) {
                    if (getClass().equals(needLoginActivity)) {
                        // Finishing before opening login means the protected screen is not left
                        // behind it.
                        finish();
                        HttpBaseService.setToken(null);
                        startActivity(LoginActivity.class);
                        break;
                    }
                }
            } else {
                // On MainActivity, tabs 0 and 1 stay open without a login. Any other index leads
                // to a redirect: for example, index 2 switches to page 0 and then opens
                // LoginActivity.
                if (((MainActivity) this).index != 0 && ((MainActivity) this).index != 1) {
                    ((MainActivity) this).changePage(0);
                    HttpBaseService.setToken(null);
                    startActivity(LoginActivity.class);
                }
            }
        }
    }

    @Override
    public void startActivity(Class activity, Map<String, Object> extras) {
        super.startActivity(activity, extras);
    }

    protected void startActivity(Class activity) {
        // Passes an empty map, not null, to the extras overload.
        startActivity(activity, new HashMap<String, Object>());
    }

    protected void setView() {
        // The title extra replaces the default "", and becomes null when the extra is absent.
        title = getIntent().getStringExtra("title");
        normalListview = findViewById(R.id.normal_listview);
        titleTX = findViewById(R.id.title_tx);
        backBtn = findViewById(R.id.head_back);
        // A layout without a back button is allowed; normalListview and titleTX are also left null
        // when their ids are missing.
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void initImageCycleView(ImageCycleView imageCycleview, List<Banner> banners) {
        // A null or empty banner list returns early, so the carousel is left unconfigured.
        if (banners == null || banners.size() == 0) {
            return;
        }
        final List<ImageCycleView.ImageInfo> list = new ArrayList<ImageCycleView.ImageInfo>();
        for (Banner bannerVO : banners) {
            list.add(new ImageCycleView.ImageInfo(bannerVO.getImage(), "", bannerVO.getValue(), bannerVO.getType()));
        }
        imageCycleview.setCycleDelayed(2000);
        // When there are fewer than two images, the 2000 delay is replaced by a much larger one.
        if (list.size() < 2) {
            imageCycleview.setCycleDelayed(200000000);
        }
        imageCycleview.setIndicationStyle(ImageCycleView.IndicationStyle.COLOR, 0x66666666, Color.WHITE, 1.f);
        imageCycleview.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
            @Override
            public void onClick(View imageView, ImageCycleView.ImageInfo imageInfo) {
                // Clicks do something only when the value is non-empty. Type 1 opens
                // ShopDetailActivity with the value as "id". Type 2 opens WebViewActivity with the
                // value as "url" and a fixed title. Other types do nothing.
                if (imageInfo.getValue() != null && !imageInfo.getValue().equals("")) {
                    Map<String, Object> extras = new HashMap<String, Object>();
                    if (imageInfo.getType() == 1) {
                        extras.put("id", "" + imageInfo.getValue());
                        startDetailActivity(ShopDetailActivity.class, extras);
                    } else if (imageInfo.getType() == 2) {
                        extras.put("url", "" + imageInfo.getValue());
                        extras.put("title", "网页");
                        startDetailActivity(WebViewActivity.class, extras);
                    }
                }


            }
        });
        imageCycleview.loadData(list, new ImageCycleView.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo) {
                ImageView imageView = new ImageView(getContext());
                // An image with no address leaves the returned ImageView blank, and it is still
                // added to the carousel.
                if (imageInfo.getImage() != null) {
                    ImageTools.display(imageView, imageInfo.getImage().toString());
                }
                return imageView;
            }

        });
    }

    /**
     * Created on the first showLoadingDialog call and reused after that. Calling
     * dismissLoadingDialog before any show does nothing.
     */
    private Dialog loadingDialog;

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null)
            loadingDialog = LoadingDialog.createLoadingDialog(this);
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void startDetailActivity(Class cz, Map<String, Object> extras) {
        startActivity(cz, extras);
    }

    @Override
    public void startDetailActivity(Class cz) {
        startActivity(cz);
    }

    @Override
    public String getMyTitle() {
        return title;
    }


    @Override
    public void setPullLoadEnable(boolean enable) {
        // Relies on setView having found normalListview. Unlike refresh and addList, there is no
        // null check here.
        normalListview.setPullLoadEnable(enable);
    }

    @Override
    public void setPullRefreshEnable(boolean enable) {
        normalListview.setPullRefreshEnable(enable);
    }

    @Override
    public void refresh(List<Map<String, Object>> list) {
        // refresh replaces all rows, while addList appends. normalList is cleared and refilled in
        // place, not reassigned, so any holder of getNormalList's reference sees the new rows.
        normalList.clear();
        normalList.addAll(list);
        if (normalAdapter != null) {
            normalAdapter.notifyDataSetChanged();
        }
        if (normalListview != null) {
            // The list's refresh indicator is stopped after every update, even when the list
            // passed in is empty.
            normalListview.stopRefreshData();
        }
    }

    @Override
    public void addList(List<Map<String, Object>> list) {
        normalList.addAll(list);
        if (normalAdapter != null) {
            normalAdapter.notifyDataSetChanged();
        }
        if (normalListview != null) {
            normalListview.stopRefreshData();
        }
    }

    @Override
    public List<Map<String, Object>> getNormalList() {
        return normalList;
    }


    @Override
    public void notifyDataSetChanged() {
        if (normalAdapter != null) {
            normalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void stopRefreshData() {
        if (normalListview != null) {
            normalListview.stopRefreshData();
        }
    }


    /**
     * Returns this activity typed as BaseActivity, so anonymous listeners such as the carousel
     * loader can reach it as a Context.
     */
    @Override
    public BaseActivity getContext() {
        return this;
    }


}
