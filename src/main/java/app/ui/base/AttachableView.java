/*
 * An MVP view that can report whether it is currently attached.
 */
package app.ui.base;

import app.mvp.MvpView;

public interface AttachableView extends MvpView {

    boolean isAttached();
}
