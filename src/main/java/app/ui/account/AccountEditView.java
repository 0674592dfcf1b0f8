/*
 * Declares the contract the account edit presenter drives: form getters and setters for name,
 * email, password and marketing opt-in, Void event streams for the screen's buttons, a discard
 * confirmation stream, and calls for errors, loading and closing.
 */
package app.ui.account;

import com.welrozo.ui.base.activity.pro.FarmsUpdatedSource;

import rx.Observable;

public interface AccountEditView extends FarmsUpdatedSource {
    String getEmail();

    void setEmail(String email);

    String getFirstName();

    void setFirstName(String firstName);

    String getLastName();

    void setLastName(String lastName);

    void setOptInForMarketing(boolean optIn);

    String getCurrentPassword();

    String getNewPassword();

    String getNewPasswordConfirmation();

    /**
     * Boxed so the presenter can treat null as no selection, while the setter takes a plain
     * boolean.
     */
    Boolean getOptInForMarketing();

    void showError(String errorMessage);

    Observable<Void> observeSignOut();

    Observable<Void> observeDeleteConfirmed();

    Observable<Void> observeDeleteAccount();

    Observable<Void> observeSave();

    Observable<Void> observeBack();

    Observable<Void> observeHelp();

    /**
     * The presenter closes the screen on any value this emits.
     */
    Observable<Integer> askDiscardConfirmation(int resId);

    void showNewPasswordError(String message);

    void showCurrentPasswordError(String message);

    void showDeletionNeeded();

    void close();

    void showLoading(boolean isLoading);
}
