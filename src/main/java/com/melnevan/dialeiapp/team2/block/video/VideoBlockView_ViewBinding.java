/*
 * Binds the single container field of a VideoBlockView from a source view by id, and clears it on
 * unbind.
 */
package com.melnevan.dialeiapp.team2.block.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class VideoBlockView_ViewBinding implements Unbinder {
    private VideoBlockView target;

    /**
     * The target doubles as the source, so the id is found in its own hierarchy.
     */
    @UiThread
    public VideoBlockView_ViewBinding(VideoBlockView target) {
        this(target, target);
    }

    @UiThread
    public VideoBlockView_ViewBinding(VideoBlockView target, View source) {
        this.target = target;

        target.vbvContainer = Utils.findRequiredViewAsType(source, R.id.vbv_container, "field 'vbvContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoBlockView target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vbvContainer = null;
    }
}
