package com.welrozo.ui.home.plan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.welrozo.JobTestBase;
import com.welrozo.R;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The owner of a farm on the essentials plan (paid outside the app) opens the plan's
 * features from the drawer's plan header; the plan info screen shows that plan's page.
 */
public class PlanInfoTest extends JobTestBase {

  @Test
  public void drawerOpensThePlansPage() throws Exception {
    SERVER.state().createAccount("paula@welrozo.test", "plan-farm-3", "Paula", "Plan");
    SERVER.state().addFarm("paula@welrozo.test", "Plan Farm", "essentials");
    Activity map = openMainMap("paula@welrozo.test", "plan-farm-3");

    await(() -> map.findViewById(R.id.planFeaturesBtn) != null
        && map.findViewById(R.id.planFeaturesBtn).getVisibility() == View.VISIBLE);
    clickInDrawer(map, R.id.planFeaturesBtn); // the plan header is at the top of the drawer
    Activity info = start(awaitStarted(PlanInfoActivity.class));
    assertEquals("https://plans.example/essentials-info/",
        Shadows.shadowOf((WebView) info.findViewById(R.id.container)).getLastLoadedUrl());
  }
}
