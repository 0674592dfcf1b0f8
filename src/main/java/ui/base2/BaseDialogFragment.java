/*
 * Shared base for dialog fragments that act as MVP views. onCreate builds the injection
 * subcomponent, onCreateView inflates the layout named by getLayoutResId, onStart stretches the
 * dialog to full width with a transparent background, and onDestroy detaches the presenter. Busy
 * and loading states go through the shared LoadingDialog instance, and isActive reports network
 * connectivity.
 */
package ui.base2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.welrozo.WelrozoApp;
import com.welrozo.data.model.user.Account;

import injection.DaggerAppComponent;
import injection.InjectionSubcomponent;
import hostmodule.HostModule;
import app.dialogs.LoadingDialog;
import app.util.ConnectivityChecker;

import timber.log.Timber;

/**
 * Base of all dialog fragments to reduce boilerplate
 *
 */
public abstract class BaseDialogFragment extends DialogFragment implements BaseView {

    protected InjectionSubcomponent component;

    /**
     * Builds a subcomponent from the application's component plus a HostModule bound to this
     * fragment's context. It runs in onCreate, so component stays null until then.
     */
    private void injectPresenter() {
        this.component = DaggerAppComponent.builder()
                .module(WelrozoApp.from(getContext()).getAppComponent())
                .build()
                .createSubcomponent(new HostModule(getContext()));
    }

    @Override
    public void setBusy(boolean busy, String message) {
        // A null message shows the default loading dialog, and any other message is shown as
        // given. Passing false dismisses the shared dialog whatever text it showed.
        if (busy) {
            if (message == null) {
                LoadingDialog.getInstance().showDefault(getActivity());
            } else {
                LoadingDialog.getInstance().show(message, getActivity());
            }
        } else {
            LoadingDialog.getInstance().dismiss();
        }
    }

    @Override
    public void setLoadingVisible(boolean isVisible) {
        setBusy(isVisible, null);
    }

    @Override
    public void setBadgeCount(int count) {
        // This only logs the count under the MVP component name; no badge is drawn here.
        Timber.tag(getMvpComponentName()).i("Badge count: %s", count);
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // super.show runs only when fm.findFragmentByTag(tag) returns null. Any exception is printed and logged but
        // never rethrown, so the caller sees no failure.
        try {
            if (fm.findFragmentByTag(tag) == null) {
                super.show(fm, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("BaseDialogFragment").e(e);
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Presenters and Injection
        injectPresenter();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Inflate Layout
        return inflater.inflate(getLayoutResId(), container);

    }


    @Override
    public void onDestroy() {
        // The presenter is detached from this view before the fragment's own teardown in
        // super.onDestroy.
        getPresenter().detachView();
        super.onDestroy();
    }

    /**
     * Customizing dialog appearance
     */
    @Override
    public void onStart() {
        // requireDialog throws IllegalStateException when the fragment has no dialog, for example
        // when it is embedded as a plain fragment.
        super.onStart();

        //Stretch dialog
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //Transparent dialog background
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The offline state is shown once the view exists; isActive below reports connectivity,
        // not lifecycle.
        showOfflineState();
    }

    @Override
    public boolean isActive() {
        return ConnectivityChecker.isConnected(getViewContext());
    }

    @Override
    public Account getCurrentUserAccount() {
        return null;
    }

    @Override
    public void setCurrentUserAccount(Account account) {

    }
}
