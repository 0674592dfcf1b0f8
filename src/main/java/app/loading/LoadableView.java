/*
 * Contract for a view that shows loading progress, shows or hides its content, and holds an rx
 * Subscription.
 */
package app.loading;

import rx.Subscription;

public interface LoadableView {
    void setProgress(int progress);

    void showContent();

    void hideContent();

    void isLoading();

    void setSubscription(Subscription subscription);
}
