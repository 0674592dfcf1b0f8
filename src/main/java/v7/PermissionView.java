package v7;

import app.mvp.MvpView;

import rx.Observable;

public interface PermissionView extends MvpView {

    Observable okClicks();

    void requestPermission();

    boolean shouldShowRationale();

    boolean wasAskedBefore();
}
