/*
 * A FrameLayout base for MVP screens that builds its dependency subcomponent and inflates the
 * subclass layout during construction, then ties its presenter's lifetime to window attachment. On
 * attach it binds views, marks itself attached, attaches the presenter, loads farm data, runs the
 * subclass hook and starts the presenter; detach runs the matching steps in reverse. It also
 * implements the view callbacks: it shows or dismisses a shared loading dialog, logs badge counts,
 * reports network connectivity and holds the current user account.
 */
package app.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.welrozo.WelrozoApp;
import com.welrozo.data.model.user.Account;

import injection.DaggerAppComponent;
import injection.InjectionSubcomponent;
import hostmodule.HostModule;
import app.mvp.BasePresenter;
import app.dialogs.LoadingDialog;
import app.util.ConnectivityChecker;
import timber.log.Timber;

public abstract class BaseMvpView extends FrameLayout implements AttachableView {

    protected InjectionSubcomponent presenter;
    private View view;
    private boolean attached;
    protected Account account;

    public BaseMvpView(Context context) {
        super(context);
        initView(null, 0);
    }

    public BaseMvpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    /**
     * Runs from both constructors, so getLayoutResId and any inflateLayout override are called
     * before subclass fields are initialized and must not depend on them.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        initPresenter();
        inflateLayout(attrs, defStyle);
    }

    /**
     * onFarmLoaded runs right after attachView, so the presenter already holds this view when it
     * loads.
     */
    private void attachPresenter() {
        getPresenter().attachView(this);
        getPresenter().onFarmLoaded();
    }

    /**
     * The subcomponent is built from the application's component plus a HostModule for this view's
     * context.
     */
    private void initPresenter() {
        presenter = DaggerAppComponent.builder()
                .module(WelrozoApp.from(getContext()).getAppComponent())
                .build().createSubcomponent(new HostModule(getContext()));
        showOfflineState();
    }

    protected void inflateLayout(AttributeSet attrs, int defStyle) {
        view = inflate(getContext(), getLayoutResId(), this);
    }

    public View getView() {
        return view;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public boolean isAttached() { return attached; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding needs the view inflated during construction, and it is repeated on every attach.
        ButterKnife.bind(this, view);
        // Set before the presenter attaches, so isAttached() is already true inside attachView,
        // onFarmLoaded and start.
        attached = true;
        attachPresenter();
        onViewAttached();
        getPresenter().start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Reverse of attach: the subclass hook runs while the presenter still holds the view, and
        // the flag is cleared before the framework detach.
        onViewDetached();
        getPresenter().detachView();
        attached = false;
        super.onDetachedFromWindow();
    }

    protected void onViewAttached() {
    }

    protected void onViewDetached() {
    }

    @Override
    public abstract BasePresenter getPresenter();

    public abstract int getLayoutResId();

    @Override
    public abstract String getMvpComponentName();

    @Override
    public void showErrorMessage(String message) {
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        setBusy(isVisible, null);
    }

    /**
     * A null message shows the default loading dialog; false dismisses it.
     */
    @Override
    public void setBusy(boolean isBusy, String loadingMessage) {
        if (!isBusy) {
            LoadingDialog.getInstance().dismiss();
        } else if (loadingMessage == null) {
            LoadingDialog.getInstance().showDefault(getContext());
        } else {
            LoadingDialog.getInstance().show(loadingMessage, getContext());
        }
    }

    @Override
    public void setBadgeCount(int count) {
        Timber.tag(getMvpComponentName()).i("Badge count: %s", count);
    }

    /**
     * Reports network connectivity, not attachment, so a connected but detached view still returns
     * true.
     */
    @Override
    public boolean isActive() {
        return ConnectivityChecker.isConnected(getContext());
    }

    @Override public Account getCurrentUserAccount() {
        return account;
    }

    @Override
    public void setCurrentUserAccount(Account account) {
        this.account = account;
    }
}
