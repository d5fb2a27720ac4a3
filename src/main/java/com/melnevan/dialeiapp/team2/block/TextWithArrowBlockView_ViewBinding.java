/*
 * Fills the five view fields of a TextWithArrowBlockView by looking up their ids in a source view,
 * and nulls them again on unbind. An instance binds exactly one target, and unbind works once: a
 * second call throws IllegalStateException.
 */
package com.melnevan.dialeiapp.team2.block;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class TextWithArrowBlockView_ViewBinding implements Unbinder
{
    private TextWithArrowBlockView target;

    /**
     * This uses the target itself as the source, so the ids are searched in the view's own
     * hierarchy.
     */
    @UiThread
    public TextWithArrowBlockView_ViewBinding(TextWithArrowBlockView target)
    {
        this(target, target);
    }

    @UiThread
    public TextWithArrowBlockView_ViewBinding(TextWithArrowBlockView target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type. The
        // quoted field name appears in that error.
        target.vbtwaIvLeft = Utils.findRequiredViewAsType(source, R.id.vbtwa_iv_left, "field 'vbtwaIvLeft'", ImageView.class);
        target.vbtwaTvTitle = Utils.findRequiredViewAsType(source, R.id.vbtwa_tv_title, "field 'vbtwaTvTitle'", TextView.class);
        target.vbtwaTvContent = Utils.findRequiredViewAsType(source, R.id.vbtwa_tv_content, "field 'vbtwaTvContent'", TextView.class);
        target.vbtwaIvRight = Utils.findRequiredViewAsType(source, R.id.vbtwa_iv_right, "field 'vbtwaIvRight'", ImageView.class);
        target.vbtwaIvRedDot = Utils.findRequiredViewAsType(source, R.id.vbtwa_iv_red_dot, "field 'vbtwaIvRedDot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Clearing this.target before nulling the fields is what makes a repeated unbind fail fast
        // instead of running twice.
        TextWithArrowBlockView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vbtwaIvLeft = null;
        target.vbtwaTvTitle = null;
        target.vbtwaTvContent = null;
        target.vbtwaIvRight = null;
        target.vbtwaIvRedDot = null;
    }
}
