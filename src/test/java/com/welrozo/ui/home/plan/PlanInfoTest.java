package com.welrozo.ui.home.plan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.welrozo.JobTestBase;
import com.welrozo.R;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * Job 5: the owner of a farm on the essentials plan (paid outside the app) opens the plan's
 * features from the drawer's plan header; the plan info screen shows that plan's page.
 */
public class PlanInfoTest extends JobTestBase {

  @Test
  public void drawerOpensThePlansPage() throws Exception {
    SERVER.state().createAccount("paula@welrozo.test", "plan-farm-3", "Paula", "Plan");
    SERVER.state().addFarm("paula@welrozo.test", "Plan Farm", "essentials");
    signIn(launch(), R.id.signIn, "email", "paula@welrozo.test", "password", "plan-farm-3");
    Activity map = start(awaitNextStarted());

    await(() -> map.findViewById(R.id.planFeaturesBtn) != null
        && map.findViewById(R.id.planFeaturesBtn).getVisibility() == View.VISIBLE);
    click(map, R.id.planFeaturesBtn);
    Intent open;
    while (!(open = awaitNextStarted()).getComponent().getClassName().equals(PlanInfoActivity.class.getName())) { }
    Activity info = start(open);
    assertEquals("https://plans.example/essentials-info/",
        Shadows.shadowOf((WebView) info.findViewById(R.id.container)).getLastLoadedUrl());
  }
}
