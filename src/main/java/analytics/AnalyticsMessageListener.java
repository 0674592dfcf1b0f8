/*
 * Receives messages through a(int, Bundle), takes out "name" and "params", and forwards them to
 * one of two listeners chosen by the params' "_o" value.
 */
package analytics;

import android.os.Bundle;

import java.util.Locale;

import pd.a_2;

import xd.f_2;

import yd.b_2;

class AnalyticsMessageListener implements a_2.b_2 {
  private b_2 defaultListener;
  private b_2 crashlyticsListener;

  private static void dispatch(b_2 rawListener, String eventName, Bundle params) {
    // Either listener may still be unset, and events for it are then dropped.
    if (rawListener == null) {
      return;
    }
    rawListener.n(eventName, params);
  }

  private void routeEvent(String eventName, Bundle params) {
    dispatch(
        "clx".equals(params.getString("_o")) ? crashlyticsListener : defaultListener,
        eventName,
        params);
  }

  @Override
  public void a(int eventCode, Bundle eventData) {
    // Logs every message, including ones rejected below.
    f_2.f().i(String.format(Locale.US,
        "Analytics listener received message. ID: %d, Extras: %s", eventCode, eventData
    ));
    if (eventData == null) {
      return;
    }
    String eventName = eventData.getString("name");
    if (eventName == null) {
      return;
    }
    Bundle params = eventData.getBundle("params");
    // An empty Bundle stands in for missing params so routeEvent has an object to read; such
    // events go to defaultListener.
    if (params == null) {
      params = new Bundle();
    }
    routeEvent(eventName, params);
  }

  public void setDefaultListener(b_2 listener) {
    defaultListener = listener;
  }

  public void setCrashlyticsListener(b_2 listener) {
    crashlyticsListener = listener;
  }
}
