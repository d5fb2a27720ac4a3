package com.melnevan.dialeiapp.view;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.msg.MyMessageActivity;
import com.melnevan.dialeiapp.team2.modules.outshopping.OutShoppingMallActivity;
import com.melnevan.dialeiapp.view.shop.ShopDetailActivity;
import com.raltenia.core.ui.activity.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends ScreenTestBase {

    @Test
    public void bannersNavsAndGoodsOpenTheirPages() {
        MainActivity main = openMain();
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.image_cycleview)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals("每日坚果礼盒", text(main.getWindow().getDecorView(), R.id.main2_shop1_name));

        banners.setCurrentItem(1);
        idle();
        click(banners.getChildAt(1));
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/h5/newyear"));

        click(main, R.id.main1_btn2);
        web = started();
        assertEquals("每日签到", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/h5/sign"));
        click(main, R.id.main1_btn1);
        assertEquals(OutShoppingMallActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("海外购", OutShoppingMallActivity.title);

        click(main, R.id.main2_shop1_btn);
        assertEquals("1", follow(ShopDetailActivity.class).getIntent().getStringExtra("id"));
        click(main, R.id.main3_img1);
        assertEquals("5", started().getStringExtra("id"));
        click(main, R.id.main4_img1);
        assertTrue(started().getStringExtra("url").endsWith("/h5/merchant/1"));
        click(main, R.id.main1_message_btn);
        assertEquals(MyMessageActivity.class.getName(), started().getComponent().getClassName());
    }
}
