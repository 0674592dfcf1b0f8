/*
 * MVP view contract extended with a confirmation dialog that emits its result.
 */
package ui.base;

import app.mvp.MvpView;

import rx.Observable;

public interface DialogView extends MvpView {

    Observable<Integer> askConfirmation(int title, int message, int positive);

}
