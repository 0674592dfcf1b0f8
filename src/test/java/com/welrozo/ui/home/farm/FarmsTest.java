package com.welrozo.ui.home.farm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.model.LatLng;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.ui.home.farm.create.CreateFarmActivity;
import com.welrozo.ui.home.farm.pendinginvite.PendingInviteFarmActivity;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.home.pro.upgrade.ProUpgradeActivity;
import com.welrozo.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.prefs.FarmPreferences;
import maps.wrapper.MapContext;

/**
 * From the main map the signed-in user opens the farm list (dashboard title), creates a
 * second farm (Next off while its name is blank) on the map step, and the app makes the farm the
 * server created current, on the free plan; on its map the user draws the farm's boundary (the
 * drawer's offline area), which the server and the store keep; from the list the user then
 * switches back to the first farm, whose name the map then shows.
 * An invite link to another's farm opens the pending invite; accepting it on the server makes that
 * farm current, on its plan, and the map shows it, and a farm sync then offers it no more; while
 * it is pending the list shows that farm only as the invite. A free user at
 * the free plan's farm limit who taps create farm gets the limit dialog, not the create-farm screen;
 * its Upgrade opens the upgrade screen; its Delete farm (confirmed) deletes the farm, and a member's
 * Leave leaves it, the map then opening on another of the user's farms.
 */
public class FarmsTest extends JobTestBase {

  @Test
  public void createsASecondFarmAndSwitchesBack() throws Exception {
    Activity map = mapOfNewOwner("wren@welrozo.test", "Ash Farm");
    click(map, R.id.toolbar_title);
    Activity farms = start(awaitNextStarted());
    click(farms, R.id.btn_create_farm);
    Activity create = start(awaitNextStarted());
    EditText name = create.findViewById(R.id.et_farm_name);
    name.setText("   ");
    assertFalse("Next is on while the name is blank", onScreen(create.findViewById(R.id.btn_next)).isEnabled());
    name.setText(" Willow Farm ");
    click(create, R.id.btn_next);
    Activity placing = start(awaitNextStarted());
    MapContext placed = mapOf(placing);
    placed.tap(placed.getProjection().toScreenLocation(new LatLng(51.75, -1.25))); // on the farm
    await(() -> placing.findViewById(R.id.btn_save).isEnabled());
    click(placing, R.id.btn_save);

    Activity newMap = start(awaitStarted(OneMapActivity.class));
    DataManager data = WelrozoApp.from(app()).getAppComponent().getDataManager();
    FarmPreferences session = WelrozoApp.from(app()).getAppComponent().getSharedPreferences();
    Farm created = data.getFarm(session.getFarmUuid());
    assertEquals("Willow Farm", created.getName());
    // placed where the map step's map was centred
    assertEquals(2, created.getGeoJsonPoint().getCoordinates().size());
    assertTrue(data.listFarms().stream().anyMatch(farm -> "Ash Farm".equals(farm.getName())));

    // its boundary, drawn on the new farm's map from the drawer's offline-area row
    drawOfflineArea(newMap, 51.752, -1.256, 51.752, -1.254, 51.7535, -1.254);
    click(newMap, R.id.closeShapeBtn);
    click(newMap, R.id.saveBtn);
    await(() -> !SERVER.state().records("calriVik/" + created.getUuid()).isEmpty());
    assertEquals("[[[-1.256,51.752],[-1.254,51.752],[-1.254,51.7535],[-1.256,51.752]]]",
        SERVER.state().records("calriVik/" + created.getUuid()).values().iterator().next().getAsJsonObject("areaGeoJson")
            .getAsJsonArray("features").get(0).getAsJsonObject().getAsJsonObject("geometry").get("coordinates").toString());
    await(() -> app().getString(R.string.farm_settings_offline_area_saved).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    assertTrue(data.getFarm(created.getUuid()).getAreaGeoJson() != null);
    idle(); // the saved offline-area page closes itself
    click(newMap, R.id.toolbar_title);
    Activity list = start(awaitNextStarted());
    // its toolbar has a back arrow, labelled
    android.widget.ImageButton up = find(list.findViewById(R.id.toolbar), android.widget.ImageButton.class);
    assertTrue("no back arrow on the farm list", up != null && "Back".contentEquals(onScreen(up).getContentDescription()));
    ViewGroup rows = list.findViewById(R.id.rv_farms);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < rows.getChildCount(); i++) {
      names.add(((TextView) rows.getChildAt(i).findViewById(R.id.farm_name)).getText().toString());
    }
    assertTrue(names.toString(), names.contains("Willow Farm - Free")); // the backend made it on the free plan
    for (int i = 0; i < rows.getChildCount(); i++) {
      View row = rows.getChildAt(i);
      if (((TextView) row.findViewById(R.id.farm_name)).getText().toString().startsWith("Ash Farm")) {
        click(row.findViewById(R.id.farm_container));
      }
    }
    assertTrue(list.isFinishing());
    assertEquals("Ash Farm", data.getFarm(session.getFarmUuid()).getName());
    // the map shows the switched farm
    TextView title = newMap.findViewById(R.id.toolbar_title);
    await(() -> "Ash Farm".contentEquals(title.getText()));
    onScreen(title);
  }

  @Test
  public void acceptsAPendingInviteFromALink() throws Exception {
    SERVER.state().createAccount("owen@welrozo.test", "oak-trees-5", "Owen", "Oak");
    String oak = SERVER.state().addFarm("owen@welrozo.test", "Oak Farm", "plus").get("uuid").getAsString();
    String invite = SERVER.state().addInvite(oak, "owen@welrozo.test");
    mapOfNewOwner("ivy@welrozo.test", "Ivy Farm");

    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://notes.app.example/join?uuid=" + invite))
        .setPackage(app().getPackageName());
    link.setComponent(app().getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
    start(link);
    Activity caller = start(awaitStarted(SplashActivity.class)); // it keeps the link's invite
    Activity pending = caller;
    do { // the screens the app opens from there, with the sync it starts running meanwhile
      Intent[] next = new Intent[1];
      await(() -> {
        runStartedServices();
        return (next[0] = nextStarted()) != null;
      });
      caller = pending instanceof OneMapActivity ? pending : caller; // the splash, or the map it opens
      pending = start(next[0]);
    } while (!(pending instanceof PendingInviteFarmActivity));
    TextView invited = pending.findViewById(R.id.tv_farm_name); // a farm sync still running stores the invite anew
    await(() -> {
      runStartedServices();
      return invited.getText().toString().contains("Oak Farm");
    });
    onScreen(invited);
    click(pending, R.id.btn_accept);

    await(pending::isFinishing);
    FarmPreferences session = WelrozoApp.from(app()).getAppComponent().getSharedPreferences();
    assertEquals(oak, session.getFarmUuid());
    assertEquals("Oak Farm", WelrozoApp.from(app()).getAppComponent().getDataManager().getFarm(oak).getName());
    assertEquals("plus", WelrozoApp.from(app()).getAppComponent().getDataManager().getFarm(oak).getPlan().getName()); // kept on joining
    int[] farmSyncs = countFarmSyncs(); // the farm syncs ended from here on, alone or in a full sync
    // the map that opened the invite, or the one the splash opens on its answer, shows the joined farm
    Activity map = caller instanceof OneMapActivity ? caller : start(awaitStarted(OneMapActivity.class));
    TextView title = map.findViewById(R.id.toolbar_title);
    await(() -> "Oak Farm".contentEquals(title.getText()));
    onScreen(title);
    // and once a farm sync has ended the invite is not offered again
    await(() -> {
      runStartedServices();
      return farmSyncs[0] > 0;
    });
    Thread.sleep(3000); // the map's loads of the joined farm end within the job, not in the next one's sign-in
    idle();
    for (Intent next; (next = nextStarted()) != null; ) {
      assertNotEquals(PendingInviteFarmActivity.class.getName(), next.getComponent().getClassName());
    }
  }

  @Test
  public void listsAPendingInvitesFarmOnlyAsTheInvite() throws Exception {
    SERVER.state().createAccount("quinn@welrozo.test", "quarry-stone-3", "Quinn", "Stone");
    String quarry = SERVER.state().addFarm("quinn@welrozo.test", "Quarry Farm", null).get("uuid").getAsString();
    String invite = SERVER.state().addInvite(quarry, "quinn@welrozo.test");
    // an owner who has taken the latest terms, so that no terms prompt, which a sync's end may raise, covers the map
    SERVER.state().createAccount("lark@welrozo.test", "farm-owner-9", "New", "Owner").addProperty("acceptedLatestTermsVersion", true);
    SERVER.state().addFarm("lark@welrozo.test", "Larch Hollow", null);
    SERVER.state().addFarm("lark@welrozo.test", "Elm Farm", null);
    Activity map = openMainMap("lark@welrozo.test", "farm-owner-9");

    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://notes.app.example/join?uuid=" + invite))
        .setPackage(app().getPackageName());
    link.setComponent(app().getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
    start(link);
    Activity screen = start(awaitStarted(SplashActivity.class));
    do { // the screens the app opens from there: the main map, then the invite on it
      Intent[] next = new Intent[1];
      await(() -> {
        runStartedServices();
        return (next[0] = nextStarted()) != null;
      });
      screen = start(next[0]);
      map = screen instanceof OneMapActivity ? screen : map;
    } while (!(screen instanceof PendingInviteFarmActivity));
    back(screen); // put away, still pending (not now drops it, see DeepLinkTest)
    if (!map.isResumed()) { // the splash that opened it goes on to the map
      map = start(awaitStarted(OneMapActivity.class));
      int[] syncs = countFarmSyncs(); // which offers the link's invite once more when a farm sync ends: put away again
      await(() -> {
        runStartedServices();
        return syncs[0] > 0;
      });
      idle();
      for (Intent next; (next = nextStarted()) != null; ) {
        back(start(next));
      }
    }

    click(map, R.id.toolbar_title);
    ViewGroup rows = start(awaitNextStarted()).findViewById(R.id.rv_farms);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < rows.getChildCount(); i++) {
      names.add(((TextView) rows.getChildAt(i).findViewById(R.id.farm_name)).getText().toString());
    }
    assertEquals(3, names.size()); // the invite and the user's two farms
    assertEquals(1, names.stream().filter(name -> name.startsWith("Quarry Farm")).count());
    assertTrue(names.stream().anyMatch(name -> name.startsWith("Elm Farm")));
  }

  @Test
  public void showsTheFarmLimitInsteadOfCreatingAFarm() throws Exception {
    Activity map = mapOfNewOwner("fern@welrozo.test", "Fern Farm", "Gorse Farm", "Heath Farm"); // the free plan's 3
    click(map, R.id.toolbar_title);
    Intent open = awaitNextStarted();
    AppCompatActivity farms = (AppCompatActivity) start(open);
    click(farms, R.id.btn_create_farm);

    DialogFragment limit = (DialogFragment) farms.getSupportFragmentManager().findFragmentByTag("FreeFarmLimitDialog");
    assertTrue(limit != null && limit.getDialog().isShowing());
    // its message first, then its buttons
    TextView message = limit.getDialog().findViewById(R.id.textTitle);
    assertEquals(app().getString(R.string.farm_limit_reached), onScreen(message).getText().toString());
    assertTrue(top(message) < top(limit.getDialog().findViewById(R.id.button_upgrade)));
    for (Intent next; (next = nextStarted()) != null; ) { // no create-farm screen
      assertNotEquals(CreateFarmActivity.class.getName(), next.getComponent().getClassName());
    }
    assertEquals(3, WelrozoApp.from(app()).getAppComponent().getDataManager().listFarms().size());
    // its Upgrade, answered back to the map that opened the list, opens the upgrade screen
    click(limit.getDialog().findViewById(R.id.button_upgrade));
    assertTrue(farms.isFinishing());
    start(awaitStarted(ProUpgradeActivity.class));
  }

  @Test
  public void deletesAFarmFromTheFarmLimit() throws Exception {
    Activity map = mapOfNewOwner("dora@welrozo.test", "Dale Farm", "Dune Farm", "Dell Farm");
    String dale = WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
    endFarmFromTheLimit(map, "Delete farm", "Dale Farm", "Dune Farm", "Dell Farm");
    assertNull(SERVER.state().farm(dale));
    assertNull(WelrozoApp.from(app()).getAppComponent().getDataManager().getFarm(dale));
  }

  @Test
  public void aMemberLeavesAFarmFromTheFarmLimit() throws Exception {
    SERVER.state().createAccount("mia@welrozo.test", "farm-owner-9", "Mia", "Owner");
    String alder = SERVER.state().addFarm("mia@welrozo.test", "Alder Farm", null).get("uuid").getAsString();
    SERVER.state().addMember(alder, SERVER.state().account(EMAIL), "VIEWER", false);
    SERVER.state().addFarm(EMAIL, "Beech Farm", null);
    endFarmFromTheLimit(openMainMap(), app().getString(R.string.label_leave), "Alder Farm", "Beech Farm", "Home Farm");
    assertNull(SERVER.state().member(alder, SERVER.state().account(EMAIL).get("id").getAsInt()));
    assertNull(WelrozoApp.from(app()).getAppComponent().getDataManager().getFarm(alder));
  }

  /**
   * On the map of the first farm, the farm list's create farm at the free plan's 3 farms, the limit dialog's button
   * so labelled, answered back to the map, and the map's prompt confirmed: the map tells of the farm's end once, and
   * the map the app opens then shows another of the farms.
   */
  private void endFarmFromTheLimit(Activity map, String label, String current, String... others) throws Exception {
    TextView title = map.findViewById(R.id.toolbar_title);
    await(() -> current.contentEquals(title.getText()));
    int[] told = {0};
    app().registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        assertTrue("the farm's end told again", ++told[0] <= 1);
      }
    }, new IntentFilter("com.welrozo.ACTION_FARM_DELETED"));
    click(title);
    Intent open = awaitNextStarted();
    AppCompatActivity farms = (AppCompatActivity) start(open);
    click(farms, R.id.btn_create_farm);
    TextView button = ((DialogFragment) farms.getSupportFragmentManager().findFragmentByTag("FreeFarmLimitDialog"))
        .getDialog().findViewById(R.id.button_delete_farm);
    assertEquals(label, button.getText().toString());
    click(button);
    click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

    TextView shown = start(awaitStarted(OneMapActivity.class)).findViewById(R.id.toolbar_title);
    await(() -> Arrays.asList(others).contains(shown.getText().toString()));
    onScreen(shown);
    assertEquals(1, told[0]);
  }

  /** Signs a new account that owns the farms in and returns the main map the app opens. */
  private Activity mapOfNewOwner(String email, String... farms) throws Exception {
    SERVER.state().createAccount(email, "farm-owner-9", "New", "Owner");
    for (String farm : farms) {
      SERVER.state().addFarm(email, farm, null);
    }
    return openMainMap(email, "farm-owner-9");
  }
}
