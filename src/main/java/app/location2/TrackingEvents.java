/*
 * Supplies the start and stop event streams consumed by TrackingController.
 */
package app.location2;

import rx.Observable;

public interface TrackingEvents {
    Observable<Integer> startEvents();
    Observable<Integer> stopEvents();
}
