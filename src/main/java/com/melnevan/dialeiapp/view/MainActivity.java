/*
 * Hosts the main screen: a four-button bottom bar that switches between four fragments inside
 * R.id.main_fragment. Nothing is built unless DBApi returns index data; then page 0 is shown, the
 * buttons are wired and the stored config is checked for an update. changePage creates each
 * fragment lazily, only once, and changeFragment hides the previous fragment and shows the new one
 * instead of replacing it. A back press must be repeated within two seconds to close the app.
 */
package com.melnevan.dialeiapp.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.bean.main.IndexVo;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.team2.modules.category.view.CategoryFragment;
import com.melnevan.dialeiapp.team2.modules.mine.view.MineFragment;
import com.melnevan.dialeiapp.view.shop.ShopCarFragment;
import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.Tools;
import com.raltenia.core.utils.UpdateManager;

import java.util.List;

public class MainActivity extends BaseActivity {

	/**
	 * Time of the last back press that showed the exit hint; starting at 0 makes the first press
	 * always show it.
	 */
	private long exitTime = 0L;

	private FragmentManager fragmentManager = null;
	private FragmentTransaction fragmentTransaction = null;
	private MainFragment mainFragment = null;
	private ShopCarFragment shopCarFragment = null;
	private CategoryFragment categoryFragment = null;
	private MineFragment mineFragment = null;
	private Fragment indexFragment = null;
	/**
	 * The three bound lists are indexed by page number 0 to 3, so their id orders must match each
	 * other and the switch in changePage.
	 */
	@BindViews({R.id.main_bottom_img1, R.id.main_bottom_img2, R.id.main_bottom_img3, R.id.main_bottom_img4})
	List<ImageView> mainBottomImgs;
	@BindViews({R.id.main_bottom_name1, R.id.main_bottom_name2, R.id.main_bottom_name3, R.id.main_bottom_name4})
	List<TextView> mainBottomNames;
	@BindViews({R.id.main_bottom_btn1, R.id.main_bottom_btn2, R.id.main_bottom_btn3, R.id.main_bottom_btn4})
	List<View> mainBottomBtns;
	private IndexVo indexVo;
	public int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 页面碎片靠构造参数创建，不从保存的状态恢复，下面总是重新添加
		super.onCreate(null);
		setContentView(R.layout.activity_main);

		ButterKnife.bind(this);

		indexVo = DBApi.getIndex();
		// Without index data, no fragment is shown and the bottom buttons get no listeners.
		if (indexVo != null) {
			fragmentManager = getSupportFragmentManager();
			fragmentTransaction = fragmentManager.beginTransaction();
			changePage(0);
			initBottom();
			checkUpdata();
		}
	}

	/**
	 * 检查软件更新<br>
	 */
	public void checkUpdata() {
		if (DBApi.getConfig().get("version") != null &&
				DBApi.getConfig().get("downAndroid") != null &&
				DBApi.getConfig().get("content") != null &&
				DBApi.getConfig().get("force") != null
				) {
			String version = DBApi.getConfig().get("version").toString();
			String url = DBApi.getConfig().get("downAndroid").toString();
			String remarks = DBApi.getConfig().get("content").toString();
			final String force = DBApi.getConfig().get("force").toString();

			// Any version string that differs from the installed version name opens the dialog.
			// For example, config version 2.1, installed 2.0 and force 1 give a title starting
			// with 2.1 and the remarks plus the mandatory notice; cancelling then exits the
			// process.
			if (!version.equals(Tools.getAppVersionName(ActivityUtil.getActivityContext()))) {
				String title = version + "软件版本更新";
				if (force != null && force.equals("1")) {
					remarks += "\n提示:\n此版本为重要更新，请务必更新，否则将影响使用";
				}

				UpdateManager mUpdateManager = new UpdateManager(ActivityUtil.getActivityContext(), title, remarks, url, new UpdateManager.UpdateApkListener() {
					@Override
					public void success() {

					}

					@Override
					public void cancle() {
						if (force != null && force.equals("1")) {
							ActivityUtil.exit();
							System.exit(0);
						}
					}
				});
				mUpdateManager.checkUpdateInfo();
			}
		}
	}


	// 首页导航
	private void initBottom() {
		for (int k = 0; k < mainBottomBtns.size(); k++) {
			// k keeps changing, so each listener captures its own final copy j as its page number.
			final int j = k;
			mainBottomBtns.get(k).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					changePage(j);
				}
			});
		}
	}

	public void changePage(int page) {
		Fragment newFragMent = null;

		cleanBtnAndFragment();
		// page must be 0 to 3, since this list lookup throws for anything else before the switch
		// is reached.
		mainBottomNames.get(page).setTextColor(Color.parseColor("#fffc2626"));
		switch (page) {
			case 0:
				mainBottomImgs.get(page).setImageResource(R.drawable.main_bottom1_2);
				if (mainFragment == null) {
					mainFragment = new MainFragment(this, indexVo);
				}
				newFragMent = mainFragment;
				break;
			case 1:
				mainBottomImgs.get(page).setImageResource(R.drawable.main_bottom2_2);
				if (categoryFragment == null) {
					categoryFragment = new CategoryFragment();
				}
				newFragMent = categoryFragment;
				break;
			case 2:
				mainBottomImgs.get(page).setImageResource(R.drawable.main_bottom3_2);
				if (shopCarFragment == null) {
					shopCarFragment = new ShopCarFragment(this, false);
				}
				newFragMent = shopCarFragment;
				break;
			case 3:
				mainBottomImgs.get(page).setImageResource(R.drawable.main_bottom4_2);
				if (mineFragment == null) {
					mineFragment = new MineFragment();
				}
				newFragMent = mineFragment;
				break;

			default:
				break;
		}

		changeFragment(newFragMent);
		this.index = page;
		checkLogin();
	}

	private void cleanBtnAndFragment() {
		// Only restores every tab to its unselected text color and icon; the fragments themselves
		// are switched in changeFragment.
		for (int k = 0; k < mainBottomBtns.size(); k++) {
			mainBottomNames.get(k).setTextColor(Color.parseColor("#ff666666"));
		}
		mainBottomImgs.get(0).setImageResource(R.drawable.main_bottom1_1);
		mainBottomImgs.get(1).setImageResource(R.drawable.main_bottom2_1);
		mainBottomImgs.get(2).setImageResource(R.drawable.main_bottom3_1);
		mainBottomImgs.get(3).setImageResource(R.drawable.main_bottom4_1);
	}


	private void changeFragment(Fragment newFragment) {
		if (newFragment != null) {
			// A committed transaction cannot be reused, so each switch begins a new one.
			fragmentTransaction = fragmentManager.beginTransaction();
			if (indexFragment != null) {
				// hide and show only change visibility and do not move fragments through pause and
				// resume, so those callbacks are called by hand. Tapping the current tab hides and
				// shows the same fragment, calling onPause and then onResume.
				indexFragment.onPause();
				fragmentTransaction.hide(indexFragment);
			}
			if (newFragment.isAdded()) {
				newFragment.onResume();
			} else {
				fragmentTransaction.add(R.id.main_fragment, newFragment);
			}
			fragmentTransaction.show(newFragment);
			fragmentTransaction.commit();
			indexFragment = newFragment;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// Example: a first press at 10000 ms with exitTime 0 gives 10000 > 2000, so the hint
			// shows and 10000 is stored. A second press at 11500 ms gives 1500, so the activity
			// finishes and the process exits.
			if (System.currentTimeMillis() - exitTime > 2000L) {
				Tools.toast("再按一次退出程序");
				exitTime = System.currentTimeMillis();
				return true;
			}
			finish();
			System.exit(0);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
