/*
 * Drives a title bar: a back icon, a title, and on the right either a more icon or a more text.
 * Clicks on the back view, or on either more view, go through onViewClicked to an optional
 * OnTitleClickListener. With no listener set, clicks are ignored.
 */
package com.melnevan.dialeiapp.team2.block;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;

public class TitleBlockView extends TBaseBlock
{
    @BindView(R.id.view_ic_back)
    ImageView viewIcBack;
    @BindView(R.id.view_ic_title)
    TextView viewIcTitle;
    @BindView(R.id.view_txt_more)
    TextView viewTxtMore;
    @BindView(R.id.view_ic_more)
    ImageView viewIcMore;

    public TitleBlockView(Context context)
    {
        super(context);
    }

    public TitleBlockView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TitleBlockView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public TitleBlockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.view_block_title;
    }

    @Override
    protected void initData()
    {
    }

    /**
     * Appending "" turns a null title into the literal text "null" instead of passing null to
     * setText.
     */
    public void setTitle(String title)
    {
        viewIcTitle.setText(title + "");
    }

    /**
     * A resId of -1 hides the back icon with invisible rather than gone, so it keeps its space in
     * the layout. Other values show it and load that drawable.
     */
    public void setBackIcon(int resId)
    {
        if (-1 == resId)
        {
            ViewsUtils.invisible(viewIcBack);
        }
        else
        {
            ViewsUtils.visible(viewIcBack);
            viewIcBack.setImageResource(resId);
        }
    }

    /**
     * Works like setBackIcon: -1 hides the icon but keeps its space. This method does not touch
     * the more text view.
     */
    public void setMoreIcon(int resId)
    {
        if (-1 == resId)
        {
            ViewsUtils.invisible(viewIcMore);
        }
        else
        {
            ViewsUtils.visible(viewIcMore);
            viewIcMore.setImageResource(resId);
        }
    }

    /**
     * A null or empty string changes nothing. Any other text collapses the more icon and shows the
     * text in its place.
     */
    public void setMoreText(String moreText)
    {
        if (!TextUtils.isEmpty(moreText))
        {
            ViewsUtils.gone(viewIcMore);
            ViewsUtils.visible(viewTxtMore);
            viewTxtMore.setText(moreText);
        }
    }

    /**
     * The title view is bound to this handler but reaches the default branch, so clicking it does
     * nothing.
     */
    @OnClick({R.id.view_ic_back, R.id.view_ic_title, R.id.view_ic_more, R.id.view_txt_more})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.view_ic_back: // 返回
                if (null != mListener)
                {
                    mListener.onBackClick();
                }
                break;
            case R.id.view_ic_more:
            // The icon and the text share one callback, so the listener cannot tell which of them
            // was clicked.
            case R.id.view_txt_more: // 更多
                if (mListener != null)
                {
                    mListener.onMoreClick();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Stays null until setOnTitleClickListener is called, which is why each branch checks it
     * first.
     */
    private OnTitleClickListener mListener;

    public void setOnTitleClickListener(OnTitleClickListener listener)
    {
        this.mListener = listener;
    }

    public interface OnTitleClickListener
    {
        void onBackClick();

        void onMoreClick();
    }
}
