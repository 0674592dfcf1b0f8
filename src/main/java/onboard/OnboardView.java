package onboard;

import app.mvp.MvpView;

import rx.Observable;

public interface OnboardView extends MvpView {

    Observable<Void> signInClicks();

    Observable<Void> registerClicks();
}
