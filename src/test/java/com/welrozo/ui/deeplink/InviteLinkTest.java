package com.welrozo.ui.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.services.sync.FarmSync;
import com.welrozo.ui.home.farm.pendinginvite.PendingInviteFarmActivity;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;

import org.junit.Test;

/**
 * Not now on the invite of a join link puts it off: a map opened later does not offer it
 * again; the invite screen shows its invite once a farm sync that tells no one has stored it again. (A class of its own: the farm sync it leaves running fails against the next test's new
 * backend, and FarmSync's static failed flag, never reset, then fails the next sign-in.)
 */
public class InviteLinkTest extends JobTestBase {

  @Test
  public void notNowPutsTheJoinLinksInviteOff() throws Exception {
    String invite = oakFarmsInvite();
    openMainMap();

    click(start(joinLink(invite)), R.id.btn_decline); // not now

    // a later link to the map tab opens the map anew, which offers the invite no more once a farm sync has ended
    start(link("https://notes.app.example/map"));
    start(awaitStarted(OneMapActivity.class));
    int[] syncs = countFarmSyncs();
    await(() -> {
      runStartedServices();
      return syncs[0] > 0;
    });
    idle();
    for (Intent next; (next = nextStarted()) != null; ) {
      assertNotEquals(PendingInviteFarmActivity.class.getName(), next.getComponent().getClassName());
    }
  }

  @Test
  public void theInviteShowsOnceTheDrawersFarmSyncHasStoredItAgain() throws Exception {
    String invite = oakFarmsInvite();
    openMainMap();
    Intent open = joinLink(invite);
    // the drawer's farm sync, which the map started with the invite, stores it again and then asks for the full sync
    boolean[] stored = new boolean[1];
    app().registerReceiver(new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        stored[0] = true;
      }
    }, new IntentFilter("com.welrozo.ACTION_START_FULL_SYNC"));
    await(() -> stored[0]);

    // a farm sync deletes every stored invite (as the drawer's does first) while the invite screen looks its invite up
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    data.deleteFeatureAggregates();
    Activity screen = start(open);
    // then saves them again, with no broadcast when it ends (as the drawer header's farm sync runs it)
    boolean[] synced = new boolean[1];
    FarmSync.start(true, true, app(), WelrozoApp.from(app()).getAppComponent().getSharedPreferences(), data, (error, failed, detail) -> synced[0] = true);
    await(() -> synced[0]);

    await(() -> screen.findViewById(R.id.btn_accept).isEnabled());
    assertEquals("You are invited to join Oak Farm.", ((TextView) onScreen(screen.findViewById(R.id.tv_farm_name))).getText().toString());
  }

  /** Owen's farm, Oak Farm, with an invite (its uuid) of the kind a join link carries. */
  private String oakFarmsInvite() throws Exception {
    SERVER.state().createAccount("owen@welrozo.test", "oak-trees-5", "Owen", "Oak");
    return SERVER.state().addInvite(SERVER.state().addFarm("owen@welrozo.test", "Oak Farm", null).get("uuid").getAsString(),
        "owen@welrozo.test");
  }

  /** Opens the invite's join link over the map; returns the invite screen that the app then starts, not opened yet. */
  private Intent joinLink(String invite) throws Exception {
    start(link("https://notes.app.example/join?uuid=" + invite));
    Intent[] next = new Intent[1];
    while (true) { // the screens the app opens from there, with the sync it starts running meanwhile
      await(() -> {
        runStartedServices();
        return (next[0] = nextStarted()) != null;
      });
      if (next[0].getComponent().getClassName().equals(PendingInviteFarmActivity.class.getName())) {
        return next[0];
      }
      start(next[0]);
    }
  }

  /** A link the user opens, to the app's screen that takes it. */
  private Intent link(String url) {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app().getPackageName());
    return link.setComponent(app().getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
  }
}
