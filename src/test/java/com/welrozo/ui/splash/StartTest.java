package com.welrozo.ui.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.ui.newonboard.PreOnboardActivity;

import org.junit.Test;

/** Job 1: the app starts on a new install and the splash screen routes to pre-onboarding. */
public class StartTest extends JobTestBase {

  @Test
  public void newInstallGoesToPreOnboarding() throws Exception {
    Activity shown = launch();

    assertEquals(PreOnboardActivity.class, shown.getClass());
    // no account on a new install: the first step is shown, sign-in comes at the last one
    assertEquals(View.VISIBLE, shown.findViewById(R.id.layout_next).getVisibility());
    assertEquals(View.GONE, shown.findViewById(R.id.layout_register).getVisibility());
  }
}
