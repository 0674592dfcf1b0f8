package com.welrozo.receivers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.WorkManager;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.services.sync.DataSyncService;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The network going away and coming back (Wi-Fi) makes the app start its full sync. */
public class ConnectivityChangeTest extends JobTestBase {

  @Test
  public void wifiComingBackStartsTheSync() throws Exception {
    openMainMap();

    network(NetworkInfo.State.DISCONNECTED);
    while (Shadows.shadowOf(app()).getNextStartedService() != null) { }
    network(NetworkInfo.State.CONNECTED);

    Intent sync = Shadows.shadowOf(app()).getNextStartedService();
    assertEquals(DataSyncService.class.getName(), sync.getComponent().getClassName());
    assertEquals("com.welrozo.action_sync_everything", sync.getAction());
    assertEquals(1, WorkManager.getInstance(app()).getWorkInfosByTag("EventWork").get().size());

    // on mobile data "Wi-Fi only" (on by default) stops the sync; back on Wi-Fi it starts again
    network(NetworkInfo.State.CONNECTED, ConnectivityManager.TYPE_MOBILE);
    while (Shadows.shadowOf(app()).getNextStartedService() != null) { }
    network(NetworkInfo.State.CONNECTED);
    assertEquals("com.welrozo.action_sync_everything", Shadows.shadowOf(app()).getNextStartedService().getAction());
  }

  private void network(NetworkInfo.State state) {
    network(state, ConnectivityManager.TYPE_WIFI);
  }

  private void network(NetworkInfo.State state, int type) {
    ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    Shadows.shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
        type, 0, true, state));
    app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    idle();
  }
}
