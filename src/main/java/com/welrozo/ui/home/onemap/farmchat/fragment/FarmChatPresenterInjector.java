/*
 * Sets the fragment's mPresenter field to the given presenter instance.
 */
package com.welrozo.ui.home.onemap.farmchat.fragment;

public final class FarmChatPresenterInjector {

    public static void injectPresenter(FarmChatFragment view, FarmChatPresenter presenter) {
        view.mPresenter = presenter;
    }
}
