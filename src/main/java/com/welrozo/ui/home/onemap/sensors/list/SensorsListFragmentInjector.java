/*
 * Assigns the given presenter to the list fragment's package-private presenter field.
 */
package com.welrozo.ui.home.onemap.sensors.list;

public final class SensorsListFragmentInjector {
  public static void injectPresenter(SensorsListFragment sensorsListFragment,
      SensorsListPresenter presenter) {
    sensorsListFragment.presenter = presenter;
  }
}
