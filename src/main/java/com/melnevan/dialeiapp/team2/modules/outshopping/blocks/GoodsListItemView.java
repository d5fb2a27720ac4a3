/*
 * Block for one mall section: a title, a container of pictures and a container of goods rows with
 * three goods each. setData rebuilds both containers from an InfoEntity on every call, creating an
 * ImageView per picture and a GoodsRowThrView per full group of three goods. The picture listener
 * is read when a picture is clicked. The goods listener is handed to each row when the row is
 * created, so it must be set before setData for goods clicks to reach new rows.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.blocks;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnotra.easyuse.image.ImgApi;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnGoodsClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnPicClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.InfoEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsListItemView extends TBaseBlock {

    /**
     * Passed to each goods row when the row is created; changing it later does not affect rows
     * already built.
     */
    private OnGoodsClickListener mGoodsListener;
    /**
     * Read on every picture click, so it may be set or replaced after setData and still take
     * effect; null makes clicks do nothing.
     */
    private OnPicClickListener mPicListener;

    @BindView(R.id.aod_text)
    TextView aodText;

    @BindView(R.id.listview_item_img)
    LinearLayout listviewItemImg;
    @BindView(R.id.listview_item_entity)
    LinearLayout listviewItemEntity;



    public GoodsListItemView(Context context) {
        super(context);
    }

    public GoodsListItemView(Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsListItemView(Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public GoodsListItemView(Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener){
       this.mGoodsListener = listener;
    }
    public void setOnPicClickListener(OnPicClickListener listener){
        this.mPicListener = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_os_listview_item;
    }

    @Override
    protected void initData() {

    }

    public void setData(InfoEntity data) {
        if(data != null) {
            // Clearing first keeps a reused block from stacking the previous entity's pictures and
            // rows under the new ones.
            listviewItemImg.removeAllViews();
            listviewItemEntity.removeAllViews();
            aodText.setText(""+data.title);
            // One LayoutParams object is shared by every picture: full container width, with
            // height taken from the content.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
             if(!EmptyUtils.isEmpty(data.imgList)){
                 int len = data.imgList.size();
                 for(int i= 0 ; i< (len) ; i++){
                     ImageView imageView = new ImageView(getContext());
                     // Captured by the click listener below, so each picture reports its own
                     // entity.
                     final PicInfoEntity item = data.imgList.get(i);
                     imageView.setLayoutParams(lp);
                     imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                     // Together with wrap-content height, adjustViewBounds lets each picture's
                     // height follow its image's aspect ratio.
                     imageView.setAdjustViewBounds(true);
                     ImgApi.load(item.getOneImg(),imageView);
                     imageView.setOnClickListener(new OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             if(mPicListener!= null  ){
                                 mPicListener.onPicClickListener(item);
                             }
                         }
                     });
                     listviewItemImg.addView(imageView);
                 }
             }
            if(!EmptyUtils.isEmpty(data.detailEntities)) {
                // one row per three goods; leftover goods are not shown
                int len = data.detailEntities.size()/3;
                // For 7 goods, len is 2: the rows take indexes 0 to 2 and 3 to 5, and index 6 is
                // dropped.
                for(int i =0 ; i < len ; i ++ ) {
                    GoodsRowThrView goodsRowThrView = new GoodsRowThrView(getContext());
                    List<GoodsEntity> lists = new ArrayList<GoodsEntity>();
                    // Since i stays below size/3, index i*3+2 is always within the list.
                    if (i * 3 < data.detailEntities.size() ){
                        lists.add(data.detailEntities.get(i * 3));
                        lists.add(data.detailEntities.get(i * 3 + 1));
                        lists.add(data.detailEntities.get(i * 3 + 2));
                    }
                    // The row receives exactly three goods, in list order.
                    goodsRowThrView.setData(lists);
                    // The row keeps whatever mGoodsListener holds at this moment, possibly null.
                    goodsRowThrView.setOnGoodsClickListener(mGoodsListener);
                    listviewItemEntity.addView(goodsRowThrView);

                }
            }
        }
    }




}
