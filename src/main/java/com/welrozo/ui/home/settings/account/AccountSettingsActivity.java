/*
 * Account settings screen that acts as the view for an AccountEditPresenter. It exposes the
 * profile fields, the password fields and a tri-state marketing checkbox through getters and
 * setters, and it turns user actions into observables that the presenter subscribes to. Toolbar
 * save clicks and clicks on the button_delete_my_account button come straight from RxView. Back
 * presses, the up arrow and dialog choices are pushed through PublishSubjects. The presenter is
 * not built here but written into a package-private field, for example by
 * AccountSettingsPresenterSetter. Confirming in the deletion dialog sets a flag, and the next
 * onRestart uses it to open a second dialog, whose positive button emits on observeDeleteAccount.
 */
package com.welrozo.ui.home.settings.account;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialogs.RxDialogs;
import app.ui.account.AccountEditPresenter;
import app.ui.account.AccountEditView;

import com.welrozo.R;
import com.welrozo.ui.base.activity.pro.BasePresenterProActivity;
import com.welrozo.ui.home.settings.BaseSettingsActivity;
import com.welrozo.ui.views.CheckBoxTriStates;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AccountSettingsActivity extends BaseSettingsActivity implements AccountEditView {

    //region View names ----------------------------------------------------------------------------
    @BindView(R.id.et_profile_first_name)
    EditText mEtProfileFirstName;

    @BindView(R.id.et_profile_last_name)
    EditText mEtProfileLastName;

    @BindView(R.id.et_profile_email)
    EditText mEtProfileEmail;

    @BindView(R.id.et_password_old)
    EditText mEtPasswordOld;

    @BindView(R.id.newPasswordField)
    EditText mEtPasswordNew;
    @BindView(R.id.confirmPasswordField)
    EditText mEtPasswordNewConfirm;

    @BindView(R.id.button_delete_my_account)
    AppCompatButton mAppCompatButton;
    @BindView(R.id.cbts_accept_marketing)
    CheckBoxTriStates mCbTsAcceptMarketing;
    //endregion

    public boolean deleteDialogPending = false;

    /**
     * Package-private so AccountSettingsPresenterSetter, in the same package, can assign it.
     * createPresenter returns this field.
     */
    AccountEditPresenter presenter;

    /**
     * A PublishSubject delivers only to current subscribers, so an event emitted before the
     * presenter subscribes is lost.
     */
    private PublishSubject<Void> backSubject = PublishSubject.create();
    private PublishSubject<Void> deleteConfirmedSubject = PublishSubject.create();
    private PublishSubject<Void> chatWithUsSubject = PublishSubject.create();
    private PublishSubject<Void> logoutSubject = PublishSubject.create();

    //region MVP -----------------------------------------------------------------------------------

    /**
     * Required.
     *
     * @return Presenter
     */
    @Override
    public BasePresenterProActivity createPresenter() {
        // Returns the assigned instance rather than creating one, so it returns null until the
        // field has been set.
        return presenter;
    }

    /**
     * Required
     *
     * @return View context
     */
    @Override
    public Context getViewContext() {
        return this;
    }

    //endregion

    //region BaseSettingsActivity ------------------------------------------------------------------

    @Override
    protected void finishCancelled() {
        // The up arrow does not finish the screen here; it emits a back event, and the presenter
        // decides whether to close.
        backSubject.onNext(null);
    }

    @Override
    protected void setupToolbar() {
        // Besides the base title on the toolbar, this writes the same title into the layout's
        // toolbar_title TextView. The cast fails if that id is missing or is not a TextView.
        super.setupToolbar();
        ((TextView) findViewById(R.id.toolbar_title)).setText(getScreenTitle());
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.title_screen_settings_account);
    }
    //endregion

    //region AccountEditView -----------------------------------------------------------------------

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    @Override
    public void showLoading(boolean enabled) {
        // No message accompanies the busy state.
        setBusy(enabled, "");
    }

    @Override
    public void close() {
        // Finishes directly with RESULT_CANCELED, without going through finishCancelled or the
        // back subject.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showError(String error) {
        // Every general error is shown on the email field, which also takes focus.
        mEtProfileEmail.setError(error);
        mEtProfileEmail.requestFocus();
    }

    @Override
    public Boolean getOptInForMarketing() {
        // state -1 means no choice was made, reported as null
        return mCbTsAcceptMarketing.getState() == -1 ? null : mCbTsAcceptMarketing.isChecked();
    }

    @Override
    public void setOptInForMarketing(boolean optIn) {
        mCbTsAcceptMarketing.setChecked(optIn);
    }

    @Override
    public String getFirstName() {
        return mEtProfileFirstName.getText().toString();
    }

    @Override
    public void setFirstName(String firstName) {
        mEtProfileFirstName.setText(firstName);
        // Moves the cursor to the end of the new text. A null argument would throw on length().
        mEtProfileFirstName.setSelection(firstName.length());
    }

    @Override
    public String getLastName() {
        return mEtProfileLastName.getText().toString();
    }

    @Override
    public void setLastName(String lastName) {
        mEtProfileLastName.setText(lastName);
        mEtProfileLastName.setSelection(lastName.length());
    }

    @Override
    public String getEmail() {
        return mEtProfileEmail.getText().toString();
    }

    @Override
    public void setEmail(String email) {
        mEtProfileEmail.setText(email);
        mEtProfileEmail.setSelection(email.length());
    }

    @Override
    public String getCurrentPassword() {
        return mEtPasswordOld.getText().toString();
    }

    @Override
    public String getNewPassword() {
        return mEtPasswordNew.getText().toString();
    }

    @Override
    public Observable<Integer> askDiscardConfirmation(int resId) {
        // Returns the RxDialogs choice observable, with the given message, a discard action and a
        // cancel action.
        return RxDialogs.showChoice(this,
                getString(resId),
                getString(R.string.discard),
                getString(R.string.dialog_action_cancel));
    }

    @Override
    public String getNewPasswordConfirmation() {
        return mEtPasswordNewConfirm.getText().toString();
    }

    @Override
    public void showNewPasswordError(String error) {
        mEtPasswordNew.setError(error);
        mEtPasswordNew.requestFocus();
    }

    @Override
    public void showCurrentPasswordError(String error) {
        mEtPasswordOld.setError(error);
        mEtPasswordOld.requestFocus();
    }

    @Override
    public Observable<Void> observeSave() {
        // Looks up the save button on each call, so every call returns a new click stream for it.
        return RxView.clicks(findViewById(R.id.toolbar_far_right_bttn));
    }

    @Override
    public Observable<Void> observeBack() {
        return backSubject;
    }

    @Override
    public Observable<Void> observeDeleteAccount() {
        // Emits when the positive button of the dialog opened by showDeleteAccountDialog is
        // pressed.
        return logoutSubject;
    }

    @Override
    public Observable<Void> observeHelp() {
        // Emits when the chat button in the showDeletionNeeded dialog is pressed.
        return chatWithUsSubject;
    }

    @Override
    public Observable<Void> observeDeleteConfirmed() {
        return deleteConfirmedSubject;
    }

    @Override
    public Observable<Void> observeSignOut() {
        // Emits clicks on the view bound from button_delete_my_account.
        return RxView.clicks(mAppCompatButton);
    }

    //endregion

    //region Listeners -----------------------------------------------------------------------------

    /**
     * Propagate the checkbox
     */
    @OnClick(R.id.cv_marketing)
    void onClickMarketing() {
        // Forwards a tap on the surrounding card to the checkbox, so tapping anywhere on the card
        // acts like tapping the checkbox.
        mCbTsAcceptMarketing.performClick();
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        // The flag is set before emitting, so onRestart can show the follow-up dialog. onRestart
        // clears it when showing the dialog, so it appears once per confirmation.
        deleteDialogPending = true;
        deleteConfirmedSubject.onNext(null);
    }

    private void onChatWithUsClicked(DialogInterface dialogInterface, int i) {
        chatWithUsSubject.onNext(null);
    }

    /**
     * The neutral button only closes the dialog and emits nothing.
     */
    private static void onDialogDismissNeutral(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    private void onLogoutClicked(DialogInterface dialogInterface, int i) {
        logoutSubject.onNext(null);
    }

    /**
     * The cancel button only closes the dialog and emits nothing.
     */
    private static void onDialogDismissCancel(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    //endregion

    //region Public --------------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // Does not call super, so a back press alone never closes the activity; it only emits a
        // back event for the presenter.
        backSubject.onNext(null);
    }

    /**
     * Shows the account deletion dialog.
     */
    private void showDeleteAccountDialog() {
        // This second dialog is opened only from onRestart, after a deletion confirmation has set
        // the pending flag.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.title_delete_account));
        builder.setMessage(R.string.dialog_delete_account_message);
        // The positive button emits on logoutSubject, which is the stream that
        // observeDeleteAccount returns.
        builder.setPositiveButton(getString(R.string.hamburger_menu_logout), this::onLogoutClicked);
        builder.setNegativeButton(getString(R.string.cancel), AccountSettingsActivity::onDialogDismissCancel);
        builder.show();
    }

    @Override
    public void showDeletionNeeded() {
        // The first deletion dialog has three buttons: confirm, chat with us and cancel. Only the
        // first two emit events.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_delete_account));
        builder.setPositiveButton(R.string.delete_account_positive, this::onDeleteConfirmed);
        builder.setNegativeButton(getString(R.string.chat_with_us), this::onChatWithUsClicked);
        builder.setNeutralButton(getString(R.string.dialog_action_cancel), AccountSettingsActivity::onDialogDismissNeutral);
        builder.show();
    }

    //endregion

    //region Lifecycle -----------------------------------------------------------------------------

    @Override
    protected void proceedIfReady() {
        super.proceedIfReady();

        // The analytics event is sent after the base class has finished its own readiness step.
        presenter.trackEventName("user_account_activity");
    }

    //endregion

    //region BaserProActivity ----------------------------------------------------------------------

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings_account;
    }

    //endregion

    //region BaseActivit ---------------------------------------------------------------------------

    @Override
    public String getMvpComponentName() {
        return "AccountSettingsActivity";
    }

    //endregion

    //region Override Activit ----------------------------------------------------------------------

    @Override
    protected void onRestart() {
        super.onRestart();

        // onRestart runs only when the activity comes back after being stopped, so the follow-up
        // dialog appears on the first return after a confirmation.
        if(deleteDialogPending) {
            deleteDialogPending = false;
            showDeleteAccountDialog();
        }
    }

    //endregion
}
