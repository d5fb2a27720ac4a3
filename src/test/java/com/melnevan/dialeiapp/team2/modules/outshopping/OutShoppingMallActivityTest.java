/*
 * Checks OutShoppingMallActivity against the Backend, with two extra wine goods seeded through the
 * SeedGoods rule, which removes them after the test. The activity reads its title from the static
 * title field, so that field is set before the activity is built. The test waits for five list
 * children and checks the banner, the four nav items and two section headings. It then clicks a
 * goods cell, a banner page and a nav item and checks each started intent's target and extras.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.SeedGoods;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsItemFourView;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsListItemView;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsRowFourView;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsRowThrView;
import com.melnevan.dialeiapp.team2.modules.sub.constant.ActivityConstant;
import com.raltenia.core.ui.viewpage.ImageCycleView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OutShoppingMallActivityTest {
    @Rule
    public final SeedGoods goods = new SeedGoods();

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Taken from the application, so starts from any view's context are seen, one per call.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void bannerNavsSectionsAndClicks() {
        for (int i = 1; i <= 2; i++) {
            // Ids 951 and 952 go into the wine section and are flagged aboard so the abroad list
            // includes them.
            goods.add(950 + i, "进口红酒" + i).fluentPut("section", "wine").fluentPut("aboard", true);
        }

        OutShoppingMallActivity.title = "海外购";
        OutShoppingMallActivity activity = Robolectric.buildActivity(OutShoppingMallActivity.class).setup().get();
        final ViewGroup list = activity.findViewById(R.id.ao_listview);
        // Waits for exactly five children: the banner, the nav row and the section views.
        Backend.waitFor(() -> list.getChildCount() == 5);
        assertEquals("海外购", ((TextView) activity.findViewById(R.id.view_ic_title)).getText().toString());

        ImageCycleView banner = (ImageCycleView) list.getChildAt(0);
        ViewGroup navs = ((GoodsRowFourView) list.getChildAt(1)).findViewById(R.id.goods_container_four);
        int navCount = 0;
        for (int i = 0; i < navs.getChildCount(); i++) {
            // Only GoodsItemFourView children count, so other views in the container are skipped.
            navCount += navs.getChildAt(i) instanceof GoodsItemFourView ? 1 : 0;
        }
        assertEquals(4, navCount);
        GoodsListItemView wine = (GoodsListItemView) list.getChildAt(2);
        assertEquals("名酒特供", ((TextView) wine.findViewById(R.id.aod_text)).getText().toString());
        assertEquals("营养保健", ((TextView) list.getChildAt(3).findViewById(R.id.aod_text)).getText().toString());

        // goods: its detail screen with its id
        ViewGroup row = ((GoodsRowThrView) ((ViewGroup) wine.findViewById(R.id.listview_item_entity)).getChildAt(0)).findViewById(R.id.goods_container);
        // Cell index 5 of the first three-item row must open goods 952, the second seeded wine.
        row.getChildAt(5).performClick();
        Intent goods = nextStarted();
        assertEquals("com.melnevan.dialeiapp.view.shop.ShopDetailActivity", goods.getComponent().getClassName());
        assertEquals("952", goods.getStringExtra("id"));

        // banner (type 1): the goods it names
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Pages exist only once the banner data has arrived.
        assertTrue(pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        // The first banner page names goods 8 in the seed data.
        assertEquals("8", nextStarted().getStringExtra("id"));

        // nav: the abroad sub-category page of that class
        navs.getChildAt(1).performClick();
        Intent sub = nextStarted();
        // The nav at index 1 carries class id 1 and marks the sub page as opened from the abroad
        // mall.
        assertEquals("1", sub.getStringExtra(ActivityConstant.PARAMS_CLASS_ID_STRING));
        assertEquals(ActivityConstant.FROM_ABOARD, sub.getIntExtra(ActivityConstant.PARAMS_FROM, -1));
    }
}
