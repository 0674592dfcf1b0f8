/*
 * Receives a sync run's result: an error message, an unauthorised flag and a payload.
 */
package app.sync;

public interface SyncCallback {
    void onComplete(String error, boolean unauthorised, String errorPayload);
}
