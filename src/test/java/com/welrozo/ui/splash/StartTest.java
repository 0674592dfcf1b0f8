package com.welrozo.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.welrozo.JobTestBase;
import com.welrozo.WelrozoApp;
import com.welrozo.ui.newonboard.PreOnboardActivity;

import org.junit.Test;

/** Job 1: the app starts on a new install and the splash screen routes to sign-in. */
public class StartTest extends JobTestBase {

  @Test
  public void newInstallGoesToSignIn() throws Exception {
    Activity shown = launch();

    assertNotNull(WelrozoApp.from(app()).getAppComponent());
    assertEquals(PreOnboardActivity.class, shown.getClass());
  }
}
