/*
 * Callback pair that reports either successful completion or the error that ended an operation.
 */
package container.callbacks;

public interface CompletionCallback {
    void onComplete();
    void onError(Throwable err);
}
