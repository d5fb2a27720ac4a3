/*
 * Serves as a test screen whose buttons open other activities, start a search through
 * SearchPresenter, or build a sample JSON response, parse it and log the result. ButterKnife binds
 * the buttons and sends every listed click to one switch on the view id. The activity also acts as
 * the search view, giving the presenter a fixed key and ignoring what comes back.
 */
package com.melnevan.dialeiapp.team2.modules.test;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnotra.easyuse.base.IPresenter;
import com.dalnotra.easyuse.json.JsonApi;
import com.dalnotra.easyuse.util.LogUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.base.TBaseRespEntity;
import com.melnevan.dialeiapp.team2.modules.category.CategoryActivity;
import com.melnevan.dialeiapp.team2.modules.feedback.FeedbackActivity;
import com.melnevan.dialeiapp.team2.modules.invite.InviteActivity;
import com.melnevan.dialeiapp.team2.modules.mine.MineActivity;
import com.melnevan.dialeiapp.team2.modules.msg.MyMessageActivity;
import com.melnevan.dialeiapp.team2.modules.outshopping.OutShoppingMallActivity;
import com.melnevan.dialeiapp.team2.modules.test.presenter.SearchPresenter;
import com.melnevan.dialeiapp.team2.modules.test.view.ISearchView;
import com.melnevan.dialeiapp.team2.utils.JumpUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends TBaseActivity implements ISearchView {

    private static final String TAG = "TestActivity";
    @BindView(R.id.at_bt_entrance_outshop)
    Button atBtEntranceOutshop;
    @BindView(R.id.at_bt_entrance_category)
    Button atBtEntranceCategory;
    @BindView(R.id.at_bt_entrace_mine)
    Button atBtEntraceMine;
    @BindView(R.id.at_bt_entrance_mine)
    Button atBtEntranceMine;
    @BindView(R.id.at_bt_entrance_msg)
    Button atBtEntranceMsg;
    @BindView(R.id.at_bt_test)
    Button atBtTest;
    @BindView(R.id.at_ia_entrance_invite)
    Button atIaEntranceInvite;
    @BindView(R.id.at_ia_entrance_feedback)
    Button atIaEntranceFeedback;
    /**
     * Created with this activity as its view when the activity object is built, so getPresenter
     * hands the base class this same instance.
     */
    private SearchPresenter mPresenter=new SearchPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter getPresenter() {
        return mPresenter;
    }


    public static class TestEntity{
        public String name;

        @Override
        public String toString() {
            // A null name prints as "name=null".
            return "name="+name;
        }
    }

    /**
     * at_bt_change_entity has no bound field, but its clicks still arrive here because it is
     * listed in this annotation.
     */
    @OnClick({R.id.at_bt_entrace_mine, R.id.at_bt_entrance_outshop, R.id.at_bt_entrance_category, R.id.at_bt_entrance_mine, R.id.at_ia_entrance_invite, R.id.at_ia_entrance_feedback, R.id.at_bt_entrance_msg, R.id.at_bt_test, R.id.at_bt_change_entity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.at_bt_entrance_outshop:
                JumpUtils.open(this, OutShoppingMallActivity.class);
                break;
            case R.id.at_bt_entrance_category:
                JumpUtils.open(this, CategoryActivity.class);
                break;
            case R.id.at_bt_change_entity:
                changeJson();
                break;
            case R.id.at_bt_entrance_msg:
                JumpUtils.open(this, MyMessageActivity.class);
                break;
            // The id spelled "entrace" runs a search, while the similar at_bt_entrance_mine below
            // opens MineActivity, so keep both spellings apart in the layout.
            case R.id.at_bt_entrace_mine:
                mPresenter.search();
                break;
            case R.id.at_ia_entrance_invite:
                JumpUtils.open(this, InviteActivity.class);
                break;
            case R.id.at_ia_entrance_feedback:
                JumpUtils.open(this, FeedbackActivity.class);
                break;
            case R.id.at_bt_entrance_mine:
                JumpUtils.open(this, MineActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public String getSearchKey() {
        // A constant key, so every search started from this screen uses "cba".
        return "cba";
    }

    @Override
    public void setSearchContent(String content) {

    }

    @Override
    public void setSearchImage(String url) {

    }

    private void changeJson(){
        JSONObject obj;
        JSONObject content=new JSONObject();
        try {
        obj=new JSONObject();
            // The content value is a string holding JSON array text, not a nested array, so the
            // parser has to turn that text into a list.
            obj.put("content","[\"hello\",\"world\"]");
        obj.put("result","success");
        // org.json drops a key when it is put with null, so the logged JSON has no "code" field at
        // all.
        obj.put("code",null);
        LogUtils.e(TAG,"json="+obj.toString());
            TBaseRespEntity resp = JsonApi.parseObject(obj.toString(), TBaseRespEntity.class);
            // Reads the content list as strings and logs it, showing whether ["hello","world"]
            // came through the round trip.
            List<String> data1 = resp.getContentList(String.class);
            LogUtils.e(TAG,""+data1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
