package y1;

/**
 * Stand-in for Play Billing's InAppMessageResponseListener, in the shortened package y1 the
 * callers import (the billing library is not served).
 */
public interface InAppMessageResponseListener {
    void onInAppMessageResponse(InAppMessageResult result);
}
