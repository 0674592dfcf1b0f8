package com.welrozo.ui.home.pro.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.services.sync.DataSyncService;
import com.welrozo.ui.dialog.farmlimits.fieldlimit.FieldLimitWarningDialog;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.home.onemap.fields.create.CreateFieldFragment;
import com.welrozo.ui.setup.tutorialintro.TutorialProgressActivity;
import com.welrozo.ui.setup.type.FarmTypeActivity;

import org.junit.Test;
import org.robolectric.android.controller.ServiceController;

import java.util.Arrays;

/**
 * A free farm whose fields pass the plan's area limit gets the field limit dialog on the
 * main map; its upgrade button opens the upgrade screen, which lists the store's plans with the
 * farm still on the free plan, and buying one goes to billing, which declines; the annual pro plan's
 * button opens the website's plan page for the farm. A farm with no plan gets the upgrade screen
 * over its map (plan selection); back returns to the map.
 */
public class ProUpgradeTest extends JobTestBase {

  @Test
  public void passingTheFieldLimitLeadsToAnUnpaidUpgrade() throws Exception {
    Purchases.setOfferingsForTest(new Offerings(new Offering(Arrays.asList(
        plan("essentials_monthly", "£9.00"), plan("plus_monthly", "£20.00"), plan("pro_monthly", "£40.00"),
        plan("essentials_annual", "£90.00"), plan("plus_annual", "£200.00"), plan("pro_annual", "£400.00")))));
    SERVER.state().createAccount("fiona@welrozo.test", "free-farm-7", "Fiona", "Free").addProperty("acceptedLatestTermsVersion", true);
    SERVER.state().addFarm("fiona@welrozo.test", "Free Farm", "free");
    FragmentActivity map = (FragmentActivity) openMainMap("fiona@welrozo.test", "free-farm-7");
    WelrozoApp welrozo = WelrozoApp.from(app());
    // about 150 ha, past the free plan's 50, come in; the dashboard reloads them as the sync that the map asked for ends
    welrozo.getAppComponent().getDataManager().saveField(field(welrozo.getAppComponent().getSharedPreferences().getFarmUuid(), "Big Pasture",
        point(-1.27, 51.75), point(-1.25, 51.75), point(-1.25, 51.76), point(-1.27, 51.76), point(-1.27, 51.75)));
    runFirstFullSync();
    await(() -> map.getSupportFragmentManager().findFragmentByTag("FieldLimitWarning") != null);
    DialogFragment limit = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag("FieldLimitWarning");
    assertTrue(limit instanceof FieldLimitWarningDialog);

    click(limit.requireView().findViewById(R.id.button_upgrade));
    Activity upgrade = start(awaitNextStarted());
    assertEquals(ProUpgradeActivity.class, upgrade.getClass());
    String terms = onScreen((TextView) upgrade.findViewById(R.id.tv_terms)).getText().toString();
    assertTrue(terms, terms.contains("£9.00/month") && terms.contains("£40.00/month"));
    assertTrue(onScreen((TextView) upgrade.findViewById(R.id.plan)).getText().toString().contains("FREE"));

    click(upgrade.findViewById(R.id.plan_bronze).findViewById(R.id.buttonProSignUp));
    TextView message = onScreen((TextView) upgrade.findViewById(com.google.android.material.R.id.snackbar_text));
    assertTrue(message.getText().toString().contains("billing is not available"));
    // nothing passed the purchase check: the farm stays on the free plan
    assertTrue(welrozo.getAppComponent().getDataManager().getFarm(welrozo.getAppComponent().getSharedPreferences().getFarmUuid()).hasFreePlan());

    // the annual pro plan is bought on the website: its button opens the website's plan page for the farm
    click(upgrade.findViewById(R.id.durationSwitch));
    TextView website = upgrade.findViewById(R.id.plan_gold).findViewById(R.id.buttonProSignUp);
    assertEquals(app().getString(R.string.pro_upgrade_website), onScreen(website).getText().toString());
    click(website);
    String farmUuid = welrozo.getAppComponent().getSharedPreferences().getFarmUuid();
    awaitOtherApp(next -> Intent.ACTION_VIEW.equals(next.getAction()) && next.getDataString().endsWith("?farm=" + farmUuid));
  }

  /** A farm that has no plan (test data, made so on the backend) gets the plan selection, the upgrade screen, over its map. */
  @Test
  public void aFarmWithNoPlanGetsThePlanSelection() throws Exception {
    Activity map = openMainMap();
    SERVER.state().farm(WelrozoApp.from(app()).getAppComponent().getSharedPreferences().getFarmUuid()).remove("plan");
    ServiceController<DataSyncService> sync = runFirstFullSync(); // the farm comes without a plan
    Activity upgrade = start(awaitStarted(ProUpgradeActivity.class));
    back(upgrade); // back returns to the map
    await(map::isResumed);
    sync.destroy();
  }

  /**
   * On a first sign-in to a farm with no plan, the plan selection opens over the map before the walkthrough's farm-type
   * question: the question's answer goes to the map that asked, which goes on with the walkthrough as the user leaves
   * the plans (the first-field card, whose Skip opens the new-field page).
   */
  @Test
  public void theWalkthroughGoesOnUnderThePlanSelectionOfAFarmWithNoPlan() throws Exception {
    SERVER.state().createAccount("nora@welrozo.test", "no-plan-7", "Nora", "Noplan");
    SERVER.state().farm(SERVER.state().addFarm("nora@welrozo.test", "No Plan Farm", null).get("uuid").getAsString()).remove("plan");
    signIn(launch(), R.id.signIn, "email", "nora@welrozo.test", "password", "no-plan-7");
    Activity map = start(awaitStarted(OneMapActivity.class));
    Activity upgrade = start(awaitStarted(ProUpgradeActivity.class));
    click(start(awaitStarted(FarmTypeActivity.class)), R.id.buttonNext);
    back(upgrade);
    click(start(awaitStarted(TutorialProgressActivity.class)), R.id.button_negative);
    await(() -> map.isResumed() && page(map, CreateFieldFragment.class) != null);
  }

  private static Package plan(String id, String price) {
    return new Package(id, new StoreProduct(id, new Price(price), null));
  }

}
