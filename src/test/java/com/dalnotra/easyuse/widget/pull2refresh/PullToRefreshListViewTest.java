/*
 * Robolectric test driving PullToRefreshListView with synthetic touch sequences on a three-row
 * list laid out at 480 by 800. An OnRefreshListener2 logs down for pull-down refreshes and up for
 * pull-up refreshes. The test checks which drags call it under each Mode, and that a pull made
 * while a refresh is still running adds nothing.
 */
package com.dalnotra.easyuse.widget.pull2refresh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

  private final List<String> calls = new ArrayList<>();
  private PullToRefreshListView listView;

  @Before
  public void setUp() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    listView = new PullToRefreshListView(activity, null);
    listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
        new String[] {"一", "二", "三"}));
    // Three short rows fit within 800 px, so the list is at its start and its end at once and both
    // pull directions can fire.
    listView.setEmptyView(new View(activity));
    listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        calls.add("down");
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        calls.add("up");
      }
    });
    activity.setContentView(listView);
    listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    listView.layout(0, 0, 480, 800);
  }

  @Test
  public void pullsCallTheListenerWhereTheModeAllowsUntilRefreshCompletes() {
    listView.setMode(PullToRefreshBase.Mode.BOTH);
    pull(300);
    // This second pull comes before onRefreshComplete, so it adds no second down.
    pull(300);
    listView.onRefreshComplete();
    pull(-300);
    listView.onRefreshComplete();
    // A 40 px drag is too short to start a refresh, so nothing is added.
    pull(40);
    assertEquals("[down, up]", calls.toString());

    calls.clear();
    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    // In PULL_FROM_END mode the downward pull is ignored and only the upward one logs up.
    pull(300);
    pull(-300);
    assertEquals("[up]", calls.toString());
  }

  // 等上一次的回弹结束，从列表中部按下，拖动dy像素后松开
  private void pull(int dy) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    touch(MotionEvent.ACTION_DOWN, 400);
    // A positive dy moves the finger down the screen, pulling from the start. A negative dy moves
    // it up, pulling from the end.
    touch(MotionEvent.ACTION_MOVE, 400 + dy / 3);
    touch(MotionEvent.ACTION_MOVE, 400 + dy);
    touch(MotionEvent.ACTION_UP, 400 + dy);
  }

  private void touch(int action, int y) {
    // Down time and event time are both 0. x = 240 is the horizontal middle of the 480 px width.
    MotionEvent event = MotionEvent.obtain(0, 0, action, 240, y, 0);
    listView.dispatchTouchEvent(event);
    event.recycle();
  }
}
