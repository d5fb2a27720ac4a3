/*
 * Shows the user's orders under four tabs, each backed by an OrderListFragment for one status code
 * (0, 10, 45 or 80), created the first time its tab is chosen. The launch intent's "index" extra
 * and each tab button lead to changeIndex, which recolours the tab labels and underlines and then
 * calls changeFragment to hide the current fragment and add or show the chosen one. Broadcasts
 * received through the base class pass order status changes to every tab fragment created so far,
 * and a payment success reloads the in-progress tab.
 */
package com.melnevan.dialeiapp.view.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;

import java.util.List;

public class OrderListActivity extends BaseActivity {

	// 0全部，10未付款，45进行中，80已完成
	@BindViews({R.id.orderlist_tx1,R.id.orderlist_tx2,R.id.orderlist_tx3,R.id.orderlist_tx4}) List<TextView> orderlistTxs ;
	@BindViews({R.id.orderlist_line1,R.id.orderlist_line2,R.id.orderlist_line3,R.id.orderlist_line4}) List<View> orderlistLines ;
	/**
	 * The three bound lists are read with the same index, so their order must follow the tab order
	 * 0 to 3.
	 */
	@BindViews({R.id.orderlist_btn1,R.id.orderlist_btn2,R.id.orderlist_btn3,R.id.orderlist_btn4}) List<View> orderlistBtns ;
	/**
	 * A null field means that tab has not been shown yet; once created, a fragment is kept and
	 * reused when its tab is chosen again.
	 */
	private OrderListFragment allOrder,toPayOrder,toSuccessOrder,successOrder;
	
	private int index = 0;
	private FragmentManager fragmentManager = null;
	private FragmentTransaction fragmentTransaction = null;
	/**
	 * Holds the fragment now on screen, so the next switch knows which one to hide.
	 */
	private Fragment indexFragment = null; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 订单碎片靠构造参数创建，不从保存的状态恢复，下面总是重新添加
		super.onCreate(null);
		setContentView(R.layout.order_list);
		ButterKnife.bind(this);
		setView();
		titleTX.setText("我的订单");
		// This local variable hides the field. A missing extra gives 0, the all-orders tab; a
		// value outside 0 to 3 highlights no tab and leaves nothing to show.
		int index = getIntent().getIntExtra("index", 0);
		changeIndex(index);
	}

	@Override
	public void receiveBroad(Context context, Intent intent, String action) {
		super.receiveBroad(context, intent, action);
		if(action.equals(MyBroadReceiveFlag.upOrderStatus)){
			String orderCode = intent.getStringExtra("orderCode");
			int status = intent.getIntExtra("status",0);
			// 0 is also the default for a missing extra, so such broadcasts change nothing.
			if(status!=0){
				if(allOrder!=null)allOrder.changeStatus(orderCode,status);
				if(toPayOrder!=null)toPayOrder.changeStatus(orderCode,status);
				if(toSuccessOrder!=null)toSuccessOrder.changeStatus(orderCode,status);
				if(successOrder!=null)successOrder.changeStatus(orderCode,status);
			}
		}else if(action.equals(MyBroadReceiveFlag.paySuccess)){
			// After a payment only the status 45 tab is reloaded; the other tabs keep their lists.
			if(toSuccessOrder!=null)toSuccessOrder.loadData(false);
		}
	}
	
	@Override
	protected void setView() {
		super.setView();
		for (int i = 0; i < orderlistBtns.size(); i++) {
			// Each listener captures its own final copy of the loop index.
			final int j = i ;
			orderlistBtns.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					OrderListActivity.this.changeIndex(j);
				}
			});
		}
	}

	/** 
	 * items on click
	 * @param index
	 */
	private void changeIndex(int index){
		Fragment fragment = null ;
		this.index = index ;
		// All tabs are reset to grey with hidden underlines first, so only the chosen one ends up
		// red; for example, index 2 leaves tabs 0, 1 and 3 grey.
		for (int i = 0; i < orderlistTxs.size(); i++) {
			orderlistTxs.get(i).setTextColor(Color.parseColor("#ff666666"));
			orderlistLines.get(i).setVisibility(View.GONE);
			if(index==i){
				orderlistTxs.get(i).setTextColor(Color.parseColor("#fffc2626"));
				orderlistLines.get(i).setVisibility(View.VISIBLE);
			}
		}
		switch (index) {
			case 0:
				if(allOrder==null)allOrder = new OrderListFragment(this, 0);
				fragment = allOrder;
				break;
			case 1:
				if(toPayOrder==null)toPayOrder = new OrderListFragment(this, 10);
				fragment = toPayOrder;
				break;
			case 2:
				if(toSuccessOrder==null)toSuccessOrder = new OrderListFragment(this, 45);
				fragment = toSuccessOrder;
				break;
			case 3:
				if(successOrder==null)successOrder = new OrderListFragment(this, 80);
				fragment = successOrder;
				break;
		}
		changeFragment(fragment);
		this.index = index;
	}
	
	/** 更改界面布局
	 * change fragment view
	 * @param fragment
	 */
	private void changeFragment(Fragment fragment){
		// Null when the index did not match any case.
		if (fragment != null) {
			fragmentManager = getSupportFragmentManager();
			fragmentTransaction = fragmentManager.beginTransaction();
			if (indexFragment != null) { /* 先把当前的fragment隐藏 */
				// Lifecycle callbacks are called directly next to hide and show, so a tab that was
				// added earlier gets onResume each time it returns.
				indexFragment.onPause(); /* 暂停当前tab */
				fragmentTransaction.hide(indexFragment);
			}
			if (fragment.isAdded()) { /* 判断要跳转的界面是否被添加 */
				fragment.onResume(); /* 启动目标tab的onResume() */
			} else {
				fragmentTransaction.add(R.id.order_fragment,fragment);
			}
			fragmentTransaction.show(fragment);/* 显示目标界面 */
			fragmentTransaction.commit(); /* 提交 */
			// Set after commit so the following switch hides this fragment.
			indexFragment = fragment; /* 把跳转到的界面设置给indexFragment */
		}
	}
}
