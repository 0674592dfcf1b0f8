package ui.base;

import app.mvp.MvpView;

import rx.d_2;

public interface DialogView extends MvpView {

    /**
     * Each argument is a string resource id; the returned value carries the user's choice as an
     * Integer.
     */
    d_2<Integer> askConfirmation(int title, int message, int positive);

}
