package mvp;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welrozo.R;
import com.welrozo.WelrozoApp;
import com.welrozo.data.model.user.Account;

import app.dialogs.LoadingDialog;
import app.mvp.MvpView;
import app.util.ConnectivityChecker;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import hostmodule.HostModule;
import injection.DaggerAppComponent;
import injection.InjectionSubcomponent;
import timber.log.Timber;

/**
 * Base of the app's screens: builds the screen's injection component, sets up the layout and its
 * bindings, and attaches the presenter to the screen for as long as it lives.
 */
public abstract class MvpActivity extends AppCompatActivity implements MvpView {

    private InjectionSubcomponent component;
    private Unbinder unbinder;
    private Account account;

    /**
     * Order matters: injection runs before anything reads the presenter, the layout is bound before
     * initViews, the presenter holds the view before initViews (OneMapActivity's hands it the
     * intent) and is told of it after, and it is attached before it is started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
        onPreCreate();
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
            unbinder = ButterKnife.bind(this);
        }
        getPresenter().attachView(this);
        initViews();
        getPresenter().onViewAttached();
        logScreenView();
        getPresenter().start();
        proceedIfReady();
    }

    @Override
    protected void onDestroy() {
        getPresenter().detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * The screen's component, made once per screen from the app's component with this screen as
     * its host.
     */
    public InjectionSubcomponent getComponent() {
        if (component == null) {
            component = DaggerAppComponent.builder().module(WelrozoApp.from(this).getAppComponent()).build()
                    .createSubcomponent(new HostModule(this));
        }
        return component;
    }

    public InjectionSubcomponent getActivityComponent() {
        return getComponent();
    }

    /**
     * Subclasses call super, then inject themselves through getComponent().
     */
    public void injectDependencies() {
        getComponent();
        attachPresenter();
    }

    /**
     * For screens that inject their presenter here instead of in injectDependencies.
     */
    public void attachPresenter() {
    }

    protected void onPreCreate() {
    }

    protected void initViews() {
    }

    protected void logScreenView() {
        Timber.tag(getMvpComponentName()).i("Screen shown");
    }

    /**
     * Called once the presenter is started; screens that go on by themselves do it here.
     */
    protected void proceedIfReady() {
    }

    public abstract int getLayoutResId();

    @Override
    public void setLoadingVisible(boolean isVisible) {
        setBusy(isVisible, null);
    }

    /**
     * A null message shows the default loading dialog; false dismisses it.
     */
    @Override
    public void setBusy(boolean isBusy, String loadingMessage) {
        if (isBusy) {
            if (loadingMessage == null) {
                LoadingDialog.getInstance().showDefault(this);
            } else {
                LoadingDialog.getInstance().show(loadingMessage, this);
            }
        } else {
            LoadingDialog.getInstance().dismiss();
        }
    }

    @Override
    public void showOfflineState() {
        showErrorMessage(getString(R.string.offline_message));
    }

    @Override
    public void setBadgeCount(int count) {
        Timber.tag(getMvpComponentName()).i("Badge count: %s", count);
    }

    @Override
    public void setCurrentUserAccount(Account user) {
        this.account = user;
    }

    @Override
    public Account getCurrentUserAccount() {
        return account;
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * Reports network connectivity, as the other views' isActive do, not whether the screen is
     * resumed.
     */
    @Override
    public boolean isActive() {
        return ConnectivityChecker.isConnected(this);
    }
}
