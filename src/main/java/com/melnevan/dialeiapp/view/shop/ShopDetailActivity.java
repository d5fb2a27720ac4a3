/*
 * Shows one commodity's detail page: a header with an image carousel, price, unit, name and
 * introduction, followed by a list of detail images. The commodity is parsed from a "json" extra,
 * or fetched by id taken from a deep-link URI or an "id" extra; for type 2 items the fetched path
 * also asks for a referral reward text. The reward reply and the header inflation can finish in
 * either order, so frText is the shared state that both getFr and setHead check before showing it.
 * Buttons share the item, open the cart, start order payment, or add to the local cart, and
 * onResume refreshes the cart badge from DBApi.
 */
package com.melnevan.dialeiapp.view.shop;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.Commodity;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.melnevan.dialeiapp.utils.view.SharePopupWindow;
import com.raltenia.core.image.ImageTools;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.viewpage.ImageCycleView;
import com.raltenia.core.utils.Tools;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.shopcar_num)
    TextView shopcarNum;
    @BindView(R.id.shopcar_num_main)
    View shopcarNumMain;


    /**
     * Null until the JSON extra is parsed or the server reply arrives; the buy and add-to-cart
     * handlers check for null before using it.
     */
    Commodity commodity;

    /**
     * Belongs to the header view and stays null until setHead inflates it, which is why getFr
     * checks it before use.
     */
    private View fenrunMain;
    private TextView fenrunTx;
    /**
     * Empty means there is no reward message to show; getFr fills it only for a nonzero reward.
     */
    private String frText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_detail);
        ButterKnife.bind(this);
        setView();
        titleTX.setText("商品详情");
        normalListview.setPullLoadEnable(false);
        normalListview.setPullRefreshEnable(false);
        String json = getIntent().getStringExtra("json");
        Uri uri = getIntent().getData();
        // A deep-link URI wins over both extras; it carries the id as a query parameter, the same
        // "id" that the share link built in onClick appends.
        if (uri != null) {
            String id = uri.getQueryParameter("id");
            load(id);
        } else {
            if (json != null) {
                commodity = JsonTools.toBean(json, Commodity.class);
            } else {
                String id = getIntent().getStringExtra("id");
                load(id);
            }
        }
        // On the JSON path commodity is already set here; on the load path it is set and the
        // header built inside the request callback instead.
        if (commodity != null) {
            setHead();
            setList(commodity.getDetailImg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int carCount = DBApi.getCommodityCount();
        // With an empty cart the badge is hidden rather than showing 0.
        if (carCount == 0) {
            shopcarNumMain.setVisibility(View.GONE);
        } else {
            shopcarNumMain.setVisibility(View.VISIBLE);
            shopcarNum.setText("" + carCount);
        }
    }


    private void load(String id) {
        HttpServiceApi.queryCommodity(id, new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                // A missing or non-map "content" is treated as a delisted item: the user is told
                // and the page closes.
                if (map.get("content") == null || !(map.get("content") instanceof Map)) {
                    Tools.toast("此商品已下架");
                    finish();
                } else {
                    Map<String, Object> data = (Map) map.get("content");
                    commodity = JsonTools.mapToBean(data, Commodity.class);
                    if (commodity != null) {
                        // Only type 2 items have a reward to ask for; the request runs before
                        // setHead, so its reply may land either before or after the header exists.
                        if (commodity.getType() == 2) {//积分交换品
                            getFr("" + commodity.getCommodityId());
                        }
                        setHead();
                        setList(commodity.getDetailImg());
                    }
                }
            }
        });
    }

    private void getFr(String id) {
        HttpServiceApi.getFenrun(id, new MyHttpCallBack() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                try {
                    // The reward is read as a number, for example content "5.5" gives a message
                    // mentioning 5.5; a null content or an unparsable value throws and is
                    // swallowed, leaving frText as it was, and a reward of 0 leaves it empty.
                    Double price = Double.parseDouble(map.get("content").toString());
                    if (price != 0) {
                        frText = "您的好友购买本商品,您将获得" + price + "元返现奖励,快去分享推广吧";
                    }
                } catch (Exception e) {
                }
                // Shown here only if the header has already been inflated; otherwise setHead picks
                // up frText when it builds the header.
                if (fenrunMain != null && fenrunTx != null && frText != null && !"".equals(frText)) {
                    fenrunMain.setVisibility(View.VISIBLE);
                    fenrunTx.setText(frText);
                }
            }
        });
    }


    @Override
    protected void setView() {
        super.setView();
    }

    private void setHead() {
        View head = View.inflate(this, R.layout.shop_detail_head, null);
        fenrunMain = head.findViewById(R.id.fenrun_main);
        fenrunTx = head.findViewById(R.id.fenrun_tx);
        ImageCycleView img = head.findViewById(R.id.image_cycleview);
        TextView price = head.findViewById(R.id.shop_detail_price);
        TextView spec = head.findViewById(R.id.shop_detail_spec);
        TextView name = head.findViewById(R.id.shop_detail_name);
        TextView remark = head.findViewById(R.id.shop_detail_remark);
        if (frText != null && !"".equals(frText)) {
            fenrunMain.setVisibility(View.VISIBLE);
            fenrunTx.setText(frText);
        }

        // Normal items show a currency-prefixed price; type 2 items overwrite it with the same
        // number followed by a points suffix.
        price.setText("¥" + Tools.NumberFormat(commodity.getPrice() + ""));
        if (commodity.getType() == 2) {//积分交换品
            price.setText(Tools.NumberFormat(commodity.getPrice() + "") + "积分");
        }
        spec.setText("/" + commodity.getUnit());
        name.setText(commodity.getCommodityName());
        remark.setText(commodity.getIntroduce());

        // The main image field is used for the carousel, while the detail image field feeds the
        // list below the header.
        setHeadImg(img, commodity.getMainImg());
        normalListview.addHeaderView(head);
    }

    private void setHeadImg(ImageCycleView imageCycleview, String detailImgsString) {
        if (detailImgsString == null || detailImgsString.equals("")) {
            return;
        }
        List<ImageCycleView.ImageInfo> list = new ArrayList<>();
        // The field holds comma-separated URLs, for example "a.jpg,b.jpg" gives two slides.
        String[] detailImgs = detailImgsString.split(",");
        for (String url : detailImgs) {
            list.add(new ImageCycleView.ImageInfo(url, "", "", 0));
        }
        imageCycleview.setCycleDelayed(2000);
        // With a single slide the delay is made very long, so the carousel effectively never
        // rotates.
        if (list.size() < 2) {
            imageCycleview.setCycleDelayed(200000000l);
        }
        imageCycleview.setIndicationStyle(ImageCycleView.IndicationStyle.COLOR, Color.parseColor("#66666666"), Color.WHITE, 1.0f);
        imageCycleview.loadData(list, new ImageCycleView.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo) {
                ImageView imageView = new ImageView(getContext());
                if (imageInfo.getImage() != null) {
                    ImageTools.display(imageView, imageInfo.getImage().toString());
                }
                return imageView;
            }
        });
    }

    private void setList(String detailImgsString) {
        if (detailImgsString == null || detailImgsString.equals("")) {
            return;
        }
        String[] detailImgs = detailImgsString.split(",");
        // A string made only of commas, such as ",,", splits into zero elements and builds no
        // adapter.
        if (detailImgs.length != 0) {
            List<String> detailImgList = Arrays.asList(detailImgs);
            normalAdapter = new KJAdapter<String>(normalListview, detailImgList, R.layout.shop_detail_item) {
                @Override
                public void convert(AdapterHolder helper, String item, boolean isScrolling, int position) {
                    super.convert(helper, item, isScrolling, position);
                    ImageView imageView = helper.getView(R.id.shop_detail_img);
                    ImageTools.display(imageView, item);
                }
            };
            normalListview.setAdapter(normalAdapter);

        }
    }

    @Override
    @OnClick({R.id.shop_detail_buy, R.id.shop_detail_addshopcar, R.id.shop_detail_gocar, R.id.share_btn})
    public void onClick(View view) {
        // Carries extras to OrderPayActivity when the buy button is pressed.
        Map<String, Object> map = new HashMap<>();
        map.clear();
        switch (view.getId()) {
            case R.id.share_btn://分享
                // Sharing needs both a configured host and a loaded commodity; otherwise the tap
                // does nothing.
                if (DBApi.getConfig().get("host") != null && commodity != null) {
                    String imgurl = commodity.getThumbnail();
                    // A thumbnail that is not already an absolute http URL is prefixed with the
                    // image host.
                    if (!imgurl.startsWith("http")) {
                        imgurl = "http://images.example/" + imgurl;
                    }
                    // For example, host "h" and id 12 give "h/commodity?id=12", followed by
                    // "&invitecode=..." when the user has an invite code.
                    String url = DBApi.getConfig().get("host") + "/commodity?id=" + commodity.getCommodityId();
                    if (DBApi.getInviteCode() != null && !DBApi.getInviteCode().equals("")) {
                        url += "&invitecode=" + DBApi.getInviteCode();
                    }
                    share(url, commodity.getCommodityName(), commodity.getDescribe(), imgurl);
                }
                break;
            case R.id.shop_detail_gocar:
                startActivity(ShopCarActivity.class);
                break;
            case R.id.shop_detail_buy:
                if (commodity == null) {
                    break;
                }
                List<Commodity> list = new ArrayList<>();
                list.add(commodity);
                // Type 2 items are passed under "list2" and all others under "list1", each as a
                // one-element JSON list.
                if (commodity.getType() == 2) {//积分交换品
                    map.put("list2", JsonTools.toJson(list));
                } else {
                    map.put("list1", JsonTools.toJson(list));
                }
                startActivity(OrderPayActivity.class, map);
                break;
            case R.id.shop_detail_addshopcar:
                if (commodity == null) {
                    break;
                }
                // Refuses once the cart already holds 99 or more entries; returning here has the
                // same effect as breaking.
                if (DBApi.getCommodityCount() > 98) {
                    Tools.toast("购物车满了,请删掉一些再添加");
                    return;
                }
                if (commodity.getType() == 2) {//积分交换品
                    // The boolean flag is true only for type 2 items.
                    DBApi.addCommodity(commodity, true);
                } else {
                    DBApi.addCommodity(commodity, false);
                }
                // The badge is updated right away because onResume only refreshes it when the page
                // comes back to the foreground.
                shopcarNumMain.setVisibility(View.VISIBLE);
                shopcarNum.setText("" + DBApi.getCommodityCount());
                Tools.toast("添加成功");
                break;
            default:
                break;
        }
    }

    private void share(String url, String title, String text, String imgUrl) {
        new SharePopupWindow(ShopDetailActivity.this, url, title, text, imgUrl).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the activity result to UMShareAPI so share flows started from SharePopupWindow
        // receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
