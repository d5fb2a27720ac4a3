/*
 * Robolectric test of BuiFragment's lazy loading and its loading and error views. A subclass
 * records each hook call as text in calls, so the order and count of init, load and retry can be
 * asserted as one string.
 */
package com.dalnotra.easyuse.app;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuiFragmentTest {

  /**
   * initData installs plain views as the loading and error views and a retry listener that logs,
   * so visibility changes can be read straight off those views.
   */
  public static class ListFragment extends BuiFragment {
    View loading;
    View error;
    String calls = "";

    @Override
    protected int getLayoutId() {
      return android.R.layout.simple_list_item_1;
    }

    @Override
    protected void initData() {
      calls += "init,";
      loading = new View(getContext());
      error = new View(getContext());
      setLoadingView(loading);
      setErrorView(error);
      setRetryListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          calls += "retry,";
        }
      });
    }

    @Override
    protected void layzeLoadData() {
      calls += "load,";
    }
  }

  @Test
  public void loadsOnceWhenVisibleAndSwitchesLoadingAndErrorViews() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ListFragment fragment = new ListFragment();
    // Added while hidden, so only initData runs and no load happens yet.
    fragment.setUserVisibleHint(false);
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    assertEquals("init,", fragment.calls);
    fragment.setUserVisibleHint(true);
    // The second visible hint must not load again: the expected string has a single load.
    fragment.setUserVisibleHint(true);
    assertEquals("init,load,", fragment.calls);

    fragment.showLoading();
    assertEquals(View.VISIBLE, fragment.loading.getVisibility());
    fragment.showError();
    assertEquals(View.GONE, fragment.loading.getVisibility());
    assertEquals(View.VISIBLE, fragment.error.getVisibility());
    // Clicking the error view runs the retry listener, shown by retry appearing in calls.
    fragment.error.performClick();
    fragment.hideError();
    assertEquals(View.GONE, fragment.error.getVisibility());
    assertEquals("init,load,retry,", fragment.calls);
  }
}
