package com.welrozo.ui.newonboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;

import app.di.AppComponent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** Signing in from the sign-in screen the app opens, with the right and a wrong email, and after a failed farm sync. */
public class SignInTest extends JobTestBase {

  @Test
  public void signInOpensTheFarmAndAnEmptyEmailIsRefused() throws Exception {
    // closed at once, the screen's set-up thread (still building the sign-in requests) finds it gone and throws nothing
    Activity closed = launch();
    PreOnboardPresenter setUp = ((PreOnboardActivity) closed).mPresenter;
    back(closed);
    await(() -> setUp.getLoginLatch().getCount() + setUp.getRegisterLatch().getCount() == 0);

    Activity onboard = launch();
    click(onboard, R.id.next_button);
    click(onboard, R.id.continue_button);
    click(onboard, R.id.continue_button);

    signIn(onboard, R.id.signIn, "email", "", "password", PASSWORD);
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Authorization flow failed: Wrong email or password", ShadowToast.getTextOfLatestToast());

    // the farm's users out of reach: that sign-in stops with the farm sync's error; the next one, back in reach, goes on
    String users = "farms-api/v2/farms/" + SERVER.state().farmsOf(SERVER.state().account(EMAIL)).get(0).get("uuid").getAsString() + "/users";
    SERVER.cutOff(users);
    signIn(onboard, R.id.signIn, "email", EMAIL, "password", PASSWORD);
    await(() -> "Could not sync farm users".equals(ShadowToast.getTextOfLatestToast()));
    SERVER.restore(users);

    signIn(onboard, R.id.signIn, "email", EMAIL, "password", PASSWORD);
    assertEquals(OneMapActivity.class.getName(), awaitNextStarted().getComponent().getClassName());
    assertTrue(AuthStateManager.getInstance(app()).getCurrent().isAuthorized());
    // the account's farm from the server is stored and current
    AppComponent graph = WelrozoApp.from(app()).getAppComponent();
    assertEquals("Home Farm", graph.getDataManager().getFarm(graph.getSharedPreferences().getFarmUuid()).getName());
  }
}
