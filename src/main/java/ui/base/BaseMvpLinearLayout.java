/*
 * Base LinearLayout for MVP screens whose subclass supplies the layout and the presenter.
 * Construction inflates the layout into this view and builds an injection subcomponent. Attaching
 * to a window binds views, then attaches and starts the presenter; detaching runs the subclass
 * hook and then detaches the presenter. Loading, confirmation and connectivity requests are
 * answered with shared dialogs and the view's context, and the current account is held here.
 */
package ui.base;

import app.dialogs.LoadingDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import injection.DaggerAppComponent;
import injection.InjectionSubcomponent;
import hostmodule.HostModule;
import app.dialogs.RxDialogs;
import app.mvp.BasePresenter;
import app.util.ConnectivityChecker;

import butterknife.ButterKnife;

import com.welrozo.WelrozoApp;
import com.welrozo.data.model.user.Account;

import timber.log.Timber;

import rx.Observable;

public abstract class BaseMvpLinearLayout extends LinearLayout implements DialogView {

    private View rootView;

    /**
     * Injection subcomponent built once per instance from the application component and a host
     * module for this view's context.
     */
    protected InjectionSubcomponent presenter;

    protected Account account;

    public BaseMvpLinearLayout(Context context) {
        super(context);
        // Runs while the superclass is being constructed, so a subclass's getLayoutResId must not
        // rely on its own instance fields, which are not yet initialised.
        inflateLayout();
        initPresenter();
    }

    public BaseMvpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
        initPresenter();
    }

    public BaseMvpLinearLayout(Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
        inflateLayout();
        initPresenter();
    }

    private void initPresenter() {
        presenter = DaggerAppComponent.builder()
                .module(WelrozoApp.from(getContext()).getAppComponent())
                .build()
                .createSubcomponent(new HostModule(
                        getContext())
        );
        showOfflineState();
    }

    @Override
    public void showErrorMessage(String error) {
    }

    @Override
    public void setLoadingVisible(boolean visible) {
    }

    /**
     * A null message shows the default loading dialog; false dismisses it.
     */
    @Override
    public void setBusy(boolean isBusy, String loadingMessage) {
        if (isBusy) {
            if (loadingMessage == null) {
                LoadingDialog.getInstance().showDefault(getContext());
            } else {
                LoadingDialog.getInstance().show(loadingMessage, getContext());
            }
        } else {
            LoadingDialog.getInstance().dismiss();
        }
    }

    @Override
    public void setBadgeCount(int count) {
        // Only logs the count under the component's tag; nothing is drawn.
        Timber.tag(getMvpComponentName()).i("Badge count: %s", count);
    }

    private void attachPresenter() {
        // Called from onAttachedToWindow, so the presenter is re-attached and notified through
        // onFarmLoaded on every attach, not once per instance.
        getPresenter().attachView(this);
        getPresenter().onFarmLoaded();
    }

    private void inflateLayout() {
        // Inflating with attachToRoot true makes the layout's views children of this view and
        // returns this view itself as rootView.
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
    }

    public void onViewBound() {

    }

    @Override
    public Observable<Integer> askConfirmation(int titleRes, int messageRes, int positiveRes) {
        // The strings go to the dialog in positive, title, message order, unlike this method's
        // parameter order.
        return RxDialogs.showChoice(
                getContext(),
                getContext().getString(positiveRes),
                getContext().getString(titleRes),
                getContext().getString(messageRes));
    }

    protected void trackScreenView() {
        Timber.tag(getMvpComponentName()).i("Sent analytics screen event");
    }

    @Override
    public Account getCurrentUserAccount() {
        return account;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding happens before any hook, so onViewBound and the presenter see bound views.
        ButterKnife.bind(this, rootView);
        onViewBound();
        trackScreenView();
        attachPresenter();
        onViewAttached();
        getPresenter().start();
    }

    protected void onViewAttached() {

    }

    @Override
    protected void onDetachedFromWindow() {
        // The subclass hook runs while the presenter is still attached; super is called last.
        onViewDetached();
        getPresenter().detachView();
        super.onDetachedFromWindow();
    }

    protected void onViewDetached() {

    }

    /**
     * Read during construction, before subclass fields are set.
     */
    public abstract int getLayoutResId();

    @Override
    public abstract String getMvpComponentName();

    @Override
    public boolean isActive() {
        // Reports connectivity, not lifecycle state, so a screen counts as active only while the
        // device is online.
        return ConnectivityChecker.isConnected(getContext());
    }

    @Override
    public abstract BasePresenter getPresenter();

    @Override
    public void setCurrentUserAccount(Account account) {
        this.account = account;
    }



}
