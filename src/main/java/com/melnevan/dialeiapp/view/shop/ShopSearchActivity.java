/*
 * Runs the shop search screen: a grid shows hot words from the config and a list shows saved
 * history keys. Tapping any word, pressing the search button or using the keyboard's search or
 * done action all go through search. search stores the key, builds the extras for a new
 * ShopListActivity and closes this screen. If the screen below is already a ShopListActivity,
 * search takes over its classId and closes it too. onCreate must bind views before setView and
 * must call setData before load, because load and onResume notify the adapters that setData
 * creates.
 */
package com.melnevan.dialeiapp.view.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.model.DBApi;
import com.raltenia.core.ui.GridView.MesureGridView;
import com.raltenia.core.ui.listview.MesureListview;
import com.raltenia.core.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class ShopSearchActivity extends BaseActivity {

    @BindView(R.id.shop_search_key)
    EditText shopSearchKey;
    @BindView(R.id.shop_search_item1)
    MesureGridView shopSearchItem1;
    @BindView(R.id.shop_search_item2)
    MesureListview shopSearchItem2;

    private  KJAdapter adapter1,adapter2;
    private List<String> list1 = new ArrayList<>();
    private List<String> list2 = new ArrayList<>();
    @BindView(R.id.search_btn)
    View searchbtn;
    private int type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_search);
        ButterKnife.bind(ShopSearchActivity.this);
        setView();

        searchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(shopSearchKey.getText().toString());
            }
        });
        // The type extra defaults to 0 when absent and is passed unchanged to every search.
        type = getIntent().getIntExtra("type",0);
        // The adapters are given the field lists themselves, so later clear and addAll calls on
        // list1 and list2 followed by notifyDataSetChanged redraw both views.
        setData(list1,list2);
        load();
    }

    /**
     * This map is reused across searches, so search clears it first and no classId from an earlier
     * call is left behind.
     */
    Map<String,Object> intentMap = new HashMap<>();
    @Override
    protected void setView() {
        super.setView();
        shopSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH||actionId == EditorInfo.IME_ACTION_DONE){
                    search(shopSearchKey.getText().toString());
                }
                // Returning false leaves the keyboard's default handling of the action in place.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads history each time the screen returns to the foreground, so keys saved elsewhere
        // appear; on first start this repeats what load already did.
        list2.clear();
        list2.addAll(DBApi.getHistoryKeys());
        adapter2.notifyDataSetChanged();
    }

    private void load(){
        // Hot words are replaced only when the config has the entry; otherwise list1 keeps its
        // contents, which is empty on first load. A value that is not a List would fail the cast.
        if(DBApi.getConfig().get("hotWords")!=null){
            List<String> list = (List<String>) DBApi.getConfig().get("hotWords");
            list1.clear();
            list1.addAll(list);
        }
        list2.clear();
        list2.addAll(DBApi.getHistoryKeys());
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }
    /**
     * The parameters shadow the fields; onCreate passes the fields, so the adapters and the fields
     * share the same lists.
     */
    private void setData(List<String> list1,List<String> list2){
        adapter1 = new KJAdapter<String>(shopSearchItem1,list1,R.layout.shop_search_item1) {

            @Override
            public void convert(AdapterHolder holder, String item, boolean isInScrolling, int position) {
                super.convert(holder, item, isInScrolling, position);
                TextView tx = holder.getView(R.id.shop_search_item_tx);
                tx.setText(item);
                tx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        search(item);
                    }
                });
            }
        };
        shopSearchItem1.setAdapter(adapter1);
        adapter2 = new KJAdapter<String>(shopSearchItem2,list2,R.layout.shop_search_item2) {
            @Override
            public void convert(AdapterHolder holder, String item, boolean isInScrolling, int position) {
                super.convert(holder, item, isInScrolling, position);
                holder.setText(R.id.shop_search_item2_tx,item);
                holder.getView(R.id.shop_search_item2_main).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        search(item);
                    }
                });
            }
        };
        shopSearchItem2.setAdapter(adapter2);
    }

    private void search(String key){
        // Every searched key is stored first, so it appears in the history list the next time this
        // screen loads.
        DBApi.saveHistoryKey(key);
        intentMap.clear();
        intentMap.put("type",type);
        intentMap.put("key",key);
        // The second-to-last entry is the activity below this one. For example, with the stack
        // [Home, ShopList, ShopSearch], index 1 is ShopList. It is closed and replaced by a new
        // list screen with the same classId, so only one list screen stays open.
        if(ActivityUtil.getActivityList().get(ActivityUtil.getActivityList().size()-2) instanceof ShopListActivity){
            ShopListActivity activity = (ShopListActivity) ActivityUtil.getActivityList().get(ActivityUtil.getActivityList().size() - 2);
            intentMap.put("classId",activity.getClassId());
            activity.finish();
        }
        startActivity(ShopListActivity.class,intentMap);
        finish();
    }

}
