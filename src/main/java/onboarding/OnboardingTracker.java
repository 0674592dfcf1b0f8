package onboarding;

import com.welrozo.WelrozoApp;

import app.prefs.FarmPreferences;
import app.util.WalkthroughState;

/**
 * Records the walkthrough chosen on the tutorials screen as the farm's walkthrough progress, so the
 * main map continues with that step.
 */
public final class OnboardingTracker {

    private static OnboardingTracker instance;

    private final FarmPreferences preferences;

    private OnboardingTracker(FarmPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized OnboardingTracker getInstance() {
        if (instance == null) {
            instance = new OnboardingTracker(WelrozoApp.getInstance().getAppComponent().getSharedPreferences());
        }
        return instance;
    }

    public void trackStep(int step) {
        WalkthroughState.setProgress(preferences, step);
    }
}
