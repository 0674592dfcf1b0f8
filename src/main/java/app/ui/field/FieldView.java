/*
 * Declares what a field screen host offers on top of HomeListHost: dialogs and info messages,
 * progress, error and empty states, reset and dismiss, and event streams for refresh, update,
 * retry, close and chosen FieldModel values.
 */
package app.ui.field;

import app.home2.HomeListHost;
import com.welrozo.data.model.field.FieldModel;

import rx.Observable;

public interface FieldView extends HomeListHost {

    void showDialog(String title, String message);

    void showInfo(String title, String message);

    void showProgress();

    void hideProgress();

    void showError();

    void showEmptyState();

    void reset();

    Observable<Void> observeRefresh();

    Observable<Void> observeUpdate();

    Observable<Void> observeRetry();

    Observable<Void> observeClose();

    Observable<FieldModel> observeField();

    void dismiss();
}
