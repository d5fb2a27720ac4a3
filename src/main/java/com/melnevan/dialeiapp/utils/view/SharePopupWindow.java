/*
 * Shows a share panel pinned to the bottom of the activity and hands the chosen target to the
 * Umeng ShareAction API. With the bitmap constructor, shareSupplier shares an image with text;
 * with the url constructor, it shares a web link with a title, description and thumbnail. show and
 * dismiss post their work to handler. Each also toggles the optional mask view, and the dismiss
 * listener hides the mask even when an outside touch closes the popup.
 */
package com.melnevan.dialeiapp.utils.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melnevan.dialeiapp.R;
import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.Tools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享弹出框
 */

public class SharePopupWindow {
	private Activity activity;

	private View mask;
	private View popView;
	private PopupWindow popupWindow;
	private View successMain;
	private View closeBtn;
	private View wxFriendBtn;
	private View wxFriendCircleBtn;
	private String title;
	private String text;
	private Bitmap imgBitmap;
	/**
	 * Created while the object is built, so the constructor must run on a thread with a Looper,
	 * normally the main thread; every posted runnable runs there.
	 */
	private Handler handler = new Handler();
	private String url;
	private String imgUrl;

	public SharePopupWindow(Activity activity, String title, String text, Bitmap img) {
		this.activity = activity;
		this.title = title;
		this.text = text;
		this.imgBitmap = img;
		this.initPopupWindow();
	}
	public SharePopupWindow(Activity activity, String url,String title, String text, String img) {
		this.activity = activity;
		this.url=url;
		this.title = title;
		this.text = text;
		this.imgUrl = img;
		this.initPopupWindow();
	}

	private void initPopupWindow() {
		// Both views are looked up in the activity's own layout. mask may be absent, hence the
		// null checks, while main is the anchor whose window show() uses.
		this.mask = this.activity.findViewById(R.id.mask);
		this.successMain = this.activity.findViewById(R.id.main);
		this.popView = this.activity.getLayoutInflater().inflate(R.layout.share_popwindow, null);
		this.closeBtn = this.popView.findViewById(R.id.share_close);
		this.wxFriendBtn = this.popView.findViewById(R.id.share_wx_friend);
		this.wxFriendCircleBtn = this.popView.findViewById(R.id.share_wx_friend_circle);

		// Each share button passes one SHARE_MEDIA constant to shareSupplier; the close button
		// only dismisses.
		this.wxFriendBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				shareSupplier(SHARE_MEDIA.WEIXIN);
			}
		});
		this.wxFriendCircleBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				shareSupplier(SHARE_MEDIA.WEIXIN_CIRCLE);
			}
		});
		this.popView.findViewById(R.id.share_wb).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				shareSupplier(SHARE_MEDIA.SINA);
			}
		});
		this.popView.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				shareSupplier(SHARE_MEDIA.QQ);
			}
		});
		this.popView.findViewById(R.id.share_qqzome).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				shareSupplier(SHARE_MEDIA.QZONE);
			}
		});
		this.closeBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				SharePopupWindow.this.dismiss();
			}
		});
		this.popupWindow = new PopupWindow(this.popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.popupWindow.setFocusable(true);
		// A background combined with focusable and outside-touchable lets outside touches and the
		// back key close the popup.
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		this.popupWindow.setOutsideTouchable(true);
		// Runs for every way the popup closes, so the mask is hidden even when dismiss() was never
		// called.
		this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				SharePopupWindow.this.handler.post(new Runnable() {
					public void run() {
						if (SharePopupWindow.this.mask != null) {
							SharePopupWindow.this.mask.setVisibility(View.GONE);
						}
					}
				});
			}
		});
	}

	public void show() {
		this.handler.post(new Runnable() {
			public void run() {
				SharePopupWindow.this.popupWindow.setAnimationStyle(R.style.popWindow_animation);
				SharePopupWindow.this.popupWindow.showAtLocation(SharePopupWindow.this.successMain, Gravity.BOTTOM, 0, 0);
				if (SharePopupWindow.this.mask != null) {
					SharePopupWindow.this.mask.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	public void dismiss() {
		this.handler.post(new Runnable() {
			public void run() {
				SharePopupWindow.this.popupWindow.dismiss();
				if (SharePopupWindow.this.mask != null) {
					SharePopupWindow.this.mask.setVisibility(View.GONE);
				}
			}
		});
	}

	public void shareSupplier(SHARE_MEDIA shareType) {
		ShareAction action = new ShareAction(ActivityUtil.getActivityContext()).setPlatform(shareType).setCallback(new UMShareListener() {
			@Override
			public void onStart(SHARE_MEDIA share_media) {

			}
			@Override
			public void onResult(SHARE_MEDIA share_media) {
				Tools.toast("分享成功啦");

			}
			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) {
				Tools.toast("分享失败:" + throwable);
			}
			@Override
			public void onCancel(SHARE_MEDIA share_media) {

			}});
		// imgBitmap is only set by the first constructor, so a bitmap share sends image bytes plus
		// text and ignores title and url. Otherwise a UMWeb card is built from url, title and
		// text, with imgUrl as its thumbnail.
		if(imgBitmap!=null){
			action.withMedia(new UMImage(ActivityUtil.getActivityContext(), ImageDispose.Bitmap2Bytes(imgBitmap))).withText(text);
		}else{
			UMWeb web = new UMWeb(url);
			web.setTitle(title);
			web.setDescription(text);
			web.setThumb(new UMImage(ActivityUtil.getActivityContext(),imgUrl));
			action.withMedia(web);
		}

		// share() only starts the request; the outcome arrives later through the listener's
		// toasts, while the popup is dismissed right away.
		action.share();
		dismiss();
	}

}
