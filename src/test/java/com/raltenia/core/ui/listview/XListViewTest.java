/*
 * Checks XListView's pull-to-refresh and load-more through synthetic touch events and scrolls, and
 * ImageCycleView's timed paging and page clicks. Both tests append to the shared calls list, and
 * the listeners under test must fire exactly once per accepted gesture.
 */
package com.raltenia.core.ui.listview;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.raltenia.core.ui.viewpage.ImageCycleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list and a fresh
     * activity.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A downward drag: press at y=10, move by distance, release there; 30 is too short to refresh,
     * 600 is long enough.
     */
    private void pull(XListView list, float distance) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 10 + distance, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 10 + distance, 0));
    }

    /**
     * Selects a row near the end and idles so layout and the scroll callbacks run and the footer
     * comes into view.
     */
    private void toEnd(XListView list) {
        list.setSelection(list.getCount() - 2);
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void pullRefreshesAndEndLoadsMoreOnlyWhileEnabled() {
        XListView list = new XListView(activity, null);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(60, "商品")));
        list.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        activity.setContentView(list);
        list.setPullRefreshEnable(true);
        // Load-more starts disabled so reaching the end first proves nothing is loaded.
        list.setPullLoadEnable(false);

        pull(list, 30);
        pull(list, 600);
        // A second pull while refreshing must not start another refresh until stopRefreshData.
        pull(list, 600);
        assertEquals(Arrays.asList("refresh"), calls);
        list.stopRefreshData();
        pull(list, 600);
        list.stopRefreshData();
        // Load-more is still disabled, so reaching the end adds nothing.
        toEnd(list);
        assertEquals(Arrays.asList("refresh", "refresh"), calls);

        // With load-more enabled, the end-of-list scrolls, the footer click and the last pull
        // below must between them add exactly two load-more calls and no refresh.
        list.setPullLoadEnable(true);
        toEnd(list);
        toEnd(list);
        ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(0).performClick();
        list.stopRefreshData();
        toEnd(list);
        pull(list, 600);
        assertEquals(Arrays.asList("refresh", "refresh", "more", "more"), calls);
    }

    @Test
    public void cycleViewPagesCyclesAndReportsTheClickedPage() {
        ImageCycleView cycle = new ImageCycleView(activity);
        List<ImageCycleView.ImageInfo> infos = new ArrayList<>();
        final List<ImageView> pages = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            // Values "1" to "3" identify the pages in the click callback.
            infos.add(new ImageCycleView.ImageInfo("/sdcard/b" + i + ".png", "", "" + i, 2));
        }
        // The pager advances once every 1000 ms.
        cycle.setCycleDelayed(1000);
        cycle.setOnPageClickListener(new ImageCycleView.OnPageClickListener() {
            @Override
            public void onClick(View imageView, ImageCycleView.ImageInfo imageInfo) {
                calls.add(imageInfo.getValue());
            }
        });
        // Pages are created in the order of infos, so pages.get(1) is the page whose value is "2".
        cycle.loadData(infos, new ImageCycleView.LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo) {
                pages.add(new ImageView(activity));
                return pages.get(pages.size() - 1);
            }
        });
        activity.setContentView(cycle);
        ViewPager pager = (ViewPager) cycle.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());

        // Each 1000 ms step moves one page, and after the last page it wraps to the first: 0, 1,
        // 2, 0.
        int[] seen = new int[4];
        for (int i = 0; i < 4; i++) {
            seen[i] = pager.getCurrentItem();
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        assertEquals("[0, 1, 2, 0]", Arrays.toString(seen));
        pages.get(1).performClick();
        assertEquals(Arrays.asList("2"), calls);
    }
}
