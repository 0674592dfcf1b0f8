/*
 * Binds the page fragment's image, title and summary views and clears them on unbind. Every lookup
 * is required, so any layout passed to newInstanceWithLayout must contain all three ids.
 */
package com.welrozo.ui.onboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class OnboardPagerFragment_ViewBinding implements Unbinder {
  private OnboardPagerFragment target;

  public OnboardPagerFragment_ViewBinding(OnboardPagerFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summaryView'", TextView.class);
  }

  @Override
  public void unbind() {
    OnboardPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.imageView = null;
    target.titleView = null;
    target.summaryView = null;
  }
}
