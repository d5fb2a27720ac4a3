/*
 * Drives the sub-category goods screen the way the app reaches it. A navigation entry of type 3
 * carrying a class id goes through JumpUtils, and the intent that starts is used to build the
 * activity. One test seeds extra goods and checks the child-class tabs, the banner header, paging
 * by pull-up and the footer that appears once no more pages come. The other opens a class with no
 * children and expects the empty message and no tabs.
 */
package com.melnevan.dialeiapp.team2.modules.sub;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnotra.easyuse.widget.pull2refresh.PullToRefreshListView;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.SeedGoods;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;
import com.melnevan.dialeiapp.team2.modules.sub.view.fragment.SubGoodsContentFragment;
import com.melnevan.dialeiapp.team2.utils.JumpUtils;
import com.melnevan.dialeiapp.view.ScreenTestBase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubGoodsActivityTest extends ScreenTestBase {
    @Rule
    public final SeedGoods goods = new SeedGoods();

    @Before
    public void setUp() {
        // Backend.start is called for its effect; its result is not used here.
        Backend.start();
    }

    private SubGoodsActivity open(String classId, String name) {
        PicInfoEntity nav = new PicInfoEntity();
        nav.type = 3;
        nav.value = classId;
        nav.name = name;
        // Going through JumpUtils rather than a hand-made intent means the screen sees whatever
        // extras the jump puts in.
        JumpUtils.jump(nav);
        // getNextStartedActivity returns the intent the jump started and removes it from the
        // queue, so a later call gets the next one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SubGoodsActivity.class, intent).setup().get();
    }

    @Test
    public void tabsBannerPagedGoodsAndNoMoreFooter() {
        // Adds 23 goods with classId 112, ids 900 to 922 and names 饼干0 to 饼干22, on top of the
        // seeded catalogue.
        for (int i = 0; i < 23; i++) {
            goods.add(900 + i, "饼干" + i).put("classId", 112);
        }

        SubGoodsActivity activity = open("1", "食品生鲜");
        final LinearLayout tabs = activity.findViewById(R.id.asg_tabs);
        Backend.waitFor(() -> tabs.getChildCount() == 2);
        assertEquals("休闲零食", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("生鲜粮油", ((TextView) tabs.getChildAt(1)).getText().toString());
        // The first tab is selected as soon as the screen opens.
        assertTrue(tabs.getChildAt(0).isSelected());

        final SubGoodsContentFragment page = (SubGoodsContentFragment) activity.getSupportFragmentManager().getFragments().get(0);
        final PullToRefreshListView list = page.getView().findViewById(R.id.fsgc_list_content);
        final ListView rows = find(list, ListView.class);
        // 25 goods of class 11 in pages of 20: header + 7 rows + footer
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 9);
        // Positions 0 and 8 are the header and footer of the 9 entries. The counts fit three goods
        // to a row: 20 goods make 7 rows, and 25 make 9.
        View header = rows.getAdapter().getView(0, null, rows);
        View footer = rows.getAdapter().getView(8, null, rows);
        // the banner of class 1 (the parent of class 11) is loaded into the header
        Backend.waitFor(() -> ((ImageView) header).getDrawable() != null);
        // The footer stays invisible while more pages may follow.
        assertEquals(View.INVISIBLE, footer.getVisibility());

        // The second page holds the last 5 goods, which add 2 rows: 9 + 2 = 11.
        page.onPullUpToRefresh(list);
        Backend.waitFor(() -> rows.getAdapter().getCount() == 11);
        // A third pull-up finds nothing left, so the count stays at 11 and the footer taken before
        // paging turns visible.
        page.onPullUpToRefresh(list);
        Backend.waitFor(() -> footer.getVisibility() == View.VISIBLE);
        assertEquals(11, rows.getAdapter().getCount());
    }

    @Test
    public void categoryWithoutChildrenShowsEmptyMessage() {
        // Class 111 has no child classes, so no tab is built and the empty text shows instead.
        SubGoodsActivity activity = open("111", "坚果炒货");
        final TextView empty = activity.findViewById(R.id.asg_empty);
        Backend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂无商品", empty.getText().toString());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.asg_tabs)).getChildCount());
    }
}
