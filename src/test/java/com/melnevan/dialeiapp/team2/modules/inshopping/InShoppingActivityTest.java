/*
 * Checks the list that InShoppingActivity builds from the Backend's data. The banner
 * ImageCycleView comes first, then a two-row nav block, a featured SpecialGoodsView and the goods
 * sections, nine children in all. Clicking a nav item must start the sub-category screen marked
 * FROM_INNER, and the more icon must open ShopSearchActivity. A second test checks that
 * NoCacheListView shows rows at once for an adapter that already holds items.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.inshopping.blocks.SpecialGoodsView;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsListItemView;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsRowFourView;
import com.melnevan.dialeiapp.team2.modules.sub.constant.ActivityConstant;
import com.melnevan.dialeiapp.team2.widget.NoCacheListView;
import com.raltenia.core.ui.viewpage.ImageCycleView;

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
public class InShoppingActivityTest {

    @Test
    public void bannerNavsFeaturedSectionsAndSearch() {
        Backend.start();
        InShoppingActivity activity = Robolectric.buildActivity(InShoppingActivity.class).setup().get();
        final ViewGroup list = activity.findViewById(R.id.ais_list);
        // The list fills only after the answer arrives, so the test waits until at least one
        // section follows the banner, nav and featured views.
        Backend.waitFor(() -> list.getChildCount() > 3);

        assertTrue(list.getChildAt(0) instanceof ImageCycleView);
        ViewGroup navRows = (ViewGroup) list.getChildAt(1);
        assertEquals(2, navRows.getChildCount());
        SpecialGoodsView featured = (SpecialGoodsView) list.getChildAt(2);
        assertEquals("每日坚果礼盒", ((TextView) featured.findViewById(R.id.goods_one_name)).getText().toString());
        assertEquals("休闲零食", ((TextView) ((GoodsListItemView) list.getChildAt(3)).findViewById(R.id.aod_text)).getText().toString());
        // Three fixed views followed by six section views make nine children.
        assertEquals(3 + 6, list.getChildCount());

        ((ViewGroup) ((GoodsRowFourView) navRows.getChildAt(0)).findViewById(R.id.goods_container_four)).getChildAt(1).performClick();
        // Read from the application, which records starts made from any context, including the nav
        // views.
        Intent sub = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Defaults to -1 so a missing extra fails the comparison instead of matching.
        assertEquals(ActivityConstant.FROM_INNER, sub.getIntExtra(ActivityConstant.PARAMS_FROM, -1));

        activity.findViewById(R.id.view_ic_more).performClick();
        assertEquals("com.melnevan.dialeiapp.view.shop.ShopSearchActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listShowsAnAdapterThatAlreadyHoldsRows() {
        NoCacheListView list = new NoCacheListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1,
                new String[]{"坚果", "茶叶"}));
        // Both adapter items are child views right after setAdapter, without the test running a
        // layout pass.
        assertEquals(2, list.getChildCount());
    }
}
