/*
 * Binds the onboarding activity's views from a layout root by id and clears them again on unbind.
 * unbind drops its reference to the activity first, so a second call throws instead of clearing
 * twice.
 */
package com.welrozo.ui.onboard;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

import me.relex.circleindicator.CircleIndicator;

public class OnboardActivity_ViewBinding implements Unbinder {
  private OnboardActivity target;

  public OnboardActivity_ViewBinding(OnboardActivity target, View source) {
    this.target = target;

    // The coordinator layout is optional and stays null when absent. The required lookups below
    // throw if their id is missing.
    target.coordinatorLayout = Utils.findOptionalViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.mLoginBtn = Utils.findRequiredView(source, R.id.signIn, "field 'mLoginBtn'");
    // This is a plain lookup, so the field is null if the layout has no view with this id.
    target.mRegisterBtn = source.findViewById(R.id.registerBtn);
  }

  @Override
  public void unbind() {
    OnboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.viewPager = null;
    target.indicator = null;
    target.mLoginBtn = null;
    target.mRegisterBtn = null;
  }
}
