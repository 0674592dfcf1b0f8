/*
 * Contract a presenter uses to drive one screen: its title, messages, loading state, progress,
 * search text and a completion stream.
 */
package view2;

import app.mvp.MvpView;
import rx.Observable;

public interface ScreenView extends MvpView {
    void setTitle(int resId);

    void showMessage(int messageResId);

    void setLoading(boolean loading);

    void hideLoading();

    String getSearchQuery();

    void setProgress(int progress);

    Observable<Void> observeCompletion();
}
