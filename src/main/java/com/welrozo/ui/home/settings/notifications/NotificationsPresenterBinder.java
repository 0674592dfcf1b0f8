/*
 * Lets code outside the activity hand it its presenter by setting the package-private field
 * directly.
 */
package com.welrozo.ui.home.settings.notifications;

public final class NotificationsPresenterBinder {

    public static void setPresenter(NotificationsManagerActivity notificationsManagerActivity, NotificationsPresenter notificationsPresenter) {
        notificationsManagerActivity.presenter = notificationsPresenter;
    }
}
