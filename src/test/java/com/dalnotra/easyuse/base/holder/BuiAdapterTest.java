/*
 * Robolectric tests for BuiAdapter in both forms: built from a layout id, and built from an
 * ItemFactory that creates row views. Each test puts the adapter in a ListView, changes the data,
 * then measures and lays out the list at 480 by 800 so rows are really created and bound. The
 * bindData implementations record or set what they bind. This lets the tests check bind order and
 * positions, row text, and that a recycled row keeps its holder.
 */
package com.dalnotra.easyuse.base.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuiAdapterTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  /**
   * Entries are the position followed by the item, for example 0苹果, in bind order.
   */
  private final List<String> bound = new ArrayList<>();

  @Test
  public void layoutAdapterFillsRowsAndRefreshesOnSetAndAddData() {
    BuiAdapter<String> adapter = new BuiAdapter<String>(activity, android.R.layout.simple_list_item_1) {
      @Override
      public void bindData(String itemData, int position, BuiViewHolder viewHolder) {
        bound.add(position + itemData);
        viewHolder.setText(android.R.id.text1, itemData);
      }
    };
    ListView list = show(adapter);
    adapter.setData(Arrays.asList("苹果", "香蕉"));
    layout(list);
    assertEquals(Arrays.asList("0苹果", "1香蕉"), bound);
    // Row 1 shows the second item's text, set through the holder by id.
    assertEquals("香蕉", ((TextView) list.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());

    adapter.addData(Arrays.asList("橙子"));
    layout(list);
    assertEquals(3, list.getChildCount());
    // In simple_list_item_1 the root view is the text view itself, so the row can be cast
    // directly. The third row appears right after addData.
    assertEquals("橙子", ((TextView) list.getChildAt(2)).getText().toString());

    // setData(null) is expected to leave the list with no rows.
    adapter.setData(null);
    layout(list);
    assertEquals(0, list.getChildCount());
  }

  @Test
  public void factoryAdapterCreatesEachRowOnceAndReusesItsHolder() {
    // An array so the anonymous factory can count its calls.
    final int[] created = new int[1];
    BuiAdapter<String> adapter = new BuiAdapter<String>(activity, new BuiAdapter.ItemFactory() {
      @Override
      public View createItem(LayoutInflater inflater, int position, ViewGroup parent) {
        created[0]++;
        TextView view = new TextView(activity);
        // This id lets bindData find the view through the holder, here the row view itself.
        view.setId(12345);
        return view;
      }
    }) {
      @Override
      public void bindData(String itemData, int position, BuiViewHolder viewHolder) {
        TextView view = viewHolder.getView(12345);
        view.setText(itemData);
      }
    };
    ListView list = show(adapter);
    adapter.setData(Arrays.asList("a", "b"));
    layout(list);
    assertEquals(2, created[0]);
    View row = list.getChildAt(0);
    Object holder = row.getTag();

    // Passes row back as the convertView for position 1. The adapter must return that same view,
    // keep the same holder tag, rebind it to b, and not call the factory a third time.
    View again = adapter.getView(1, row, list);
    assertSame(row, again);
    assertSame(holder, again.getTag());
    assertEquals("b", ((TextView) again).getText().toString());
    assertEquals(2, created[0]);
  }

  private ListView show(BuiAdapter<String> adapter) {
    ListView list = new ListView(activity);
    list.setAdapter(adapter);
    activity.setContentView(list);
    return list;
  }

  /**
   * Forces measure and layout at a fixed 480 by 800 so the ListView creates and binds its visible
   * rows.
   */
  private static void layout(ListView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
  }
}
