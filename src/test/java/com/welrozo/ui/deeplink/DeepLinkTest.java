package com.welrozo.ui.deeplink;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;

import org.junit.Test;

/** Job 26: a signed-in user opens a link to the map tab; the app opens the main map on that tab. */
public class DeepLinkTest extends JobTestBase {

  @Test
  public void mapLinkOpensTheMapTab() throws Exception {
    Activity onboard = launch();
    signIn(onboard, R.id.signIn, "email", EMAIL, "password", PASSWORD);
    awaitNextStarted();

    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://notes.app.example/map"))
        .setPackage(app().getPackageName());
    link.setComponent(app().getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName());
    start(link);
    Intent opened = awaitNextStarted();
    assertEquals(OneMapActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("map", opened.getStringExtra("EXTRA_TAB_DESTINATION"));
  }
}
