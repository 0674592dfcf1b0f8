/*
 * A two-step sign-up screen that acts as the passive view for RegisterPresenter. Step one collects
 * first name, last name, email and password. Step two shows the terms agreement and the marketing
 * choice. Edits to the four fields and toggles of the terms checkbox are forwarded to
 * presenter.onInputChanged, while button clicks and the two terms-link taps are exposed as
 * Observables for the presenter to subscribe to. The presenter drives the screen back through
 * setUserDetailsVisible, setRegisterEnabled, the error-state setters and showError, and initViews
 * prepares the terms text before starting on step one.
 */
package com.welrozo.ui.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnTextChanged;

import com.welrozo.R;
import app.dialogs.RxDialogs;
import ui.text.links.PressableSpan;
import app.util.ClickableSpanUtils;
import app.util.KeyboardUtils;
import app.mvp.BasePresenter;
import com.welrozo.ui.login.base.BaseAuthActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RegisterActivity extends BaseAuthActivity implements RegisterView{
    /**
     * These subjects turn taps on the spans in the terms subtitle into Observables. They exist
     * from construction, so termsLinkClicks and policyLinkClicks hand out the same stream whenever
     * the presenter subscribes, and a PublishSubject only delivers taps made after subscription.
     */
    private PublishSubject<Void> termsLinkSubject = PublishSubject.create();
    private PublishSubject<Void> policyLinkSubject = PublishSubject.create();

    /**
     * Assigned by getComponent().inject(this) in injectDependencies and null before that call.
     */
    @Inject
    RegisterPresenter presenter;

    @BindView(R.id.backBtn)
    View mBackBtn;
    @BindView(R.id.step1Btn)
    TextView mStep1Btn;
    @BindView(R.id.step2Btn)
    TextView mStep2Btn;
//    step 1 views
    @BindView(R.id.userDetailsLayout)
    View mUserDetailsLayout;
    @BindView(R.id.firstNameField)
    EditText mFirstNameField;
    @BindView(R.id.lastNameField)
    EditText mLastNameField;
    @BindView(R.id.emailField)
    EditText mEmailField;
    @BindView(R.id.passwordLayout)
    TextInputLayout mPasswordLayout;
    @BindView(R.id.passwordField)
    TextInputEditText mPasswordField;
//    step 2 views
    @BindView(R.id.termsLayout)
    View mTermsLayout;
    @BindView(R.id.tv_terms_and_conditions_title)
    TextView mTermsTitle;
    @BindView(R.id.tv_terms_and_conditions_subtitle)
    TextView mTermsSubtitle;
    @BindView(R.id.cb_terms_agree)
    AppCompatCheckBox mTermsCheck;
    @BindView(R.id.btn_terms_save)
    Button mTermsSaveBtn;
    //    marketing
    @BindView(R.id.tv_title_marketing)
    TextView mMarketingTitle;
    @BindView(R.id.btn_enable_marketing)
    Button mMarketingYesBtn;
    @BindView(R.id.btn_not_enabled_marketing)
    Button mMarketingNoBtn;

    //    bottom layout
    @BindView(R.id.registerBtn)
    Button mRegisterBtn;
    @BindView(R.id.orLayout)
    View mOrLayout;
    @BindView(R.id.loginBtn)
    Button mLoginBtn;

    /**
     * setUserDetailsVisible(true) runs after the terms views are configured, so the screen always
     * opens on step one with the terms layout gone.
     */
    @Override
    protected void initViews() {
        super.initViews();
        disablePasswordHintAnimation();
        setupTermsLinks();
        hideTermsButtons();
        setUserDetailsVisible(true);
    }

    private void disablePasswordHintAnimation() {
        mPasswordLayout.setHintAnimationEnabled(false);
    }

    /**
     * The span array and the string array are matched by index: span 0 pairs with the terms
     * clickable string and span 1 with the policy string, so reordering one array without the
     * other swaps the links. Both spans take the subtitle's current text colour, and each emits
     * null because the streams carry Void.
     */
    private void setupTermsLinks() {

        PressableSpan[] clickableLinkSpans = new PressableSpan[] {
                new PressableSpan(
                        mTermsSubtitle.getCurrentTextColor()) {
                    @Override
                    public void onClick(View view) {
                        termsLinkSubject.onNext(null);
                    }
                }, new PressableSpan(
                        mTermsSubtitle.getCurrentTextColor()) {
                    @Override
                    public void onClick(View view) {
                        policyLinkSubject.onNext(null);
                    }
                }};
        String[] clickableLinkStrings = new String[] {
                getString(R.string.register_terms_terms_clickable_string),
                getString(R.string.register_terms_policy_clickable_string)
        };
        ClickableSpanUtils.setClickableSpans(mTermsSubtitle, clickableLinkSpans, getString(R.string.register_terms), clickableLinkStrings);
    }


    /**
     * Of the terms layout, only the subtitle, checkbox and marketing buttons stay visible on this
     * screen; the title and save button are kept gone.
     */
    private void hideTermsButtons() {
        mTermsTitle.setVisibility(View.GONE);
        mTermsSaveBtn.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        getComponent().inject(this);
    }

    @OnTextChanged(R.id.firstNameField)
    void firstNameChanged(CharSequence text) {
        presenter.onInputChanged();
    }

    @OnTextChanged(R.id.lastNameField)
    void lastNameChanged(CharSequence text) {
        presenter.onInputChanged();
    }

    @OnTextChanged(R.id.emailField)
    void emailChanged(CharSequence text) {
        presenter.onInputChanged();
        // Typing clears the email error immediately; it comes back only if the presenter calls
        // setEmailErrorState(true) again.
        setFieldError(mEmailField, false);
    }

    @OnTextChanged(R.id.passwordField)
    void passwordChanged(CharSequence text) {
        presenter.onInputChanged();
        setFieldError(mPasswordField, false);
    }

    @OnCheckedChanged(R.id.cb_terms_agree)
    void termsAgreeChanged() {
        presenter.onInputChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen from another one records the event
        // again.
        presenter.trackEventName("register_activity");
    }

    @Override
    public void onBackPressed() {
        // A true result from the presenter consumes the press; only false falls through to the
        // default back behaviour.
        if (!presenter.handleBackPressed())
            super.onBackPressed();
    }

    @Override
    public String getLastName() {
        return mLastNameField.getText().toString();
    }

    @Override
    public String getEmail() {
        return mEmailField.getText().toString();
    }

    @Override
    public String getFirstName() {
        return mFirstNameField.getText().toString();
    }

    @Override
    public Observable<Void> registerClicks() {
        return RxView.clicks(mRegisterBtn);
    }

    @Override
    public Observable<Void> step1Clicks() {
        return RxView.clicks(mStep1Btn);
    }

    @Override
    public Observable<Void> loginClicks() {
        return RxView.clicks(mLoginBtn);
    }

    @Override
    public Observable<Void> termsLinkClicks() {
        return termsLinkSubject;
    }

    @Override
    public Observable<Void> policyLinkClicks() {
        return policyLinkSubject;
    }

    @Override
    public Observable<Void> backClicks() {
        return RxView.clicks(mBackBtn);
    }

    @Override
    public void setEmailErrorState(boolean isError) {
        setFieldError(mEmailField, isError);
    }

    @Override
    public String getPassword() {
        return mPasswordField.getText().toString();
    }

    @Override
    public void setPasswordErrorState(boolean isError) {
        setFieldError(mPasswordField, isError);
    }

    @Override
    public boolean isTermsAgreed() {
        return mTermsCheck.isChecked();
    }

    /**
     * With true, step one shows: the details, "or" divider and login button are visible, the
     * register button reads "next", the back button is invisible but keeps its space, and the
     * step-2 indicator is outlined with white text. With false, each of these flips, and the terms
     * layout is shown.
     */
    @Override
    public void setUserDetailsVisible(boolean visible) {
        mUserDetailsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTermsLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        mOrLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        mLoginBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
        mRegisterBtn.setText(visible ? R.string.register_next : R.string.register_button_label);
        mBackBtn.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        mStep2Btn.setTextColor(ContextCompat.getColor(this, visible ? R.color.white : R.color.accent_dark));
        mStep2Btn.setBackgroundResource(visible ? R.drawable.circle_white_outline : R.drawable.circle_white);
    }

    @Override
    public void setRegisterEnabled(boolean enabled) {
        // A disabled button's background is drawn at half opacity (128 of 255), and the step-2
        // indicator is enabled or disabled together with the register button.
        mRegisterBtn.getBackground().setAlpha(enabled ? 255 : 128);
        mRegisterBtn.setEnabled(enabled);
        mStep2Btn.setEnabled(enabled);
    }

    @Override
    public Observable<Void> marketingYesClicks() {
        // Returns null rather than an empty Observable when the button reference is null, so a
        // subscriber must check the result.
        return mMarketingYesBtn != null ? RxView.clicks(mMarketingYesBtn) : null;
    }

    @Override
    public Observable<Void> marketingNoClicks() {
        return mMarketingNoBtn != null ? RxView.clicks(mMarketingNoBtn) : null;
    }

    @Override
    public void selectMarketingYes() {
        // selectMarketingYes and selectMarketingNo mirror each other: the chosen button gets the
        // accent fill with white text, and the other gets the white fill with accent text.
        mMarketingYesBtn.setBackgroundResource(R.drawable.rounded_corners_accent);
        mMarketingYesBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
        mMarketingNoBtn.setBackgroundResource(R.drawable.rounded_corners_white);
        mMarketingNoBtn.setTextColor(ContextCompat.getColor(this, R.color.accent));
    }

    @Override
    public void selectMarketingNo() {
        mMarketingYesBtn.setBackgroundResource(R.drawable.rounded_corners_white);
        mMarketingYesBtn.setTextColor(ContextCompat.getColor(this, R.color.accent));
        mMarketingNoBtn.setBackgroundResource(R.drawable.rounded_corners_accent);
        mMarketingNoBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void showError(String errorMessage) {
        // The keyboard is hidden before the message dialog with its single OK action is shown.
        KeyboardUtils.hideKeyboard(this);
        RxDialogs.showMessage(getViewContext(), errorMessage, getString(R.string.dialog_action_ok));
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getMvpComponentName() {
        return "RegisterActivity";
    }
}
