package app.mvp;

import android.content.Context;

import com.welrozo.data.model.user.Account;

import mvp.MvpPresenter;

/**
 * BasePresenter uses getViewContext, getMvpComponentName, showErrorMessage and
 * setCurrentUserAccount.
 */
public interface MvpView {

    /**
     * Show the loading indicator
     */
    void setLoadingVisible(boolean isVisible);

    /**
     * Set busy state
     */
    void setBusy(boolean isBusy, String loadingMessage);

    /**
     * Show the offline state
     */
    void showOfflineState();

    /**
     * Set the menu badge count
     *
     * @param count
     */
    void setBadgeCount(int count);

    /**
     * Set current user
     *
     * @param user
     */
    void setCurrentUserAccount(Account user);

    Account getCurrentUserAccount();

    /**
     * Get the name of the component
     * For logging
     *
     * @return
     */
    String getMvpComponentName();

    /**
     * Get the presenter
     *
     * @return
     */
    MvpPresenter getPresenter();

    /**
     * Show an error message to user
     *
     * @param message
     * @return void
     */
    void showErrorMessage(String message);

    /**
     * Get the context the view is currently running on
     *
     * @return
     */
    Context getViewContext();

    /**
     * Is the view active
     *
     * @return
     */
    boolean isActive();
}
