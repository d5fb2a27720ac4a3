/*
 * Configures a settings-style row: an optional left icon, a title, and on the right either a
 * content text or a right icon, plus a red dot that can be shown or hidden. The five views are
 * filled in by ButterKnife from the ids below. They must be bound before any setter runs. Each
 * setter returns the same instance, so calls can be chained, as in setTitle(t).setContent(c).
 */
package com.melnevan.dialeiapp.team2.block;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;

public class TextWithArrowBlockView extends TBaseBlock
{
    @BindView(R.id.vbtwa_iv_left)
    ImageView vbtwaIvLeft;
    @BindView(R.id.vbtwa_tv_title)
    TextView vbtwaTvTitle;
    @BindView(R.id.vbtwa_tv_content)
    TextView vbtwaTvContent;
    @BindView(R.id.vbtwa_iv_right)
    ImageView vbtwaIvRight;
    @BindView(R.id.vbtwa_iv_red_dot)
    ImageView vbtwaIvRedDot;

    public TextWithArrowBlockView(Context context)
    {
        super(context);
    }

    public TextWithArrowBlockView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TextWithArrowBlockView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public TextWithArrowBlockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the layout that must contain every id bound below, or binding fails.
     */
    @Override
    protected int getLayoutId()
    {
        return R.layout.view_block_text_with_arrow;
    }

    /**
     * A resId of -1 collapses the left icon with gone, so it takes no space. Any other value makes
     * it visible and loads that drawable.
     */
    public TextWithArrowBlockView setLeftIcon(int resId)
    {
        if (-1 == resId)
        {
            ViewsUtils.gone(vbtwaIvLeft);
        }
        else
        {
            ViewsUtils.visible(vbtwaIvLeft);
            vbtwaIvLeft.setImageResource(resId);
        }
        return this;
    }

    /**
     * The right side shows either the icon or the content text, never both. Whichever of
     * setRightIcon and setContent runs last decides which one shows.
     */
    public TextWithArrowBlockView setRightIcon(int resId)
    {
        vbtwaIvRight.setImageResource(resId);
        ViewsUtils.gone(vbtwaTvContent);
        ViewsUtils.visible(vbtwaIvRight);
        return this;
    }

    public TextWithArrowBlockView setTitle(CharSequence title)
    {
        vbtwaTvTitle.setText(title);
        return this;
    }

    /**
     * This hides the right icon, which is the reverse of setRightIcon.
     */
    public TextWithArrowBlockView setContent(CharSequence content)
    {
        vbtwaTvContent.setText(content);
        ViewsUtils.gone(vbtwaIvRight);
        ViewsUtils.visible(vbtwaTvContent);
        return this;
    }

    public TextWithArrowBlockView highRedDot()
    {
        ViewsUtils.visible(vbtwaIvRedDot);
        return this;
    }

    public TextWithArrowBlockView hideRedDot()
    {
        ViewsUtils.gone(vbtwaIvRedDot);
        return this;
    }
}
