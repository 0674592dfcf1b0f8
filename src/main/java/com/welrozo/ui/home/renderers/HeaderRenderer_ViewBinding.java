/*
 * Butter Knife binding that requires the header_title TextView in the row and stores it in
 * headerTitle. unbind nulls it, and throws if the binding was already cleared.
 */
package com.welrozo.ui.home.renderers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

@SuppressWarnings("all")
public class HeaderRenderer_ViewBinding implements Unbinder {
  private HeaderRenderer target;

  public HeaderRenderer_ViewBinding(HeaderRenderer target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderRenderer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
