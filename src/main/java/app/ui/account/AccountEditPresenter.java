/*
 * Drives the account edit screen. On start it subscribes to the view's button streams and fills
 * the form from the account the view supplies. Change checks then compare the form against that
 * account to decide whether save or back needs work. Saving runs four tasks (name, email,
 * password, marketing opt-in), each sending a request or counting down at once; the shared
 * pendingCount reaches zero only when every task has succeeded, and then the form values are
 * written into the account, stored, and the screen closes. A failed request hides loading and
 * shows its error but leaves the count above zero, so nothing is committed.
 */
package app.ui.account;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.welrozo.R;
import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import timber.log.Timber;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.api.RetrofitException;
import com.welrozo.data.model.response.ErrorResponse;
import com.welrozo.data.model.user.Account;
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity;

import net.openid.appauth.AuthorizationService;

import okhttp3.ResponseBody;

import rx.Subscription;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AccountEditPresenter extends BasePresenterProActivity<AccountEditView> {
    /**
     * Snapshot taken from the view in loadAccount; the change checks compare the form against it
     * and commitAccountChanges overwrites it. Null means no account, which makes every save or
     * back press simply close.
     */
    private Account account;
    // Save tasks still running; the account is committed when this reaches zero
    private int pendingCount = 0;
    /**
     * Subscription to the open discard confirmation, kept so the next request can cancel the
     * previous one.
     */
    private Subscription subscription;
    /**
     * Only handed to the navigator when the auth flow is started.
     */
    private AuthorizationService authService;

    public AccountEditPresenter(FarmPreferences preferences,
                                DataManager dataManager,
                                Navigator navigator,
                                ErrorHandler eh,
                                Analytics2 tracker,
                                AuthStateManager authManager,
                                AuthorizationService authService) {
        super(preferences, dataManager, navigator, eh, tracker, authManager);
        this.authService = authService;
    }

    /**
     * Each success handler ignores the response body and only counts down one finished task.
     */
    private void onOptInSaved(ResponseBody r) {
        countDownPending();
    }

    private void onEmailSaved(ResponseBody r) {
        countDownPending();
    }

    /**
     * Unlike the other failure handlers, password errors go through showErrors so field-specific
     * messages reach the password inputs; the pending count is not decremented.
     */
    private void onPasswordSaveFailed(Throwable throwable) {
        showErrors(parseError(throwable));
    }

    private void onNameSaved(ResponseBody r) {
        countDownPending();
    }

    /**
     * Shows only the first message of the parsed map; nothing is shown when parseError returned
     * null.
     */
    private void onNameSaveFailed(Throwable throwable) {
        String message = firstErrorMessage(parseError(throwable));
        if (!TextUtils.isEmpty(message)) {
            getView().showError(message);
        }
    }

    private void onPasswordSaved(ResponseBody r) {
        countDownPending();
    }

    private void onOptInSaveFailed(Throwable throwable) {
        String message = firstErrorMessage(parseError(throwable));
        if (!TextUtils.isEmpty(message)) {
            getView().showError(message);
        }
    }

    private void onEmailSaveFailed(Throwable throwable) {
        String message = firstErrorMessage(parseError(throwable));
        if (!TextUtils.isEmpty(message)) {
            getView().showError(message);
        }
    }

    /**
     * Any value emitted by the confirmation closes the screen; the result code is not inspected.
     */
    private void onDiscardConfirmed(Integer result) {
        getView().close();
    }

    private void onDiscard(Void r) {
        confirmDiscard();
    }

    private void onSave(Void r) {
        saveChanges();
    }

    /**
     * pendingCount must be set before any task runs, because tasks with nothing to send count down
     * synchronously. Example: only the email changed, four tasks: name, password and opt-in take
     * the count from 4 to 1 inside the loop, and the email success takes it to 0 and commits. If
     * no task sends a request (opt-in cleared to null), the count hits zero inside the loop and
     * the commit runs there.
     */
    private void saveChanges() {
        if (hasPendingChanges()) {
            getView().showLoading(true);
            List<Runnable> runnables = createSaveTasks();
            pendingCount = runnables.size();
            for (Runnable runnable : runnables) {
                runnable.run();
            }
        } else {
            getView().close();
        }
    }

    /**
     * Called once per task that succeeded or had nothing to send; reaching exactly zero triggers
     * the single commit.
     */
    private void countDownPending() {
        pendingCount--;
        if (pendingCount == 0) {
            commitAccountChanges();
        }
    }

    /**
     * A sign-out event only asks the view to show that deletion is needed.
     */
    private void onSignOut(Void r) {
        getView().showDeletionNeeded();
    }

    private void onBack(Void r) {
        navigator.openMessenger();
    }

    /**
     * Cancels and forgets any earlier confirmation subscription first, so repeated back presses do
     * not leave several dialogs subscribed.
     */
    private void confirmDiscard() {
        if (subscription != null) {
            subscriptions.remove(subscription);
            subscription.unsubscribe();
        }
        if (hasPendingChanges()) {
            int msg = R.string.message_confirmation_discard_account_changes;
            subscription = getView().askDiscardConfirmation(msg)
                    .compose(ioTransformer())
                    .subscribe(this::onDiscardConfirmed);
            subscriptions.add(subscription);
        } else {
            getView().close();
        }
    }

    /**
     * Without a loaded account nothing counts as changed, which also keeps the change checks below
     * from dereferencing a null account.
     */
    private boolean hasPendingChanges() {
        if (account == null) {
            return false;
        }
        return isEmailChanged() ||
                isFirstNameChanged() ||
                isLastNameChanged() ||
                hasNewPassword() ||
                isOptInChanged();
    }

    /**
     * All four tasks are always created, even for unchanged fields, because each one accounts for
     * exactly one decrement of pendingCount. They run in this order: name, email, password,
     * opt-in.
     */
    private List<Runnable> createSaveTasks() {
        List<Runnable> runnables = new ArrayList();
        runnables.add(nameSaveTask());
        runnables.add(emailSaveTask());
        runnables.add(passwordSaveTask());
        runnables.add(optInSaveTask());
        return runnables;
    }

    private void saveName() {
        // The request carries both names, so changing either one resends both.
        if (isFirstNameChanged() || isLastNameChanged()) {
            String firstName = getView().getFirstName();
            String lastName = getView().getLastName();
            Subscription s = dataManager.updateUserName(firstName, lastName)
                    .compose(ioToMainTransformer())
                    .subscribe(this::onNameSaved, this::onNameSaveFailed);
            subscriptions.add(s);
        } else {
            countDownPending();
        }
    }

    private void savePassword() {
        if (hasNewPassword()) {
            if (passwordsMatch()) {
                String oldPassword = getView().getCurrentPassword();
                String newPassword = getView().getNewPassword();
                Subscription s = dataManager.changeUserPassword(oldPassword, newPassword)
                        .compose(ioToMainTransformer())
                        .subscribe(this::onPasswordSaved, this::onPasswordSaveFailed);
                subscriptions.add(s);
            } else {
                getView().showLoading(false);
                getView().showNewPasswordError(getView().getViewContext().getString(R.string.message_error_password_not_match));
            }
        } else {
            countDownPending();
        }
    }

    /**
     * Any delete-account event triggers logout(false).
     */
    private void observeDeleteAccount() {
        subscriptions.add(getView().observeDeleteAccount()
                .compose(ioTransformer())
                .subscribe(input -> onDeleteAccount(input)));
    }

    /**
     * Null or empty account values leave the matching view field untouched.
     */
    private void loadAccount() {
        account = getView().getCurrentUserAccount();
        if (account != null) {
            if (!TextUtils.isEmpty(account.getFirstName())) {
                getView().setFirstName(account.getFirstName());
            }

            if (!TextUtils.isEmpty(account.getLastName())) {
                getView().setLastName(account.getLastName());
            }

            if (!TextUtils.isEmpty(account.getEmail())) {
                getView().setEmail(account.getEmail());
            }

            if (account.getOptInForMarketing() != null) {
                getView().setOptInForMarketing(account.getOptInForMarketing());
            }
        }
    }

    private void observeSignOut() {
        subscriptions.add(getView().observeSignOut()
        .compose(ioTransformer())
        .subscribe(this::onSignOut));
    }

    /**
     * Routes the view's delete-confirmed stream to onHelp, which starts the auth flow.
     */
    private void observeHelpClicks() {
        subscriptions.add(getView().observeDeleteConfirmed()
        .compose(ioTransformer())
        .subscribe(this::onHelp));
    }

    private void onDeleteAccount(Void o) {
        logout(false);
    }

    private void onHelp(Void o) {
        openSupport();
    }

    private void openSupport() {
        navigator.startAuthFlow(getView().getViewContext(), dataManager, authStore, authService);
    }

    /**
     * Routes the view's help stream to onBack, which opens the messenger.
     */
    private void observeBack() {
        subscriptions.add(getView().observeHelp()
        .compose(ioTransformer())
        .subscribe(this::onBack));
    }

    private void observeSave() {
        subscriptions.add(getView().observeSave()
        .compose(ioTransformer())
        .subscribe(this::onSave));
    }

    /**
     * The view's back stream leads to onDiscard and so to the discard confirmation.
     */
    private void observeDiscard() {
        subscriptions.add(getView().observeBack()
        .compose(ioTransformer())
        .subscribe(this::onDiscard));
    }

    /**
     * An empty new password never matches, even when the confirmation is also empty.
     */
    private boolean passwordsMatch() {
        String newPassword = getView().getNewPassword();
        String confirmPassword = getView().getNewPasswordConfirmation();
        return !TextUtils.isEmpty(newPassword) && newPassword.equals(confirmPassword);
    }

    /**
     * A new password counts as requested as soon as the current-password field is non-empty.
     */
    private boolean hasNewPassword() {
        return !TextUtils.isEmpty(getView().getCurrentPassword());
    }

    /**
     * Null means no selection. When both are set, it is changed if they differ; otherwise it is
     * changed when exactly one is null, e.g. view null and account true gives true, both null
     * gives false.
     */
    private boolean isOptInChanged() {
        Boolean newSelection = getView().getOptInForMarketing();
        Boolean accountSetting = account.getOptInForMarketing();
        if (newSelection != null && accountSetting != null) {
            return !newSelection.equals(accountSetting);
        } else {
            return newSelection != null || accountSetting != null;
        }
    }

    private void saveOptIn() {
        if (isOptInChanged()) {
            Boolean newSelection = getView().getOptInForMarketing();
            if (newSelection != null) {
                Subscription s = dataManager.updateMarketingOption(newSelection)
                        .compose(ioToMainTransformer())
                        .subscribe(this::onOptInSaved, this::onOptInSaveFailed);
                subscriptions.add(s);
            } else {
                countDownPending();
            }
        } else {
            countDownPending();
        }
    }

    private boolean isEmailChanged() {
        String newValue = getView().getEmail();
        String oldValue = account.getEmail() != null ? account.getEmail() : "";
        return !newValue.toLowerCase().equals(oldValue.toLowerCase());
    }

    /**
     * A null stored name compares as empty, so an empty field against a missing name is no change.
     */
    private boolean isFirstNameChanged() {
        String newValue = getView().getFirstName();
        String oldValue = account.getFirstName() != null ? account.getFirstName() : "";
        return !newValue.equals(oldValue);
    }

    private boolean isLastNameChanged() {
        String newValue = getView().getLastName();
        String oldValue = account.getLastName() != null ? account.getLastName() : "";
        return !newValue.equals(oldValue);
    }

    private void saveEmail() {
        if (isEmailChanged()) {
            String email = getView().getEmail();
            Subscription s = dataManager.updateUserEmail(email)
                    .compose(ioToMainTransformer())
                    .subscribe(this::onEmailSaved, this::onEmailSaveFailed);
            subscriptions.add(s);
        } else {
            countDownPending();
        }
    }

    /**
     * Writes every form value into the account, not just the changed ones, so the stored email
     * takes the typed casing even when the case-insensitive check saw no change.
     */
    private void commitAccountChanges() {
        getView().showLoading(false);

        String newFirstName = getView().getFirstName();
        String newLastName = getView().getLastName();
        String newEmail = getView().getEmail();
        Boolean newOpInForMarketing = getView().getOptInForMarketing();

        account.setEmail(newEmail);
        account.setFirstName(newFirstName);
        account.setLastName(newLastName);
        account.setOptInForMarketing(newOpInForMarketing);

        dataManager.saveAccount(account);

        getView().close();
    }

    /**
     * Always hides loading. Returns a non-empty map, or null for non-HTTP errors (passed to
     * handleError), for unreadable error bodies, or for the translator's default ("unexpected
     * error") message without field messages.
     */
    private LinkedTreeMap<String, String> parseError(Throwable throwable) {
        getView().showLoading(false);

        // Only HTTP errors carry a server body to parse; network and other kinds go to the base
        // handleError.
        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).getKind() == RetrofitException.Kind.HTTP) {
            RetrofitException error = (RetrofitException) throwable;
            try {
                ErrorResponse errorResponse = error.getErrorBodyAs(ErrorResponse.class);
                String message = errorTranslator.getMessage(errorResponse.getError());
                // The translated text is used to detect the default message; in that case the
                // server's per-field messages are returned instead, when there are any.
                if (message.contains("unexpected error")) {
                    if (errorResponse.getErrorMessages() != null && !errorResponse.getErrorMessages().keySet().isEmpty()) {
                        return errorResponse.getErrorMessages();
                    }
                } else {
                    // A specific translated message is wrapped under the Error key that showErrors
                    // and firstErrorMessage read.
                    LinkedTreeMap<String, String> errorMessages = new LinkedTreeMap<>();
                    errorMessages.put("Error", message);
                    return errorMessages;
                }
            } catch (IOException e) {
                // An unreadable error body is logged and falls through to the null return.
                Timber.tag(getComponentName()).e(e);
            }
        } else {
            handleError(throwable);
        }
        return null;
    }

    private Runnable passwordSaveTask() {
        return () -> savePassword();
    }

    private Runnable optInSaveTask() {
        return () -> saveOptIn();
    }

    private Runnable emailSaveTask() {
        return () -> saveEmail();
    }

    private Runnable nameSaveTask() {
        return () -> saveName();
    }

    private void showErrors(LinkedTreeMap<String, String> errorMessages) {
        if (errorMessages != null) {
            // The two password keys are shown as field errors and the generic "Error" key as a
            // message. Any other key is ignored here.
            if (errorMessages.containsKey("Error")) {
                getView().showError(errorMessages.get("Error"));
            }

            if (errorMessages.containsKey("newPassword")) {
                String message = errorMessages.get("newPassword");
                getView().showNewPasswordError(message);
            }

            if (errorMessages.containsKey("old-password-invalid")) {
                String message = errorMessages.get("old-password-invalid");
                getView().showCurrentPasswordError(message);
            }
        }
    }

    /**
     * Gson's LinkedTreeMap iterates in insertion order, so this is the first message the server or
     * parseError put in. It relies on parseError never returning an empty map, since next() on an
     * empty key set would throw.
     */
    private String firstErrorMessage(LinkedTreeMap<String, String> map) {
        if (map != null) {
            String key = map.keySet().iterator().next();
            return map.get(key);
        }
        return null;
    }

    /**
     * The base start runs first; the event streams are subscribed before loadAccount fills the
     * form.
     */
    @Override
    public void start() {
        super.start();
        observeSave();
        observeDiscard();
        observeSignOut();
        observeHelpClicks();
        observeBack();
        observeDeleteAccount();
        loadAccount();
    }

    @Override
    public void onFarmsUpdated() {

    }
}
