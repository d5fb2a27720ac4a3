/*
 * Demo screen for the core library. onCreate loads the layout and builds an auto-scrolling image
 * banner and a three-page tab pager. The other private helpers each show one library call on its
 * own: a file download, a bottom-sheet style dialog, QR code creation and scanning, a JSON POST
 * through HttpBaseService, a multi-image picker, and media playback.
 */
package com.raltenia.core.demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.raltenia.core.R;
import com.raltenia.core.http.HttpBaseCallBack;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.image.ImageTools;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.activity.CoreBaseActivity;
import com.raltenia.core.ui.viewpage.ImageCycleView;
import com.raltenia.core.utils.Tools;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadManager;
import com.lzy.okhttpserver.listener.DownloadListener;
import com.lzy.widget.tab.PagerSlidingTabStrip;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.Holder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.uuzuche.lib_zxing.CreateQRImageTest;
import com.uuzuche.lib_zxing.ScanCallBack;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoActivity extends CoreBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before the two init calls, because both look up their views by id
		// in it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.demo_activity);
		initImageCycleView();
		initPagerSlidingTabStrip();
	}

	/**
	 * Starts a download of url into a "core" folder under external storage. The listener only logs
	 * progress, the final path and file name, or the error message.
	 */
	private void downFile(String url) {
		DownloadManager.getInstance(this).getAllTask();

		// The folder is set on the shared manager before addTask, so it applies to this task.
		DownloadManager.getInstance(this).setTargetFolder(Environment.getExternalStorageDirectory() + "/core");
		DownloadManager.getInstance(this).addTask(url, new DownloadListener() {
			@Override
			public void onProgress(DownloadInfo downloadInfo) {
				// Logs progress, bytes downloaded and total bytes, separated by asterisks.
				Tools.loge(downloadInfo.getProgress() + "*****" + downloadInfo.getDownloadLength() + "*****" + downloadInfo.getTotalLength());
			}

			@Override
			public void onFinish(DownloadInfo downloadInfo) {
				Tools.loge(downloadInfo.getTargetPath() + "*****" + downloadInfo.getFileName());
			}

			@Override
			public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
				Tools.loge("********" + errorMsg);
			}
		});
	}

	/**
	 * Pairs a list of fragments with three fixed tab titles. getCount follows the list, but
	 * getPageTitle indexes the titles array, so a list of more than three fragments makes
	 * getPageTitle throw at position 3.
	 */
	private class MyAdapter extends FragmentPagerAdapter {
		private String[] titles = { "一般请求", "下载管理", "上传管理" };

		List<Fragment> list;

		public MyAdapter(FragmentManager fm, List<Fragment> list) {
			super(fm);
			this.list = list;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}

		@Override
		public int getCount() {
			return list.size();
		}
	}

	/**
	 * Builds three DemoFragment pages, one for each title, and lets the tab strip follow the
	 * pager.
	 */
	private void initPagerSlidingTabStrip() {
		ViewPager viewPager = findViewById(R.id.viewPager);
		PagerSlidingTabStrip tab = findViewById(R.id.tab);

		List<Fragment> list = new ArrayList<>();
		list.add(new DemoFragment());
		list.add(new DemoFragment());
		list.add(new DemoFragment());

		viewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), list));
		// Bound after setAdapter so the strip can take its page count and titles from the adapter.
		tab.setViewPager(viewPager);
	}

	/**
	 * Builds a cancelable DialogPlus from the given parts and shows it at once. Every argument is
	 * passed straight to the builder.
	 */
	private void initDialogPlus(Holder holder, View header, View footer, int gravity, BaseAdapter adapter, OnClickListener clickListener, OnItemClickListener itemClickListener, OnDismissListener dismissListener, OnCancelListener cancelListener, boolean isExpanded) {
		DialogPlus dialog = DialogPlus.newDialog(this)
				.setContentHolder(holder)
				.setHeader(header)
				.setFooter(footer)
				.setCancelable(true)
				.setGravity(gravity)
				.setAdapter(adapter)
				.setOnClickListener(clickListener)
				.setOnItemClickListener(itemClickListener)
				.setOnDismissListener(dismissListener)
				.setExpanded(isExpanded)  // This will enable the expand feature
				.setOnCancelListener(cancelListener)
				.create();

		dialog.show();
	}

	/**
	 * Generates a QR image from url, then opens the scanner screen.
	 */
	private void initCaptureActivity() {
		String url = "";
		CreateQRImageTest createQRImageTest = new CreateQRImageTest();
		createQRImageTest.createQRImage(url);


		// The scan callback is set statically on CaptureActivity before it starts, so the scanner
		// has it when a code is read. It logs the decoded text and finishes the scanner activity
		// it receives.
		CaptureActivity.setCallBack(new ScanCallBack() {
			@Override
			public void success(Activity activity, String resultString, Bitmap bitmap) {
				Tools.loge(resultString);
				activity.finish();
			}
		});
		Intent intent = new Intent(this, CaptureActivity.class);
		this.startActivity(intent);
	}

	/**
	 * Posts an empty map through HttpBaseService, which serializes it and shows the loading
	 * dialog.
	 */
	private void initHttp() {
		String url = "192.168.1.15";

		Map<String, Object> map = new HashMap<>();

		HttpBaseService.post(url, map,
				new HttpBaseCallBack() {
					@Override
					public void onSuccess(byte[] t) {
						super.onSuccess(t);
						// Parses the body as JSON, takes the "data" list and its second element,
						// and logs that element's "role". For example,
						// {"data":[{},{"role":"admin"}]} logs admin.
						Tools.loge(((Map) ((List) JsonTools.toMap(new String(t)).get("data")).get(1)).get("role"));
					}

					@Override
					public void onFailure(int errorNo, String strMsg) {
						super.onFailure(errorNo, strMsg);
						Tools.loge(errorNo + "--" + strMsg);
					}
				});
	}

	/**
	 * Configures the ImagePicker singleton before the grid opens: Glide loads the thumbnails, a
	 * camera tile is shown, up to 9 images can be chosen, and there is no crop step. The result
	 * comes back under request code 100.
	 */
	private void initImagePicker() {
		ImagePicker imagePicker = ImagePicker.getInstance();
		imagePicker.setImageLoader(new GlideImageLoader());
		imagePicker.setShowCamera(true);
		imagePicker.setSelectLimit(9);
		imagePicker.setCrop(false);
		Intent intent = new Intent(this, ImageGridActivity.class);
		startActivityForResult(intent, 100);
	}

	/**
	 * Opens MusicPlayActivity with the address in the "path" extra, then starts the full-screen
	 * player on the same address.
	 */
	private void initVideo() {
		String video = "http://media.example/a.mp3";

		Intent intent = new Intent(this, MusicPlayActivity.class);
		intent.putExtra("path", video);
		startActivity(intent);

		JCFullScreenActivity.startActivity(this, video, JCVideoPlayerStandard.class, "title");
	}

	/**
	 * Fills the banner with three entries that share one image address but differ in title and
	 * value. It advances every 2000 ms and uses a color-style page indicator.
	 */
	private void initImageCycleView() {
		String url = "http://photocdn.sohu.com/20160601/Img452318172.jpg";
		List<ImageCycleView.ImageInfo> list = new ArrayList<>();
		list.add(new ImageCycleView.ImageInfo(url, "title1", "参数1"));
		list.add(new ImageCycleView.ImageInfo(url, "title2", "参数2"));
		list.add(new ImageCycleView.ImageInfo(url, "title3", "参数3"));


		ImageCycleView mImageCycleView = findViewById(R.id.image);
		mImageCycleView.setCycleDelayed(2000);
		mImageCycleView.setIndicationStyle(ImageCycleView.IndicationStyle.COLOR, Color.parseColor("#66666666"), Color.WHITE, 1);

		mImageCycleView.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {

			@Override
			public void onClick(View imageView, ImageCycleView.ImageInfo imageInfo) {
				// Shows the tapped entry's value, for example 参数2 for the second page.
				Toast.makeText(DemoActivity.this, "你点击了" + imageInfo.value.toString(), Toast.LENGTH_SHORT).show();
			}
		});

		// The banner asks this callback for one view per entry. Each call builds a new ImageView
		// and loads that entry's image into it through ImageTools.
		mImageCycleView.loadData(list, new ImageCycleView.LoadImageCallBack() {
			@Override
			public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo) {
				ImageView imageView = new ImageView(DemoActivity.this);
				ImageTools.display(imageView, imageInfo.image.toString());
				return imageView;
			}
		});

	}
}
