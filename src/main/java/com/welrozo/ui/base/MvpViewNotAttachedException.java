package com.welrozo.ui.base;

/**
 * Thrown when a presenter asks for its view while no view is attached.
 */
public class MvpViewNotAttachedException extends RuntimeException {

    public MvpViewNotAttachedException() {
        super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
    }
}
