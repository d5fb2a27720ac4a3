/*
 * A block that lists videos top to bottom, one VideoItemBlockView per row with a spacer after each
 * row, and hides itself when there is nothing to show. setMainData turns VideoVo items into
 * VideoInfoEntity, skipping null items, then hands the list to setData. setData rebuilds the
 * container's children from scratch on every call.
 */
package com.melnevan.dialeiapp.team2.block.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.BindView;

import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.bean.main.VideoVo;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoBlockView extends TBaseBlock {
    @BindView(R.id.vbv_container)
    LinearLayout vbvContainer;

    public VideoBlockView(Context context) {
        super(context);
    }

    public VideoBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VideoBlockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_block_video;
    }

    @Override
    protected void initData() {
    }

    /**
     * A null or empty list still reaches setData as an empty list, which hides the block.
     */
    public void setMainData(List<VideoVo> data) {
        List<VideoInfoEntity> infos = new ArrayList<>();
        if (!EmptyUtils.isEmpty(data)) {
            for (VideoVo vo : data) {
                if (null != vo) {
                    infos.add(new VideoInfoEntity(vo));
                }
            }
        }
        setData(infos);
    }

    public void setData(List<VideoInfoEntity> videoData) {
        // Every call starts from an empty container, so calling setData twice does not duplicate
        // rows.
        vbvContainer.removeAllViews();
        if (!EmptyUtils.isEmpty(videoData)) {
            ViewsUtils.visible(this);
            int videoCount = videoData.size();
            // 每行一个视频，行间加一段固定高度的间隔
            LinearLayout linearLayout;
            // For 3 videos the container ends up with 6 children, row, spacer, row, spacer, row,
            // spacer, so a gap also follows the last row.
            for (int i = 0; i < videoCount; i++) {
                linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                vbvContainer.addView(linearLayout);
                linearLayout.addView(genVideoView(videoData.get(i)));

                View v = new View(getContext());
                // Only the height matters: 26 dp converted to pixels for this screen, with a 1 px
                // width.
                vbvContainer.addView(v, new ViewGroup.LayoutParams(1, ScreenUtils.dip2px(getContext(), 26)));
            }
        } else {
            // Hides the whole block, not just the container, when the list is null or empty.
            ViewsUtils.gone(this);
        }
    }

    private View genLine() {
        Space space = new Space(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(2, ViewGroup.LayoutParams.WRAP_CONTENT);
        space.setLayoutParams(lp);
        return space;
    }

    private View genEmptyView() {
        View view = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Width 0 with weight 1 makes the item fill the width of its row, since it is the row's only
     * child.
     */
    private View genVideoView(VideoInfoEntity entity) {
        VideoItemBlockView view = new VideoItemBlockView(getContext());
        view.setData(entity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        view.setLayoutParams(lp);
        return view;
    }
}
