package com.welrozo.ui.deeplink;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.welrozo.ActivityLifecycleHandler;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.ui.home.farm.pendinginvite.PendingInviteFarmActivity;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.home.settings.team.TeamMembersActivity;
import com.welrozo.ui.home.settings.team.TeamTest;
import com.welrozo.ui.home.settings.team.edit.EditUserActivity;
import com.welrozo.ui.newonboard.PreOnboardActivity;
import com.welrozo.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in user opens a link to the map tab; the app opens the main map on that tab. A
 * signed-out user opens a link to join another's farm, signs in and joins it; the app then shows
 * that farm's map; Not now there instead opens the map of her own farm. A signed-in user puts a
 * join link's invite off; the next start offers it again, Not now there opens the map, and back
 * from the map leaves the app.
 */
public class DeepLinkTest extends JobTestBase {

  @Test
  public void mapLinkOpensTheMapTab() throws Exception {
    Activity onboard = launch();
    signIn(onboard, R.id.signIn, "email", EMAIL, "password", PASSWORD);
    awaitNextStarted();

    start(link("https://notes.app.example/map"));
    Intent opened = awaitNextStarted();
    assertEquals(OneMapActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("map", opened.getStringExtra("EXTRA_TAB_DESTINATION"));
  }

  @Test
  public void joinLinkSignedOutEndsOnTheJoinedFarmsMap() throws Exception {
    Activity pending = signInFromAJoinLink();
    TextView invited = pending.findViewById(R.id.tv_farm_name);
    await(() -> invited.getText().toString().contains("Oak Farm"));
    click(pending, R.id.btn_accept);
    awaitMapOf("Oak Farm");
  }

  /** The member who joined by the link, signed out; the owner signs in and edits her from the team: the user page names her role. */
  @Test
  public void theOwnerEditsAMemberWhoJoinedByTheLink() throws Exception {
    click(signInFromAJoinLink(), R.id.btn_accept);
    clickInDrawer(closeNewField(passWalkthrough(awaitMapOf("Oak Farm"))), R.id.menu_logout); // her walkthrough shows over it
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    signIn(start(awaitStarted(PreOnboardActivity.class)), R.id.signIn, "email", "owen@welrozo.test", "password", "oak-trees-5");
    clickInDrawer(closeNewField(passWalkthrough(start(awaitStarted(OneMapActivity.class)))), R.id.menu_team); // his too
    Activity team = start(awaitStarted(TeamMembersActivity.class));
    View[] shown = new View[1];
    await(() -> (shown[0] = TeamTest.rowOf(team.findViewById(R.id.rv_users), EMAIL)) != null);
    click(shown[0]);
    await(() -> (shown[0] = TeamTest.sheetView(team)) != null);
    click(shown[0].findViewById(R.id.tv_edit));
    TextView role = start(awaitStarted(EditUserActivity.class)).findViewById(R.id.roleText);
    assertEquals(app().getString(R.string.role_title_member), onScreen(role).getText().toString());
  }

  @Test
  public void notNowOnTheInviteAfterSignInFromAJoinLinkOpensHerFarmsMap() throws Exception {
    click(signInFromAJoinLink(), R.id.btn_decline); // not now
    awaitMapOf("Home Farm");
  }

  @Test
  public void backFromTheMapAfterNotNowOnAJoinLinkLeavesTheApp() throws Exception {
    SERVER.state().createAccount("owen@welrozo.test", "oak-trees-5", "Owen", "Oak");
    String invite = SERVER.state().addInvite(SERVER.state().addFarm("owen@welrozo.test", "Oak Farm", null).get("uuid").getAsString(),
        "owen@welrozo.test");
    openMainMap();

    Activity screen = start(link("https://notes.app.example/join?uuid=" + invite));
    while (!(screen instanceof PendingInviteFarmActivity)) { // the screens the app opens, with the sync it runs meanwhile
      Intent[] next = new Intent[1];
      await(() -> {
        runStartedServices();
        return (next[0] = nextStarted()) != null;
      });
      screen = start(next[0]);
    }
    click(screen, R.id.btn_decline); // not now, on the map's invite

    Activity pending = launch(); // the next start offers it again, from the splash
    click(pending, R.id.btn_decline); // not now
    Activity map = start(awaitStarted(OneMapActivity.class));
    Activity[] shown = {map}; // the screen shown last
    app().registerActivityLifecycleCallbacks(new ActivityLifecycleHandler((WelrozoApp) app()) {
      @Override public void onActivityResumed(Activity activity) {
        shown[0] = activity;
      }
    });
    back(map); // the app is left: no blank splash shows again under the map
    assertEquals(map, shown[0]);
  }

  /** Signed out, a join link to Owen's Oak Farm, then sign-in with the app's form; returns the invite screen it opens. */
  private Activity signInFromAJoinLink() throws Exception {
    SERVER.state().createAccount("owen@welrozo.test", "oak-trees-5", "Owen", "Oak");
    String oak = SERVER.state().addFarm("owen@welrozo.test", "Oak Farm", null).get("uuid").getAsString();
    String invite = SERVER.state().addInvite(oak, "owen@welrozo.test");
    launch();

    start(link("https://notes.app.example/join?uuid=" + invite));
    start(awaitStarted(SplashActivity.class)); // it keeps the link's invite and asks to sign in
    Activity onboard = start(awaitStarted(PreOnboardActivity.class));
    signIn(onboard, R.id.signIn, "email", EMAIL, "password", PASSWORD);
    return start(awaitStarted(PendingInviteFarmActivity.class)); // the sign-in screen closes meanwhile
  }

  /** Waits for the farm's map to open, with the farm's name on screen. */
  private Activity awaitMapOf(String farm) throws Exception {
    Activity map = start(awaitStarted(OneMapActivity.class));
    TextView title = map.findViewById(R.id.toolbar_title);
    await(() -> farm.contentEquals(title.getText()));
    onScreen(title);
    return map;
  }

  /** A link the user opens, to the app's screen that takes it. */
  private Intent link(String url) {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(app().getPackageName());
    return link.setComponent(app().getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
  }
}
