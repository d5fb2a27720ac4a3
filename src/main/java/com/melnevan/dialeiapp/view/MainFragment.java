/*
 * Builds a shopping home screen from an IndexVo passed to the two-argument constructor.
 * onCreateView inflates the layout, binds views with ButterKnife, wires the search and message
 * buttons, then calls load(), which fills the banner and seven sections. Each initMainN reads one
 * list from the IndexVo and hides its fixed group of bound slots. It then shows and fills only as
 * many slots as both the data and the views allow, and attaches click listeners that open product
 * details, web pages or the external mall. Because the sections write into bound views, load()
 * needs bind() to have run first, and onDestroy releases the bindings.
 */
package com.melnevan.dialeiapp.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnotra.easyuse.route.RouteApi;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.BaseFragment;
import com.melnevan.dialeiapp.bean.main.H5Page;
import com.melnevan.dialeiapp.bean.main.ImgVo;
import com.melnevan.dialeiapp.bean.main.IndexCommodityVo;
import com.melnevan.dialeiapp.bean.main.IndexVo;
import com.melnevan.dialeiapp.bean.main.VideoVo;
import com.melnevan.dialeiapp.team2.block.video.VideoBlockView;
import com.melnevan.dialeiapp.team2.modules.msg.MyMessageActivity;
import com.melnevan.dialeiapp.team2.modules.outshopping.OutShoppingMallActivity;
import com.melnevan.dialeiapp.view.shop.ShopDetailActivity;
import com.melnevan.dialeiapp.view.shop.ShopSearchActivity;
import com.raltenia.core.image.ImageTools;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.activity.WebViewActivity;
import com.raltenia.core.ui.viewpage.ImageCycleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroy to release the bound views.
     */
    private Unbinder unbinder;
    @BindView(R.id.image_cycleview)
    ImageCycleView imageCycleview;
    /**
     * This list and the name, price and button lists below are parallel: index i in each is the
     * same product slot, and initMain2 reads all four with one index.
     */
    @BindViews({R.id.main2_shop1_img, R.id.main2_shop2_img, R.id.main2_shop3_img})
    List<ImageView> main2ShopImgs;
    @BindViews({R.id.main2_shop1_name, R.id.main2_shop2_name, R.id.main2_shop3_name})
    List<TextView> main2ShopNames;
    @BindViews({R.id.main2_shop1_price, R.id.main2_shop2_price, R.id.main2_shop3_price})
    List<TextView> main2ShopPrices;
    @BindViews({R.id.main2_shop1_btn, R.id.main2_shop2_btn, R.id.main2_shop3_btn})
    List<View> main2ShopBtns;
    @BindViews({R.id.main3_img1, R.id.main3_img2, R.id.main3_img3})
    List<ImageView> main3Imgs;
    @BindViews({R.id.main4_img1, R.id.main4_img2, R.id.main4_img3})
    List<ImageView> main4Imgs;
    @BindViews({R.id.main5_shop1, R.id.main5_shop2, R.id.main5_shop3, R.id.main5_shop4, R.id.main5_shop5, R.id.main5_shop6, R.id.main5_shop7, R.id.main5_shop8, R.id.main5_shop9})
    List<ImageView> main5Imgs;
    @BindViews({R.id.main7_img1, R.id.main7_img2, R.id.main7_img3, R.id.main7_img4, R.id.main7_img5, R.id.main7_img6, R.id.main7_img7, R.id.main7_img8, R.id.main7_img9, R.id.main7_img10,})
    List<ImageView> main7Imgs;
    /**
     * Eight-slot parallel group with main1Txs and main1Btns, filled together by initMain1.
     */
    @BindViews({R.id.main1_btn1_img, R.id.main1_btn2_img, R.id.main1_btn3_img, R.id.main1_btn4_img, R.id.main1_btn5_img, R.id.main1_btn6_img, R.id.main1_btn7_img, R.id.main1_btn8_img})
    List<ImageView> main1Imgs;
    @BindViews({R.id.main1_btn1_name, R.id.main1_btn2_name, R.id.main1_btn3_name, R.id.main1_btn4_name, R.id.main1_btn5_name, R.id.main1_btn6_name, R.id.main1_btn7_name, R.id.main1_btn8_name})
    List<TextView> main1Txs;
    @BindViews({R.id.main1_btn1, R.id.main1_btn2, R.id.main1_btn3, R.id.main1_btn4, R.id.main1_btn5, R.id.main1_btn6, R.id.main1_btn7, R.id.main1_btn8})
    List<View> main1Btns;
    @BindView(R.id.main1_search_btn)
    View main1SearchBtn;

    /**
     * Binds the same views as main1Btns entries 1 and 2, so a listener set through either
     * reference replaces the one set through the other.
     */
    @BindView(R.id.main1_btn2)
    View mOutShop;
    @BindView(R.id.main1_btn3)
    View mInnerShop;
    @BindView(R.id.main1_message_btn)
    View messageBtn;

    /**
     * Only the two-argument constructor sets this field; with the no-argument constructor it stays
     * null and every section returns without filling anything.
     */
    private IndexVo indexVo;

    public MainFragment() {
    }

    /**
     * Stores the host activity in the inherited field; initMain2's click listeners start
     * activities through it.
     */
    @SuppressLint("ValidFragment")
    public MainFragment(BaseActivity activity, IndexVo indexVo) {
        this.activity = activity;
        this.indexVo = indexVo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.main, container, false);
        // Must run before load(), because every initMainN writes into the fields this call binds.
        unbinder = ButterKnife.bind(this, fragmentView);
        test();
        initView(fragmentView);

        main1SearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShopSearchActivity.class);
            }
        });

        messageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteApi.getInstance().route(getContext(), MyMessageActivity.class);
            }
        });

        load();
        return fragmentView;
    }


    @BindView(R.id.video_container)
    VideoBlockView mVideoContainer;

    private void test() {
    }

    /**
     * The banner is set only when indexVo exists, and each initMainN does its own null checks, so
     * one missing list skips just that section.
     */
    public void load() {
        if (indexVo != null)
            initImageCycleView(imageCycleview, indexVo.getBanners());
        initMain1();
        initMain2();
        initMain3();
        initMain4();
        initMain5();
        initMain6();
        initMain7();
    }

    private void initMain1() {

        // The navigation data is a map, and only its "content" entry holds the button list.
        if (indexVo == null || indexVo.getNavs() == null||indexVo.getNavs().get("content")==null) {
            return;
        }
        // The content value is turned back into text with toString and then parsed as a JSON list
        // of H5Page.
        List<H5Page> h5Pages = JsonTools.toListBean(indexVo.getNavs().get("content").toString(), H5Page.class);
        // With fewer than six entries, all eight buttons keep their layout defaults. For example,
        // 5 entries fill nothing, while 10 entries give len = min(10, 8) = 8.
        if (h5Pages == null || h5Pages.size() < 6) {
            return;
        }
        int len = Math.min(h5Pages.size(), main1Btns.size());
        for (int i = 0; i < len; i++) {
            // Each entry's fields are copied into finals inside the loop, so each listener keeps
            // its own values. The "" + concatenation always yields a String, giving the text
            // "null" when the getter returns null.
            final String img = h5Pages.get(i).getImage();
            final int type = h5Pages.get(i).getType();
            final String name =  ""+h5Pages.get(i).getName();
            final String url = ""+h5Pages.get(i).getValue();
            ImageTools.display(main1Imgs.get(i), img);
            main1Txs.get(i).setText(name);
            main1Btns.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> intentMap = new HashMap<>();
                    intentMap.put("url", url);
                    intentMap.put("title", "" + name);
                    // type 5 opens the external shopping mall, everything else is a web page
                    if (type == 5) {
                       // The title reaches OutShoppingMallActivity through a static field rather
                       // than the intent map, so it holds whichever button was clicked last.
                       OutShoppingMallActivity.title =name;
                        RouteApi.getInstance().route(getContext(), OutShoppingMallActivity.class);
                    } else {
                        startDetailActivity(WebViewActivity.class, intentMap);
                    }
                }
            });
        }

    }

    private void initMain2() {
        if (indexVo == null||indexVo.getCommoditys()==null) {
            return;
        }
        final List<IndexCommodityVo> indexCommodityVos = indexVo.getCommoditys();
        // Caps the loop at the three bound slots. For example, 2 commodities show slots 0 and 1
        // and leave slot 2 hidden.
        int len = Math.min(indexCommodityVos.size(), main2ShopBtns.size());
        // Hiding every slot first means a slot filled by an earlier load() with more data does not
        // stay visible when fewer items arrive.
        for (View view : main2ShopBtns) {
            view.setVisibility(View.GONE);
        }
        for (int i = 0; i < len; i++) {
            // Final copy of the index for the listener; the listener looks up the commodity by
            // this index when it is clicked.
            final int j = i;
            main2ShopBtns.get(i).setVisibility(View.VISIBLE);
            ImageTools.display(main2ShopImgs.get(i), indexCommodityVos.get(i).getThumbnail());
            main2ShopNames.get(i).setText(indexCommodityVos.get(i).getCommodityName());
            main2ShopPrices.get(i).setText(indexCommodityVos.get(i).getPrice());
            main2ShopBtns.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> intentMap = new HashMap<>();
                    intentMap.put("id", "" + indexCommodityVos.get(j).getCommodityId());
                    // Opens the detail screen through the activity from the constructor, whereas
                    // the other sections go through start().
                    activity.startActivity(ShopDetailActivity.class, intentMap);
                }
            });
        }
    }

    /**
     * Same hide-then-fill pattern for recommended images over three slots; clicks are dispatched
     * by start().
     */
    private void initMain3() {
        if (indexVo == null||indexVo.getRecommends()==null) {
            return;
        }
        final List<ImgVo> imgVos = indexVo.getRecommends();
        int len = Math.min(imgVos.size(), main3Imgs.size());
        for (View view : main3Imgs) {
            view.setVisibility(View.GONE);
        }
        for (int i = 0; i < len; i++) {
            final int j = i;
            main3Imgs.get(i).setVisibility(View.VISIBLE);
            ImageTools.display(main3Imgs.get(i), imgVos.get(i).getImage());
            main3Imgs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(imgVos.get(j));
                }
            });
        }
    }

    /**
     * Same pattern for merchant images over three slots.
     */
    private void initMain4() {
        if (indexVo == null||indexVo.getMerchants()==null) {
            return;
        }
        final List<ImgVo> imgVos = indexVo.getMerchants();
        int len = Math.min(imgVos.size(), main4Imgs.size());
        for (View view : main4Imgs) {
            view.setVisibility(View.GONE);
        }
        for (int i = 0; i < len; i++) {
            final int j = i;
            main4Imgs.get(i).setVisibility(View.VISIBLE);
            ImageTools.display(main4Imgs.get(i), imgVos.get(i).getImage());
            main4Imgs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(imgVos.get(j));
                }
            });
        }
    }

    /**
     * Same pattern over nine slots for the lifes list.
     */
    private void initMain5() {
        if (indexVo == null||indexVo.getLifes()==null) {
            return;
        }
        final List<ImgVo> imgVos = indexVo.getLifes();
        int len = Math.min(imgVos.size(), main5Imgs.size());
        for (View view : main5Imgs) {
            view.setVisibility(View.GONE);
        }
        for (int i = 0; i < len; i++) {
            final int j = i;
            main5Imgs.get(i).setVisibility(View.VISIBLE);
            ImageTools.display(main5Imgs.get(i), imgVos.get(i).getImage());
            main5Imgs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(imgVos.get(j));
                }
            });
        }
    }

    /**
     * Passes the whole video list to VideoBlockView without limiting it to a slot count here.
     */
    private void initMain6() {
        if (indexVo == null||indexVo.getVideos()==null) {
            return;
        }
        final List<VideoVo> videoVos = indexVo.getVideos();

        mVideoContainer.setMainData(videoVos);
    }

    /**
     * Same pattern over ten slots for new-commodity images.
     */
    private void initMain7() {
        if (indexVo == null||indexVo.getNewCommoditys()==null) {
            return;
        }
        final List<ImgVo> imgVos = indexVo.getNewCommoditys();
        int len = Math.min(imgVos.size(), main7Imgs.size());
        for (View view : main7Imgs) {
            view.setVisibility(View.GONE);
        }
        for (int i = 0; i < len; i++) {
            final int j = i;
            main7Imgs.get(i).setVisibility(View.VISIBLE);
            ImageTools.display(main7Imgs.get(i), imgVos.get(i).getImage());
            main7Imgs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    start(imgVos.get(j));
                }
            });
        }
    }

    /**
     * Chooses the target screen by type. Type 1 treats value as a product id and opens
     * ShopDetailActivity. Type 2 treats value as a URL and opens WebViewActivity with a fixed
     * title. Any other type builds the map but opens nothing.
     */
    private void start(ImgVo imgVo) {
        Map<String, Object> intentMap = new HashMap<>();
        if (imgVo.getType() == 1) {
            intentMap.put("id", "" + imgVo.getValue());
            startDetailActivity(ShopDetailActivity.class, intentMap);
        } else if (imgVo.getType() == 2) {
            intentMap.put("url", "" + imgVo.getValue());
            intentMap.put("title", "网页");
            startDetailActivity(WebViewActivity.class, intentMap);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreateView; unbinder is null if onCreateView never ran.
        unbinder.unbind();
    }

}
