package y1;

/**
 * Stand-in for Play Billing's InAppMessageResult, in the shortened package y1 the callers import
 * (the billing library is not served): the response code of an in-app message.
 */
public class InAppMessageResult {
    private final int responseCode;

    public InAppMessageResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
