package com.welrozo.ui.deeplink;

import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.ui.home.farm.pendinginvite.PendingInviteFarmActivity;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;

import org.junit.Test;

/**
 * Job 26: Not now on the invite of a join link puts it off: a map opened later does not offer it
 * again. (A class of its own: the farm sync it leaves running fails against the next test's new
 * backend, and FarmSync's static failed flag, never reset, then fails the next sign-in.)
 */
public class InviteLinkTest extends JobTestBase {

  @Test
  public void notNowPutsTheJoinLinksInviteOff() throws Exception {
    SERVER.state().createAccount("owen@welrozo.test", "oak-trees-5", "Owen", "Oak");
    String invite = SERVER.state().addInvite(SERVER.state().addFarm("owen@welrozo.test", "Oak Farm", null).get("uuid").getAsString(),
        "owen@welrozo.test");
    openMainMap();

    start(link("https://notes.app.example/join?uuid=" + invite));
    Activity screen;
    do { // the screens the app opens from there, with the sync it starts running meanwhile
      Intent[] next = new Intent[1];
      await(() -> {
        runStartedServices();
        return (next[0] = nextStarted()) != null;
      });
      screen = start(next[0]);
    } while (!(screen instanceof PendingInviteFarmActivity));
    click(screen, R.id.btn_decline); // not now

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

  /** A link the user opens, to the app's screen that takes it. */
  private Intent link(String url) {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app().getPackageName());
    return link.setComponent(app().getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
  }
}
