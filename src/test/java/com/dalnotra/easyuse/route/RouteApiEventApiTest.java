/*
 * Robolectric tests for two APIs. RouteApi's singleton starts an activity with or without extras,
 * checked by reading back the next started intent. EventApi's static register, send and unregister
 * are checked by logging each delivery to got, which confirms delivery order, payload, and that a
 * listener stops receiving once unregistered.
 */
package com.dalnotra.easyuse.route;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalnotra.easyuse.event.EventApi;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouteApiEventApiTest {

  public static class TargetActivity extends Activity {
  }

  @Test
  public void routeStartsTheActivityWithItsExtras() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Bundle extras = new Bundle();
    extras.putString("classId", "12");
    // The extras must arrive on the intent as given. The overload without a Bundle must start the
    // activity with no extras at all.
    RouteApi.getInstance().route(activity, TargetActivity.class, extras);
    Intent first = shadowOf(activity).getNextStartedActivity();
    assertEquals(TargetActivity.class.getName(), first.getComponent().getClassName());
    assertEquals("12", first.getStringExtra("classId"));
    RouteApi.getInstance().route(activity, TargetActivity.class);
    Intent second = shadowOf(activity).getNextStartedActivity();
    assertEquals(TargetActivity.class.getName(), second.getComponent().getClassName());
    assertEquals(null, second.getExtras());
  }

  @Test
  public void sentEventsReachEveryRegisteredListenerUntilItUnregisters() {
    final List<String> got = new ArrayList<>();
    EventApi.IBuiEvent first = new EventApi.IBuiEvent() {
      @Override
      public void onEvent(EventApi.BuiEvent event) {
        got.add("first:" + event.eventId + ":" + event.eventObj);
      }
    };
    EventApi.IBuiEvent second = new EventApi.IBuiEvent() {
      @Override
      public void onEvent(EventApi.BuiEvent event) {
        got.add("second:" + event.eventId);
        // 收到后注销自己，分发仍然完整
        EventApi.unregisterEvent(this);
      }
    };
    // second is registered first and, per the expected string, is called first.
    EventApi.registerEvent(second);
    EventApi.registerEvent(first);
    EventApi.sendEvent(new EventApi.BuiEvent(1100, "video"));
    // Sending only an id delivers an event whose eventObj is null, which first prints as null.
    EventApi.sendEvent(1100);
    EventApi.unregisterEvent(first);
    EventApi.sendEvent(1100);
    // second unregisters itself inside its handler and so sees only the first event. first still
    // gets that same event, then the id-only one, and nothing after its own unregister.
    assertEquals("[second:1100, first:1100:video, first:1100:null]", got.toString());
  }
}
