/*
 * Static helper that assigns the given PresenterYearSwitcher to the activity's
 * yearSwitcherPresenter field, replacing any earlier value.
 */
package com.welrozo.ui.home.pickers.year.switcher;

@SuppressWarnings("all")
public final class YearSwitcherActivityInjector {
  public static void injectPresenter(YearSwitcherActivity target, PresenterYearSwitcher presenter) {
    target.yearSwitcherPresenter = presenter;
  }
}
