package navigation;

import androidx.fragment.app.FragmentManager;

/**
 * The screen that holds the navigation drawer, as NavigationDrawerController sees it.
 */
public interface NavigationDrawerCallbacks {
    void closeDrawer();

    FragmentManager getSupportFragmentManager();
}
