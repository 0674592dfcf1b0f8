/*
 * A dialog fragment whose layout, cancelability and wiring all follow a BlockerAction stored in
 * its arguments. onCreateView restores the action and binds views, then onViewCreated runs
 * initialize, which attaches the presenter and sets up whichever optional views the chosen layout
 * contains. User input reaches the presenter as observables, either RxView clicks on bound buttons
 * or PublishSubjects fed by spans, listeners and dismissal, returned from the AppBlockerView
 * methods. The presenter drives the marketing button styling back through view callbacks, each of
 * which ends in updateTermsButton.
 */
package com.welrozo.ui.dialog.appblocker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.ui.views.empty.EmptyDetailsView;

import ui.base2.BaseDialogFragment;

import app.mvp.BasePresenter;

import blocker.AppBlockerView;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;
import rx.subjects.PublishSubject;

import ui.text.links.PressableSpan;

import app.util.ClickableSpanUtils;

public class AppBlockerDialog extends BaseDialogFragment implements AppBlockerView {

    /**
     * Argument keys; EXTRA_TYPE holds the action's name() so onCreateView can restore it with
     * valueOf.
     */
    private static final String EXTRA_TYPE = "EXTRA_TYPE";
    private static final String EXTRA_PLAN_NAME = "EXTRA_PLAN_NAME";

    /**
     * Each layout holds only some of these ids, so any bound field may be null; the setup methods
     * check before use.
     */
    @BindView(R.id.closeBtn)
    View mCloseBtn;
    /**
     * Null until onCreateView restores it; initialize, getLayoutResId and updateTermsButton switch
     * on it.
     */
    private BlockerAction blockerAction;

    @BindView(R.id.tv_terms_and_conditions_subtitle)
    TextView mTvTermsSubtitle;

    @BindView(R.id.cb_terms_agree)
    AppCompatCheckBox mCbTermsAgree;

    @BindView(R.id.btn_terms_save)
    Button mBtTermsSave;

    @BindView(R.id.btn_enable_marketing)
    Button mBtMarketingEnable;

    @BindView(R.id.btn_not_enabled_marketing)
    Button mBtMarketingNotEnabled;

    // widgets for the app update and upgrade prompts
    @BindView(R.id.btn_update)
    Button mBtnAppUpdate;

    @BindView(R.id.btn_not_now)
    Button mBtnUpdateNotNow;

    @BindView(R.id.tv_title_app_update)
    TextView mTvTitleUpdate;

    @BindView(R.id.upgradeTitle)
    TextView mUpgradeTitle;

    @BindView(R.id.upgradeBtn)
    Button mUpgradeBtn;

    @BindView(R.id.upgradeLearnMore)
    TextView mUpgradeLearnMore;

    @BindView(R.id.upgradePrompt)
    EmptyDetailsView mUpgradePrompt;

    @BindView(R.id.accountWebBtn)
    View mAccountWebBtn;

    /**
     * Package-private so AppBlockerPresenterBinder can assign it; it must be non-null before
     * onViewCreated, because initialize calls it at once.
     */
    AppBlockerDialogPresenter presenter2;

    /**
     * Each subject turns a span tap, listener or dismissal into a stream for the presenter; a
     * PublishSubject delivers only to subscribers present at emission, and Void items are sent as
     * null.
     */
    private final PublishSubject<Void> termsSubject = PublishSubject.create();
    private final PublishSubject<Void> policySubject = PublishSubject.create();
    private final PublishSubject<Void> learnMoreSubject = PublishSubject.create();
    private final PublishSubject<Void> upgradeSubject = PublishSubject.create();
    private final PublishSubject<Void> accountWebSubject = PublishSubject.create();
    /**
     * Emits the plan name when a PRO_PURCHASED dialog is dismissed.
     */
    private final PublishSubject<String> planNameSubject = PublishSubject.create();

    private final PublishSubject<Void> dismissSubject = PublishSubject.create();

    /**
     * Optional, set through withDismissListener and called from onDismiss.
     */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Stores only the action, so getPlanName later returns null; blockerAction must be non-null
     * because name() is called on it.
     */
    public static AppBlockerDialog newInstance(BlockerAction blockerAction) {

        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, blockerAction.name());
        AppBlockerDialog fragment = new AppBlockerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also stores the plan name, which onDismiss emits for a PRO_PURCHASED dialog.
     */
    public static AppBlockerDialog newInstanceWithPlanName(BlockerAction blockerAction,
                                                           String planName) {

        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, blockerAction.name());
        args.putString(EXTRA_PLAN_NAME, planName);
        AppBlockerDialog fragment = new AppBlockerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * RECOMMENDED_APP_UPDATE and the four PRO_ actions can be cancelled by back or outside touch;
     * terms, marketing, critical update and registration complete cannot. The presenter is
     * attached and started before the view setup, which reads presenter values such as the history
     * limit days.
     */
    private void initialize() {

        switch (blockerAction) {

            case RECOMMENDED_APP_UPDATE:
                setCancelable(true);
                break;

            case PRO_HISTORY_LIMIT_REACHED:
            case PRO_OUTPUT:
            case PRO_PURCHASED:
            case PRO_MULTIPLE_FARMS:
                setCancelable(true);
                break;

            default:
                setCancelable(false);
                break;

        }

        presenter2.attachView(this);
        presenter2.onFarmLoaded();
        presenter2.start();

        presenter2.setAction(blockerAction);

        setupTermsViews();
        setupTitle();
        setupUpgradePrompt();
        bindUpgradePrompt();
        setupAccountWebButton();
    }

    /**
     * Only layouts containing accountWebBtn get this; clicks reach the presenter through
     * submitForm.
     */
    private void setupAccountWebButton() {
        if (mAccountWebBtn != null) {
            mAccountWebBtn.setOnClickListener(this::onAccountWebClicked);
        }
    }

    /**
     * The title shows the presenter's history limit in days; the learn-more label becomes a link
     * feeding clearFilters; the upgrade button feeds loadProfile.
     */
    private void setupUpgradePrompt() {

        if (mUpgradeTitle != null) {
            mUpgradeTitle.setText(getString(
                    R.string.pro_upgrade_prompt_activity_title_over_limit,
                    presenter2.getProHistoryLimitDays()));
        }

        if (mUpgradeLearnMore != null) {
            PressableSpan[] spans = new PressableSpan[] {
                    new PressableSpan(mUpgradeLearnMore.getCurrentTextColor()) {
                        @Override
                        public void onClick(View widget) {
                            learnMoreSubject.onNext(null);
                        }
                    }
            };
            // The full text and its clickable phrase are the same string, so the whole label is
            // the link.
            String textToReturn = getString(R.string.pro_upgrade_learn_more);
            String[] paramsRealtyTerms = new String[] {
                    getString(R.string.pro_upgrade_learn_more)
            };
            ClickableSpanUtils.setClickableSpans(mUpgradeLearnMore, spans, textToReturn, paramsRealtyTerms);
        }

        if (mUpgradeBtn != null) {
            mUpgradeBtn.setOnClickListener(this::onUpgradeClicked);
        }
    }

    /**
     * Gives the prompt view the same subject as mUpgradeBtn, so both actions arrive on one stream.
     */
    private void bindUpgradePrompt() {
        if (mUpgradePrompt != null) {
            mUpgradePrompt.setActionSubject(upgradeSubject);
        }
    }

    /**
     * A critical update hides the not-now button so updating is the only way forward; a
     * recommended one swaps in a softer title.
     */
    private void setupTitle() {
        switch (blockerAction) {

            case CRITICAL_APP_UPDATE:
                mBtnUpdateNotNow.setVisibility(View.GONE);
                break;

            case RECOMMENDED_APP_UPDATE:
                mTvTitleUpdate.setText(R.string.error_message_app_recommend_update);
                break;

            default:
                break;
        }
    }

    /**
     * The save button starts enabled only if the box is already checked. Spans pair with phrases
     * by position: the first phrase feeds termsSubject, the second policySubject.
     */
    private void setupTermsViews() {
        if (mBtTermsSave != null && mCbTermsAgree != null) {
            mBtTermsSave.setEnabled(mCbTermsAgree.isChecked());
            mCbTermsAgree.setOnCheckedChangeListener(this::onTermsCheckedChanged);
        }

        if (mTvTermsSubtitle != null) {
            PressableSpan[] spans = new PressableSpan[] {
                    new PressableSpan(mTvTermsSubtitle.getCurrentTextColor()) {
                        @Override
                        public void onClick(View widget) {
                            termsSubject.onNext(null);
                        }
                    },
                    new PressableSpan(mTvTermsSubtitle.getCurrentTextColor()) {
                        @Override
                        public void onClick(View widget) {
                            policySubject.onNext(null);
                        }
                    }
            };
            String textToBe = getString(R.string.register_terms);
            String[] paramsRealtyTerms = new String[] {
                    getString(R.string.register_terms_terms_clickable_string),
                    getString(R.string.register_terms_policy_clickable_string)
            };
            ClickableSpanUtils.setClickableSpans(mTvTermsSubtitle, spans, textToBe, paramsRealtyTerms);
        }

    }

    @Override
    public String getMvpComponentName() {
        return "AppBlockerDialog";
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter2;
    }

    /**
     * Both update actions share one layout. The throw is reached only for a constant with no case
     * here; every current constant has one.
     */
    @Override
    public int getLayoutResId() {
        switch (blockerAction) {
            case TERMS:
                return R.layout.dialog_legal_terms_and_conditions;
            case MARKETING:
                return R.layout.dialog_legal_marketing;
            case TERMS_AND_MARKETING:
                return R.layout.dialog_legal_terms_and_conditions_and_marketing;
            case CRITICAL_APP_UPDATE:
            case RECOMMENDED_APP_UPDATE:
                return R.layout.dialog_app_update;
            case PRO_HISTORY_LIMIT_REACHED:
                return R.layout.dialog_pro_history_limit_reached;
            case PRO_OUTPUT:
                return R.layout.dialog_pro_output;
            case PRO_PURCHASED:
                return R.layout.dialog_pro_purchased;
            case PRO_MULTIPLE_FARMS:
                return R.layout.dialog_pro_multiple_farms;
            case REGISTRATION_COMPLETE:
                return R.layout.dialog_registration_complete;
        }
        throw new RuntimeException("Type not supported: type=" + blockerAction);
    }

    /**
     * Here the loading callback closes the dialog.
     */
    @Override
    public void showLoading() {
        dismiss();
    }

    /**
     * Styles the not-enabled marketing button as the filled accent one and the enable button as
     * white, then re-checks the save button.
     */
    @Override
    public void hideLoading() {

        mBtMarketingEnable.setBackgroundResource(R.drawable.rounded_corners_white);
        mBtMarketingEnable.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));

        mBtMarketingNotEnabled.setBackgroundResource(R.drawable.rounded_corners_accent);
        mBtMarketingNotEnabled.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        updateTermsButton();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The click-based stream methods below return null when the current layout lacks their button,
     * so a caller must check before subscribing.
     */
    @Override
    public Observable<Void> pauseSync() {
        return termsSubject;
    }

    @Override
    public Observable<Void> startSync() {
        return policySubject;
    }

    @Override
    public Observable<String> getSyncStatus() {
        // Emits only from onDismiss of a PRO_PURCHASED dialog.
        return planNameSubject;
    }

    @Override
    public Observable<Void> cancelUpload() {
        if (mBtMarketingEnable != null) {
            return RxView.clicks(mBtMarketingEnable);
        }
        return null;
    }

    @Override
    public Observable<Void> retrySync() {
        if (mBtnUpdateNotNow != null) {
            return RxView.clicks(mBtnUpdateNotNow);
        }
        return null;
    }

    @Override
    public Observable<Void> loadProfile() {
        // Fed both by mUpgradeBtn and by the upgrade prompt view's action.
        return upgradeSubject;
    }

    @Override
    public Observable<Void> logoutUser() {
        if (mBtnAppUpdate != null) {
            return RxView.clicks(mBtnAppUpdate);
        }
        return null;
    }

    @Override
    public Observable<Void> stopSync() {
        if (mBtTermsSave != null) {
            return RxView.clicks(mBtTermsSave);
        }
        return null;
    }

    @Override
    public Observable<Void> deleteFeature() {
        if (mBtMarketingNotEnabled != null) {
            return RxView.clicks(mBtMarketingNotEnabled);
        }
        return null;
    }

    @Override
    public Observable<Void> clearFilters() {
        return learnMoreSubject;
    }

    @Override
    public Observable<Void> refreshData() {
        if (mCloseBtn != null) {
            // RxView.clicks installs its own click listener on subscription, so it and
            // setCloseClickListener replace each other; whichever is set last wins.
            return RxView.clicks(mCloseBtn);
        }
        return null;
    }

    /**
     * Runs dependency injection for this fragment through component.
     */
    @Override
    public void showOfflineState() {
        component.inject(this);
    }

    /**
     * The reverse of hideLoading: the enable button becomes the filled accent one.
     */
    @Override
    public void showEmptyState() {

        mBtMarketingEnable.setBackgroundResource(R.drawable.rounded_corners_accent);
        mBtMarketingEnable.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        mBtMarketingNotEnabled.setBackgroundResource(R.drawable.rounded_corners_white);
        mBtMarketingNotEnabled.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));

        updateTermsButton();
    }

    @Override
    public Observable<Void> submitForm() {
        return accountWebSubject;
    }

    /**
     * Shows neither marketing choice as selected: both buttons white with accent text.
     */
    @Override
    public void dismissDialog() {
        mBtMarketingEnable.setBackgroundResource(R.drawable.rounded_corners_white);
        mBtMarketingEnable.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));

        mBtMarketingNotEnabled.setBackgroundResource(R.drawable.rounded_corners_white);
        mBtMarketingNotEnabled.setTextColor(ContextCompat.getColor(getContext(), R.color.accent));

        updateTermsButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the views bound in onCreateView exist.
        initialize();
    }

    private void onTermsCheckedChanged(CompoundButton button, boolean checked) {
        updateTermsButton();
    }

    /**
     * Only the two terms actions touch the save button; other actions leave it alone. TERMS needs
     * just the checkbox, TERMS_AND_MARKETING also needs needsLegalConsent(); e.g. checked but no
     * consent need gives disabled at alpha 128, half of the enabled 255.
     */
    private void updateTermsButton() {

        switch (blockerAction) {
            case TERMS:
                mBtTermsSave.setEnabled(mCbTermsAgree.isChecked());
                mBtTermsSave.getBackground().setAlpha(mBtTermsSave.isEnabled() ? 255 : 128);
                break;

            case TERMS_AND_MARKETING:
                mBtTermsSave.setEnabled((mCbTermsAgree.isChecked() && presenter2.needsLegalConsent())
                                                ? true : false);
                mBtTermsSave.getBackground().setAlpha(mBtTermsSave.isEnabled() ? 255 : 128);
                break;
        }
    }

    /**
     * Emits on both cancel and dismiss.
     */
    @Override
    public Observable<Void> saveDraft() {
        return dismissSubject;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismissSubject.onNext(null);
    }

    /**
     * The plan name goes out before super.onDismiss; for a PRO_PURCHASED dialog built with
     * newInstance it is null.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (blockerAction == BlockerAction.PRO_PURCHASED) {
            planNameSubject.onNext(getPlanName());
        }
        super.onDismiss(dialogInterface);
        if (dismissListener != null) {
            dismissListener.onDismiss(getDialog());
        }
        dismissSubject.onNext(null);
    }

    private void onUpgradeClicked(View view) {
        upgradeSubject.onNext(null);
    }

    private void onAccountWebClicked(View v) {
        accountWebSubject.onNext(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Arguments must come from a factory method, or getArguments is null; valueOf throws if
        // the stored name matches no constant.
        blockerAction = BlockerAction.valueOf(getArguments().getString(EXTRA_TYPE));

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Fills the bound fields through AppBlockerDialog_ViewBinding.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Returns this so it can be chained onto a factory call.
     */
    public AppBlockerDialog withDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Has an effect only once views are bound; called earlier, mCloseBtn is null and the listener
     * is dropped.
     */
    public void setCloseClickListener(View.OnClickListener listener) {
        if (mCloseBtn != null) {
            mCloseBtn.setOnClickListener(listener);
        }
    }

    /**
     * Constant names travel through the arguments Bundle, and getLayoutResId needs a case for
     * each.
     */
    public enum BlockerAction {
        TERMS,
        MARKETING,
        TERMS_AND_MARKETING,
        CRITICAL_APP_UPDATE,
        RECOMMENDED_APP_UPDATE,
        PRO_HISTORY_LIMIT_REACHED,
        PRO_OUTPUT,
        PRO_PURCHASED,
        PRO_MULTIPLE_FARMS,
        REGISTRATION_COMPLETE,
    }

    private String getPlanName() {
        return getArguments().getString(EXTRA_PLAN_NAME);
    }
}
