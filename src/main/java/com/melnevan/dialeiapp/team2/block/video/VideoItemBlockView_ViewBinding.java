/*
 * Binds the eight view fields of a VideoItemBlockView by id: the name, time and author texts, the
 * cover image, the play icon, the root layout, the player and a loading view. unbind nulls them
 * all, and it may run only once per binding.
 */
package com.melnevan.dialeiapp.team2.block.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnotra.easyuse.video.imp.DefaultVideoView;
import com.melnevan.dialeiapp.R;

public class VideoItemBlockView_ViewBinding implements Unbinder
{
    private VideoItemBlockView target;

    /**
     * Passing the target as the source means every id is looked up inside the item view itself.
     */
    @UiThread
    public VideoItemBlockView_ViewBinding(VideoItemBlockView target)
    {
        this(target, target);
    }

    @UiThread
    public VideoItemBlockView_ViewBinding(VideoItemBlockView target, View source)
    {
        this.target = target;

        // Each lookup throws if its id is missing or the view has the wrong type. The quoted field
        // name goes into that message.
        target.vbviVideoName = Utils.findRequiredViewAsType(source, R.id.vbvi_video_name, "field 'vbviVideoName'", TextView.class);
        target.vbviVideoTime = Utils.findRequiredViewAsType(source, R.id.vbvi_video_time, "field 'vbviVideoTime'", TextView.class);
        target.vbviVideoImg = Utils.findRequiredViewAsType(source, R.id.vbvi_video_img, "field 'vbviVideoImg'", ImageView.class);
        target.vbviVideoPlayIcon = Utils.findRequiredViewAsType(source, R.id.vbvi_video_play_icon, "field 'vbviVideoPlayIcon'", ImageView.class);
        target.vbviVideoAuthor = Utils.findRequiredViewAsType(source, R.id.vbvi_video_author, "field 'vbviVideoAuthor'", TextView.class);
        target.vbviRoot = Utils.findRequiredViewAsType(source, R.id.vbvi_root, "field 'vbviRoot'", LinearLayout.class);
        // The player must be a DefaultVideoView from the layout, or the typed lookup fails.
        target.vbviVideoPlayer = Utils.findRequiredViewAsType(source, R.id.vbvi_video_player, "field 'vbviVideoPlayer'", DefaultVideoView.class);
        // The loading view is looked up as a plain View with no type check, so any view class
        // works for that id.
        target.vbviLoading = Utils.findRequiredView(source, R.id.vbvi_loading, "field 'vbviLoading'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Taking a local copy and clearing this.target first makes a second unbind throw
        // IllegalStateException before any field is touched.
        VideoItemBlockView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vbviVideoName = null;
        target.vbviVideoTime = null;
        target.vbviVideoImg = null;
        target.vbviVideoPlayIcon = null;
        target.vbviVideoAuthor = null;
        target.vbviRoot = null;
        target.vbviVideoPlayer = null;
        target.vbviLoading = null;
    }
}
