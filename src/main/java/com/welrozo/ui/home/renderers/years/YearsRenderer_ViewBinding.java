/*
 * Assigns YearsRenderer's three view fields from the source view by id, and unbind sets them back
 * to null. The two typed lookups check the view's class, while the indicator is fetched as a plain
 * View with no type check.
 */
package com.welrozo.ui.home.renderers.years;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class YearsRenderer_ViewBinding implements Unbinder {
  private YearsRenderer target;

  public YearsRenderer_ViewBinding(YearsRenderer target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mYearLbl = Utils.findRequiredViewAsType(source, R.id.yearLbl, "field 'mYearLbl'", TextView.class);
    target.mCurrentYearIndicator = Utils.findRequiredView(source, R.id.currentYearIndicator, "field 'mCurrentYearIndicator'");
  }

  @Override
  public void unbind() {
    YearsRenderer target = this.target;
    // unbind may run only once, because the first call clears target and a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mYearLbl = null;
    target.mCurrentYearIndicator = null;
  }
}
