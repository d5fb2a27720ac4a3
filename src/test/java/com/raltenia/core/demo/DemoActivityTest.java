/*
 * Builds DemoActivity under Robolectric and checks its screen: an image carousel whose page click
 * shows a toast, and a tab strip whose three titled tabs drive a ViewPager holding one
 * DemoFragment per tab.
 */
package com.raltenia.core.demo;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltenia.core.R;
import com.raltenia.core.ui.viewpage.ImageCycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DemoActivityTest {

    @Test
    public void showsCarouselAndTabsOverDemoFragments() {
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();

        // The ImageCycleView's first child is its ViewPager.
        ViewPager carousel = (ViewPager) ((ImageCycleView) activity.findViewById(R.id.image)).getChildAt(0);
        assertEquals(3, carousel.getAdapter().getCount());
        // Clicking the first carousel page shows a toast naming that page's parameter.
        carousel.getChildAt(0).performClick();
        assertEquals("你点击了参数1", ShadowToast.getTextOfLatestToast());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // The tab container holds a LinearLayout whose children are the tab TextViews, in page
        // order.
        LinearLayout tabs = (LinearLayout) ((ViewGroup) activity.findViewById(R.id.tab)).getChildAt(0);
        String[] titles = {"一般请求", "下载管理", "上传管理"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        tabs.getChildAt(2).performClick();
        // The page switch is posted, so the main looper must run before the current item can be
        // checked.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        int shown = 0;
        // Counts only DemoFragment instances, since the fragment manager may hold others.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown += fragment instanceof DemoFragment ? 1 : 0;
        }
        assertEquals(3, shown);
    }
}
