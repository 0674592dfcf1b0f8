package ui.base2;

import app.mvp.MvpView;

/**
 * Base interface contract for MVP views
 *
 */
public interface BaseView extends MvpView {

    /**
     * The layout inflated by BaseDialogFragment.onCreateView.
     */
    int getLayoutResId();
}
