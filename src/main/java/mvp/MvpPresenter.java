package mvp;

import app.mvp.MvpView;
import app.mvp.Presenter;

/**
 * A presenter as its view sees it: attached to the view, started, and detached again.
 */
public interface MvpPresenter<V extends MvpView> extends Presenter<V> {

    void attachView(V view);

    /**
     * Called by the view right after attachView.
     */
    void onViewAttached();

    void detachView();
}
