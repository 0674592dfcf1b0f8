/*
 * Reuses the onboarding carousel to show a two-page tutorial on drawing a shape by location, with
 * its own screen layout, pages and tracking keys. It supplies a LocationShapeDrawingPresenter as
 * the screen's presenter. The pager setup and page tracking come from the parent class.
 */
package com.welrozo.ui.onboard.record;

import com.welrozo.R;
import com.welrozo.ui.onboard.OnboardActivity;
import com.welrozo.ui.onboard.OnboardPagerFragment;

import app.mvp.BasePresenter;

import locationdrawing.LocationShapeDrawingPresenter;

import onboard.OnboardPagerAdapter;

public class LocationShapeDrawingOnboardActivity extends OnboardActivity {
  LocationShapeDrawingPresenter locationShapeDrawingPresenter;

  /**
   * Does not call the parent's injectDependencies, so only this class's component injection runs.
   */
  @Override public void injectDependencies() {
    getComponent().inject(this);
  }

  @Override public BasePresenter getPresenter() {
    return this.locationShapeDrawingPresenter;
  }

  /**
   * Both pages pass a drawable id and the same custom layout, so both load an image. The offscreen
   * limit set by the parent becomes two.
   */
  @Override protected OnboardPagerAdapter createPagerAdapter() {
    OnboardPagerAdapter pagerAdapter = new OnboardPagerAdapter(getSupportFragmentManager());
    pagerAdapter.addPage(OnboardPagerFragment.newInstanceWithLayout(getString(R.string.location_draw_tutorial_1_title), getString(R.string.location_draw_tutorial_1_summary), R.drawable.onboard_location_drawing_1, R.layout.fragment_onboard_location_drawing));
    pagerAdapter.addPage(OnboardPagerFragment.newInstanceWithLayout(getString(R.string.location_draw_tutorial_2_title), getString(R.string.location_draw_tutorial_2_summary), R.drawable.onboard_location_drawing_2, R.layout.fragment_onboard_location_drawing));
    return pagerAdapter;
  }

  @Override public int getLayoutResId() {
    return R.layout.activity_onboard_location_shape_drawing;
  }

  @Override public String getMvpComponentName() {
    return "LocationShapeDrawingOnboardActivity";
  }

  @Override protected String getPageKey(int position) {
    switch (position) {
      case 0: return "onboard_location_draw_description";
      case 1: return "onboard_location_draw_prompt";
    }
    return null;
  }
}
