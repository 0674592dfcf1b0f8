/*
 * Assigns the given presenter into TutorialProgressActivity's mPresenter field.
 */
package com.welrozo.ui.setup.tutorialintro;

public final class TutorialProgressActivityInjector {
  public static void injectPresenter(TutorialProgressActivity instance, TutorialProgressPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
