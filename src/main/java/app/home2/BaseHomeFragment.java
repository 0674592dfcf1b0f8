/*
 * Base for home list screens built on an MVP linear layout. It keeps the HomeListController passed
 * at construction and forwards activity results to the presenter when that presenter is a
 * HomePresenter.
 */
package app.home2;

import android.content.Context;
import android.content.Intent;

import app.mvp.BasePresenter;
import ui.base.BaseMvpLinearLayout;

public abstract class BaseHomeFragment extends BaseMvpLinearLayout implements HomeListHost {

  private HomeListController homeListController;

  public BaseHomeFragment(Context context, HomeListController controller) {
    super(context);
    this.homeListController = controller;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Presenters of any other type never receive activity results.
    if (getPresenter() instanceof HomePresenter) {
      ((HomePresenter) getPresenter()).onActivityResultHandled(requestCode, resultCode, data);
    }
  }

  @Override public HomeListController getHomeListController() {
    return homeListController;
  }

  // Hooks for subclasses; empty by default.
  public void onShown() {}

  public void onHidden() {}

  /**
   * Redeclared abstract so each concrete screen must supply its layout, component name and
   * presenter.
   */
  @Override public abstract int getLayoutResId();

  @Override public abstract String getMvpComponentName();

  @Override public abstract BasePresenter getPresenter();
}
