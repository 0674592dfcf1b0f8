package app.loading;

import rx.k_2;

/**
 * A view that reports loading progress and can show or hide its content.
 */
public interface LoadableView {
    void setProgress(int progress);

    void showContent();

    void hideContent();

    void isLoading();

    void setSubscription(k_2 subscription);
}
