package com.welrozo.ui.splash;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.welrozo.ActivityLifecycleHandler;
import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.ui.home.farm.create.CreateFarmActivity;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.newonboard.PreOnboardActivity;
import com.welrozo.ui.setup.type.FarmTypeActivity;

import org.junit.Test;

/**
 * The app starts on a new install and the splash screen routes to pre-onboarding; opened
 * again from the launcher once signed in, it routes to the main map (back from it leaves the
 * app), or to create-farm when the account has no farm.
 */
public class StartTest extends JobTestBase {

  @Test
  public void newInstallGoesToPreOnboarding() throws Exception {
    Activity shown = launch();

    assertEquals(PreOnboardActivity.class, shown.getClass());
    // no account on a new install: the first step is shown, sign-in comes at the last one
    onScreen(shown.findViewById(R.id.layout_next));
    assertEquals(View.GONE, shown.findViewById(R.id.layout_register).getVisibility());
  }

  @Test
  public void signedInUserOpensTheAppAgain() throws Exception {
    signIn(launch(), R.id.signIn, "email", EMAIL, "password", PASSWORD);
    start(awaitStarted(FarmTypeActivity.class)); // over the map, its walkthrough asks the farm types first; the user leaves

    List<Activity> resumed = new ArrayList<>();
    app().registerActivityLifecycleCallbacks(new ActivityLifecycleHandler((WelrozoApp) app()) {
      @Override public void onActivityResumed(Activity activity) {
        resumed.add(activity);
      }
    });
    Activity map = launch();
    assertEquals(OneMapActivity.class, map.getClass());
    back(map); // the splash finished as the map opened: back leaves the app, no screen shows again
    assertEquals(map, resumed.get(resumed.size() - 1));
  }

  @Test
  public void signedInUserWithNoFarmOpensTheAppAgain() throws Exception {
    SERVER.state().createAccount("nora@welrozo.test", "no-farm-yet-3", "Nora", "Nofarm");
    signIn(launch(), R.id.signIn, "email", "nora@welrozo.test", "password", "no-farm-yet-3");
    start(awaitStarted(CreateFarmActivity.class)); // the user leaves on it

    assertEquals(CreateFarmActivity.class, launch().getClass());
  }
}
