package app.prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.welrozo.data.preferences.PreferenceKey;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The dashboard's to-do and activity filter sheets keep the chosen team members per farm
 * in the app's shared preferences; the to-do filter starts with the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FarmPreferencesTest {

  @Test
  public void dashboardUserFiltersAreKeptPerFarm() {
    SharedPreferenceStore store = new SharedPreferenceStore(ApplicationProvider.getApplicationContext());
    store.putInt(PreferenceKey.KEY_USER_ID.name(), 7);
    FarmPreferences preferences = new FarmPreferences(store);
    selectFarm(store, "farm-a");

    assertEquals(new HashSet<>(Arrays.asList(7)), preferences.getTodoUserIds());
    assertEquals(new HashSet<>(), preferences.getActivityUserIds());
    preferences.setTodoUserFilter(9, true);
    preferences.setTodoUserFilter(7, false);
    preferences.setActivityUserFilter(12, true);

    selectFarm(store, "farm-b");
    assertEquals(new HashSet<>(Arrays.asList(7)), preferences.getTodoUserIds());
    assertEquals(new HashSet<>(), preferences.getActivityUserIds());

    SharedPreferenceStore reopenedStore = new SharedPreferenceStore(ApplicationProvider.getApplicationContext());
    selectFarm(reopenedStore, "farm-a");
    FarmPreferences reopened = new FarmPreferences(reopenedStore);
    assertEquals(new HashSet<>(Arrays.asList(9)), reopened.getTodoUserIds());
    assertEquals(new HashSet<>(Arrays.asList(12)), reopened.getActivityUserIds());
  }

  /** The current farm, stored as FarmPreferences.switchFarm stores it (Farm is not built yet). */
  private static void selectFarm(SharedPreferenceStore store, String uuid) {
    store.putString("key_serialized_farm_uuid", uuid);
  }
}
