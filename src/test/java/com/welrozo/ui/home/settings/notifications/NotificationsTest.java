package com.welrozo.ui.home.settings.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welrozo.JobTestBase;
import com.welrozo.R;
import com.welrozo.WelrozoApp;

import org.junit.Test;
import org.robolectric.Shadows;

/**
 * The drawer's notifications row names the account's notification level; from it the signed-in user opens the notification settings and picks "None"; leaving the screen stores the level, and the row names it the
 * next time the drawer opens.
 */
public class NotificationsTest extends JobTestBase {

  @Test
  public void theChosenLevelIsStoredAndNamedInTheDrawer() throws Exception {
    Activity map = openMainMap();
    openDrawer(map);
    assertEquals(level(R.string.notifications_level_tagged), subtitle(map)); // the account's level at sign-in

    click(map, R.id.menu_notifications_settings);
    Activity settings = start(awaitStarted(NotificationsManagerActivity.class));
    // its toolbar, with its title, above the choices
    Toolbar toolbar = settings.findViewById(R.id.toolbar);
    assertEquals(settings.getString(R.string.notifications_manager_title), toolbar.getTitle().toString());
    assertTrue(top(toolbar) < top(settings.findViewById(R.id.radioAll)));
    click(settings, R.id.radioNone);
    // "Enable notifications" opens the settings app's screen of the app over it: leaving the screen saves the choice
    click(settings, R.id.button_enable_notifications);
    Intent appInfo = awaitOtherApp(next -> Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.getAction()));
    assertEquals("package:" + app().getPackageName(), String.valueOf(appInfo.getData()));
    assertEquals("NONE", WelrozoApp.from(app()).getAppComponent().getDataManager().getAccountPreferences().getNotificationPreference());
    Shadows.shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // the user allows them there
    back(settings); // and comes back: the button has gone
    assertFalse(settings.findViewById(R.id.button_enable_notifications).isShown());

    back(settings); // back closes the screen, and on the map shown again it closes the drawer
    idle();
    DrawerLayout drawer = map.findViewById(R.id.navigation_drawer);
    back(map);
    await(() -> {
      drawer.computeScroll();
      return !drawer.isDrawerOpen(GravityCompat.START);
    });
    openDrawer(map);
    assertEquals(level(R.string.notifications_level_none), subtitle(map));
  }

  private String level(int labelId) {
    return app().getString(R.string.hamburger_menu_notifications_subtitle, app().getString(labelId));
  }

  private static String subtitle(Activity map) {
    return onScreen((TextView) map.findViewById(R.id.tv_menu_notifications_settings_subtitle)).getText().toString();
  }
}
