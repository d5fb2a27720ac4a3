/*
 * One video tile that shows name, author, cover and duration, and plays the video inline in a
 * DefaultVideoView when tapped. A tap shows a loading view until the player's onStart callback
 * swaps in the player, and a second tap, the end of playback, an error or detaching from the
 * window resets the tile through closeVideo. Tiles coordinate through EventApi: a tile that starts
 * playing sends EVENT_VIDEO_START with itself as the sender, and every other registered tile
 * closes its own player. While a tile is flagged as playing, a scroll that takes it fully off
 * screen also sends EVENT_VIDEO_START and clears its flag. Event and scroll listeners are added on
 * attach and removed on detach.
 */
package com.melnevan.dialeiapp.team2.block.video;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.image.ImgApi;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.dalnotra.easyuse.video.base.OnVideoListener;
import com.dalnotra.easyuse.video.imp.DefaultVideoView;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;
import com.melnevan.dialeiapp.team2.config.EventConstant;

public class VideoItemBlockView extends TBaseBlock implements View.OnClickListener, EventApi.IBuiEvent, OnVideoListener {
    @BindView(R.id.vbvi_video_name)
    TextView vbviVideoName;
    @BindView(R.id.vbvi_video_time)
    TextView vbviVideoTime;
    @BindView(R.id.vbvi_video_img)
    ImageView vbviVideoImg;
    @BindView(R.id.vbvi_video_play_icon)
    ImageView vbviVideoPlayIcon;
    @BindView(R.id.vbvi_video_author)
    TextView vbviVideoAuthor;
    @BindView(R.id.vbvi_root)
    LinearLayout vbviRoot;
    @BindView(R.id.vbvi_video_player)
    DefaultVideoView vbviVideoPlayer;
    @BindView(R.id.vbvi_loading)
    View vbviLoading;
    private String mVideoUrl;
    /**
     * True from a tap that starts playback until the next tap or closeVideo; onClick uses it to
     * decide whether a tap starts or stops.
     */
    private boolean isConnecting = false;
    /**
     * Set by the start event and read by the scroll listener; closeVideo and a scroll that takes
     * the tile off screen clear it.
     */
    private boolean isVideoPlaying = false;
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;

    public VideoItemBlockView(Context context) {
        super(context);
    }

    public VideoItemBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoItemBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoItemBlockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_block_video_item;
    }

    @Override
    protected void initData() {
        super.initData();
        // Lets the player report start, end and error back to onStart, onPlayOver and onPlayError.
        vbviVideoPlayer.setOnVideoListener(this);
        mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (isVideoPlaying) {
                    Rect rect = new Rect();
                    // getGlobalVisibleRect returns false when no part of the tile is visible on
                    // screen.
                    boolean show = getGlobalVisibleRect(rect);
                    LogUtils.e("===", "#onScrollChanged,show=" + show);
                    if (!show) {
                        EventApi.sendEvent(EventConstant.EVENT_VIDEO_START);
                        isVideoPlaying = false;
                    }
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mScrollChangedListener is built in initData and must exist before attach; this
        // registration is undone in onDetachedFromWindow.
        EventApi.registerEvent(this);
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the player and resets the views before the tile leaves the window.
        closeVideo();
        EventApi.unregisterEvent(this);
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
    }

    /**
     * A null entity is ignored and the earlier content stays. isConnecting is reset so the next
     * tap starts playback rather than stopping it.
     */
    public void setData(VideoInfoEntity entity) {
        if (null != entity) {
            isConnecting = false;
            vbviVideoName.setText(entity.name + "");
            vbviVideoAuthor.setText(entity.author + "");
            ImgApi.load(entity.img, vbviVideoImg);
            vbviVideoTime.setText(entity.time + "分钟");
            mVideoUrl = entity.url;
            setOnClickListener(this);
            ViewsUtils.invisible(vbviVideoPlayer);
        }
    }

    /**
     * Resets both flags, releases the player and shows the cover and play icon again; the next tap
     * starts a fresh playback.
     */
    public void closeVideo() {
        LogUtils.e("===", "#closeVideo");
        isVideoPlaying = false;
        isConnecting = false;
        vbviVideoPlayer.release();
        ViewsUtils.gone(vbviVideoPlayer, vbviLoading);
        ViewsUtils.visible(vbviVideoPlayIcon, vbviVideoImg);
    }

    @Override
    public void onClick(View view) {
        // An empty or missing url makes a tap do nothing.
        if (!TextUtils.isEmpty(mVideoUrl)) {
            if (isConnecting) {
                isConnecting = false;
                closeVideo();
            } else {
                isConnecting = true;
                // The player stays invisible and the loading view stays up until onStart swaps
                // them.
                ViewsUtils.invisible(vbviVideoPlayer);
                ViewsUtils.visible(vbviLoading);
                vbviVideoPlayer.play(mVideoUrl);
                ViewsUtils.gone(vbviVideoPlayIcon, vbviVideoImg);
                // Passing this as the sender lets this tile's onEvent skip closing itself while
                // every other tile closes.
                EventApi.sendEvent(new EventApi.BuiEvent(EventConstant.EVENT_VIDEO_START, this));
            }
        }
    }

    @Override
    public void onEvent(EventApi.BuiEvent event) {
        if (event.eventId == EventConstant.EVENT_VIDEO_START) {
            // Every registered tile sets the flag, and the others clear it again through
            // closeVideo, so only the sender stays flagged as playing.
            isVideoPlaying = true;
            if (event.eventObj != this) {
                closeVideo();
            }
        }
    }

    @Override
    public void onStart() {
        LogUtils.e("===", "#onStart");
        // Playback has begun, so the loading view gives way to the player.
        ViewsUtils.gone(vbviLoading);
        ViewsUtils.visible(vbviVideoPlayer);
    }

    @Override
    public void onPlayOver() {
        LogUtils.e("===", "#onPlayerOver");
        // Reaching the end resets the tile to its cover so a tap can play it again.
        closeVideo();
    }

    @Override
    public void onPlayError() {
        LogUtils.e("===", "#onPlayError");
        // A failed playback resets the tile the same way as a finished one.
        closeVideo();
    }
}
