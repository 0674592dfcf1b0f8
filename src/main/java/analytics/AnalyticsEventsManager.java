/*
 * Sends analytics events and listener registrations through two volatile targets, which start as
 * the objects given to the constructor (c_2 and yd.f_2 by default). When connectorProvider calls
 * back with a handle, the manager registers an AnalyticsMessageListener and, if that works, swaps
 * in a yd.d_2 sender and a yd.c_2. The lambdas from getEventListener and getListenerRegistrar read
 * the fields on each call, so they follow the swap.
 */
package analytics;

import android.os.Bundle;

import df.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import xd.f_2;

import zd.b_2;
import zd.c_2;

public class AnalyticsEventsManager {
  private final a_2<pd.a_2> connectorProvider;
  private volatile b_2 eventSink;
  private volatile yd.a_2 analyticsListener;
  /**
   * Filled only by addListener while eventSink is a c_2, then replayed onto the new sender during
   * the swap.
   */
  private final List<zd.a_2> pendingListeners;

  public AnalyticsEventsManager(a_2<pd.a_2> connectorProvider) {
    this(connectorProvider, new c_2(), new yd.f_2());
  }

  public AnalyticsEventsManager(
      a_2<pd.a_2> connectorProvider, b_2 eventSink, yd.a_2 analyticsListener) {
    this.connectorProvider = connectorProvider;
    this.eventSink = eventSink;
    this.pendingListeners = new ArrayList<>();
    this.analyticsListener = analyticsListener;
    // Runs last, so every field is set before the callback can run, even if the callback runs at
    // once.
    registerWhenAvailable();
  }

  private void registerWhenAvailable() {
    connectorProvider.a(handle -> this.onConnectorAvailable(handle));
  }

  private void forwardEvent(String eventName, Bundle params) {
    analyticsListener.a(eventName, params);
  }

  private void addListener(zd.a_2 crashlyticsListener) {
    synchronized (this) {
      // Kept so they can be handed over once the connector becomes available.
      if (eventSink instanceof c_2) {
        pendingListeners.add(crashlyticsListener);
      }

      eventSink.a(crashlyticsListener);
    }
  }

  private void onConnectorAvailable(df.b_2 handle) {
    f_2.f().b("AnalyticsConnector now available.");
    pd.a_2 connector = (pd.a_2) handle.get();
    yd.e_2 firebaseAnalyticsStub = new yd.e_2(connector);

    AnalyticsMessageListener amListener = new AnalyticsMessageListener();
    pd.a_2.a_3 registration = registerListener(connector, amListener);

    // Null means both origins failed: the method returns here, and the constructor's sink and
    // listener stay in use.
    if (registration == null) {
      f_2.f().k("Could not register Firebase Analytics listener; a listener is already registered."
      );
      return;
    }

    f_2.f().b("Registered Firebase Analytics listener.");

    yd.d_2 realSender = new yd.d_2();
    // Built over the yd.e_2 wrapper with a 500 ms window; it becomes both the manager's event
    // listener and the message listener's crashlytics target.
    yd.c_2 eventsThrottler =
        new yd.c_2(firebaseAnalyticsStub, 500, TimeUnit.MILLISECONDS);

    // Shares its lock with addListener, so a listener added at the same moment is either queued
    // before this replay or handed to the new sink after it.
    synchronized (this) {
      for (zd.a_2 listener : pendingListeners) {
        realSender.a(listener);
      }
      amListener.setDefaultListener(realSender);
      amListener.setCrashlyticsListener(eventsThrottler);
      eventSink = realSender;
      analyticsListener = eventsThrottler;
    }
  }

  private static pd.a_2.a_3 registerListener(
      pd.a_2 analyticsConnector, AnalyticsMessageListener listener) {
    // Tries origin "clx" first and falls back to "crash"; the update warning is logged only when
    // the fallback succeeds.
    pd.a_2.a_3 handle = analyticsConnector.g("clx", listener);
    if (handle == null) {
      f_2.f().b("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      handle = analyticsConnector.g("crash", listener);
      if (handle != null) {
        f_2.f().k("A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version."
        );
      }
    }
    return handle;
  }

  public yd.a_2 getEventListener() {
    // The lambda reads analyticsListener when it is called, not when it is created, so a listener
    // fetched early still reaches the replacement.
    return (name, params) -> forwardEvent(name, params);
  }

  public b_2 getListenerRegistrar() {
    return listener -> addListener(listener);
  }
}
