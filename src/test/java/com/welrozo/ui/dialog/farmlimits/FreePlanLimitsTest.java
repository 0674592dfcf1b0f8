package com.welrozo.ui.dialog.farmlimits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.ui.dialog.farmlimits.arealimit.AreaLimitWarningDialog;
import com.welrozo.ui.dialog.farmlimits.teamlimit.TeamLimitWarningDialog;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.pro.upgrade.ProUpgradeActivity;

import org.junit.Test;

/**
 * A farm on the free plan meets the plan's limits on the app's own screens: past its field
 * area the new-field button brings the area limit dialog, with its user limit reached the team
 * screen says so and inviting brings the team limit dialog, which its close icon puts away; each
 * dialog's one upgrade button opens the upgrade screen, unless the owner already pays for another farm.
 */
public class FreePlanLimitsTest extends JobTestBase {

  @Test
  public void newFieldPastTheAreaLimitShowsTheAreaLimitDialog() throws Exception {
    FragmentActivity map = newFieldPastTheAreaLimit(signInToFreeFarm(null));
    DialogFragment limit = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("AreaLimitWarning");
    assertTrue(limit instanceof AreaLimitWarningDialog);
    assertFalse(limit.requireView().findViewById(R.id.close).isShown());
    click(limit.requireView().findViewById(R.id.upgradeButton));
    assertEquals(ProUpgradeActivity.class.getName(), awaitNextStarted().getComponent().getClassName());
  }

  @Test
  public void invitingPastTheUserLimitShowsTheTeamLimitDialog() throws Exception {
    Intent mapScreen = signInToFreeFarm(null);
    // a second member: the free plan's two users
    SERVER.state().addMember(farmUuid(), SERVER.state().createAccount("gary@welrozo.test", "gary-7", "Gary", "Hand"), "VIEWER", false);
    Activity map = closeNewField(passWalkthrough(start(mapScreen)));
    clickInDrawer(map, R.id.menu_team);
    FragmentActivity team = (FragmentActivity) start(awaitNextStarted());
    await(() -> ((TextView) team.findViewById(R.id.warning_text)).getText().toString()
        .startsWith("You have 2 of 2 team members on the free plan"));
    onScreen(team.findViewById(R.id.warning_text));

    click(team, R.id.inviteBtn);
    await(() -> team.getSupportFragmentManager().findFragmentByTag("TeamLimitWarning") != null);
    DialogFragment limit = (DialogFragment) team.getSupportFragmentManager().findFragmentByTag("TeamLimitWarning");
    assertTrue(limit instanceof TeamLimitWarningDialog);
    // the dialog's close icon puts it away; inviting again brings it back
    click(limit.requireView().findViewById(R.id.closeButton));
    await(() -> team.getSupportFragmentManager().findFragmentByTag("TeamLimitWarning") == null);
    click(team, R.id.inviteBtn);
    await(() -> team.getSupportFragmentManager().findFragmentByTag("TeamLimitWarning") != null);
    click(((DialogFragment) team.getSupportFragmentManager().findFragmentByTag("TeamLimitWarning")).requireView().findViewById(R.id.upgradeButton));
    assertEquals(ProUpgradeActivity.class.getName(), awaitNextStarted().getComponent().getClassName());
  }

  /** The owner already pays for another farm: the upgrade tells so instead of selling a second plan. */
  @Test
  public void anOwnerPayingForAnotherFarmIsNotSoldASecondPlan() throws Exception {
    FragmentActivity map = newFieldPastTheAreaLimit(signInToFreeFarm("plus"));
    click(((DialogFragment) map.getSupportFragmentManager().findFragmentByTag("AreaLimitWarning")).requireView()
        .findViewById(R.id.upgradeButton));
    await(() -> map.getSupportFragmentManager().findFragmentByTag("AppBlockerDialog") != null);
    assertEquals(null, nextStarted()); // no upgrade screen
  }

  /**
   * Signs in as a new account whose farm is on the free plan (and who owns a farm on the other plan
   * when one is named); returns the map screen the app starts.
   */
  private Intent signInToFreeFarm(String otherPlan) throws Exception {
    SERVER.state().createAccount("fiona@welrozo.test", "free-farm-7", "Fiona", "Free").addProperty("acceptedLatestTermsVersion", true);
    if (otherPlan != null) {
      SERVER.state().addFarm("fiona@welrozo.test", "Other Farm", otherPlan);
    }
    SERVER.state().addFarm("fiona@welrozo.test", "Free Farm", "free");
    signIn(launch(), R.id.signIn, "email", "fiona@welrozo.test", "password", "free-farm-7");
    return awaitNextStarted();
  }

  /** With fields of about 150 ha (past the free plan's 50) come in as the first sync ends, the fields tab's new-field button. */
  private FragmentActivity newFieldPastTheAreaLimit(Intent mapScreen) throws Exception {
    FragmentActivity map = (FragmentActivity) closeNewField(passWalkthrough(start(mapScreen)));
    WelrozoApp.from(app()).getAppComponent().getDataManager().saveField(field(farmUuid(), "Big Pasture",
        point(-1.27, 51.75), point(-1.25, 51.75), point(-1.25, 51.76), point(-1.27, 51.76), point(-1.27, 51.75)));
    runFirstFullSync();
    // the map warns that the farm is past the plan's limits, and why; its close icon puts the warning away
    await(() -> map.getSupportFragmentManager().findFragmentByTag("FieldLimitWarning") != null);
    ViewGroup warning = (ViewGroup) ((DialogFragment) map.getSupportFragmentManager().findFragmentByTag("FieldLimitWarning")).requireView();
    assertEquals(app().getString(R.string.field_limit_reason), onScreen((TextView) warning.getChildAt(1)).getText().toString());
    click(warning.findViewById(R.id.closeButton));
    await(() -> map.getSupportFragmentManager().findFragmentByTag("FieldLimitWarning") == null);
    click(((ViewGroup) map.findViewById(R.id.contentPanel)).getChildAt(DashboardFragment.Tab.FIELDS.index()));
    click(map, R.id.newFieldBtn);
    await(() -> map.getSupportFragmentManager().findFragmentByTag("AreaLimitWarning") != null);
    return map;
  }

  private String farmUuid() {
    return WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid();
  }
}
