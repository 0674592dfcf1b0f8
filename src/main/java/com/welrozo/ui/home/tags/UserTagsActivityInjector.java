package com.welrozo.ui.home.tags;

public final class UserTagsActivityInjector {
  /**
   * Assigns the presenter directly, so the field needs at least package access.
   */
  public static void injectPresenter(UserTagsActivity target, PresenterUserTags presenter) {
    target.presenter = presenter;
  }
}
