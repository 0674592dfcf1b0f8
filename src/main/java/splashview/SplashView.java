package splashview;

import android.os.Bundle;

import app.intent.ExternalIntentSource;

import rx.Observable;

/**
 * The splash screen as its presenter sees it: the launch intent and extras, and the results of
 * the screens it opened.
 */
public interface SplashView extends ExternalIntentSource {

  Bundle getExtras();

  boolean hasExtras();

  Observable<Void> getNextSubject();

  Observable<Void> getLinkSubject();

  Observable<Void> getRetrySubject();

  void navigateToHome();
}
