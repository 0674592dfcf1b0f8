package com.welrozo.ui.home.settings.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.welrozo.JobTestBase;
import com.welrozo.R;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * Job 17: the signed-in user opens the team from the drawer and invites a member: the app asks
 * the server for the farm's invite link and shares it.
 */
public class TeamTest extends JobTestBase {

  @Test
  public void inviteSharesTheServersLink() throws Exception {
    Activity map = openMainMap();
    click(map, R.id.menu_team);
    Activity team = start(awaitNextStarted());

    click(team, R.id.inviteBtn);
    Intent[] share = new Intent[1];
    await(() -> (share[0] = Shadows.shadowOf(app()).getNextStartedActivity()) != null
        && Intent.ACTION_SEND.equals(share[0].getAction()));
    assertEquals("text/plain", share[0].getType());
    assertTrue(share[0].getStringExtra(Intent.EXTRA_TEXT).contains(SERVER.url() + "invite/"));
  }
}
