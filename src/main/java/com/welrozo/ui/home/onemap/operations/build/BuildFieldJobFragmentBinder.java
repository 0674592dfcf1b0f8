/*
 * Assigns the given presenter to the fragment's operationsPresenter field, replacing any earlier
 * value.
 */
package com.welrozo.ui.home.onemap.operations.build;

public final class BuildFieldJobFragmentBinder {
  public static void bindPresenter(BaseBuildFieldJobFragment fragment,
      BasePresenterBuildFieldJob<BuildFieldView> presenter) {
    fragment.operationsPresenter = presenter;
  }
}
