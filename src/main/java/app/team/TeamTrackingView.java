/*
 * Team-tracking dialog view that shows the tracking state and exposes its continue, toggle and
 * cancel click streams.
 */
package app.team;

import rx.Observable;

import ui.base.DialogView;

public interface TeamTrackingView extends DialogView {
  void setTrackingEnabled(Boolean enabled);

  Observable<Void> getContinueClicks();

  Observable<Void> getToggleClicks();

  Observable<Void> getCancelClicks();
}
