/*
 * Listeners live in one static list; an event is delivered on the sender's thread, in registration
 * order.
 */
package com.dalnotra.easyuse.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 简单的事件分发：发送的事件同步交给每个已注册的监听
 */
public class EventApi {

  /**
   * Copy-on-write lets listeners register or unregister during dispatch; the running loop keeps
   * its snapshot, so one removed mid-dispatch still receives the current event if it comes later.
   */
  private static final List<IBuiEvent> sListeners = new CopyOnWriteArrayList<>();

  public static void registerEvent(IBuiEvent listener) {
    // Duplicates are matched by equals and skipped, so a listener registered twice is called once
    // per event.
    if (!sListeners.contains(listener)) {
      sListeners.add(listener);
    }
  }

  public static void unregisterEvent(IBuiEvent listener) {
    sListeners.remove(listener);
  }

  public static void sendEvent(int eventId) {
    // Events without payload get a null eventObj.
    sendEvent(new BuiEvent(eventId, null));
  }

  public static void sendEvent(BuiEvent event) {
    for (IBuiEvent listener : sListeners) {
      listener.onEvent(event);
    }
  }

  public interface IBuiEvent {
    void onEvent(BuiEvent event);
  }

  public static class BuiEvent {
    public int eventId;
    public Object eventObj;

    public BuiEvent(int eventId, Object eventObj) {
      this.eventId = eventId;
      this.eventObj = eventObj;
    }
  }
}
