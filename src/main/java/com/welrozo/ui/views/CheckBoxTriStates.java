/*
 * A checkbox with three states, -1, 0 and 1, each shown by its own drawable. It starts at -1
 * whatever the checked attribute, and each checked-change callback advances -1 to 0, 0 to 1 and 1
 * to -1. setChecked then replaces that cycled value with 1 or 0, so only setState brings back -1.
 */
package com.welrozo.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.welrozo.R;

public class CheckBoxTriStates extends AppCompatCheckBox {
  private int state;

  public CheckBoxTriStates(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    state = -1;
    updateButtonDrawable();
    setOnCheckedChangeListener(this::cycleState);
  }

  private void cycleState(CompoundButton buttonView, boolean isChecked) {
    switch (state) {
      case -1:
        state = 0;
        break;
      case 0:
        state = 1;
        break;
      case 1:
        state = -1;
        break;
    }
    updateButtonDrawable();
  }

  private void updateButtonDrawable() {
    int resId;
    switch (state) {
      case -1:
        resId = R.drawable.ic_checkbox_indeterminate;
        break;
      case 0:
        resId = R.drawable.ic_checkbox_outline;
        break;
      case 1:
        resId = R.drawable.ic_checkbox_checked;
        break;
      // Any value setState stores outside -1 to 1 shows the indeterminate drawable, and cycleState
      // leaves such a value unchanged.
      default:
        resId = R.drawable.ic_checkbox_indeterminate;
    }
    setButtonDrawable(resId);
  }

  public int getState() {
    return state;
  }

  @Override
  public void setChecked(boolean checked) {
    super.setChecked(checked);
    setState(checked ? 1 : 0);
  }

  public void setState(int state) {
    this.state = state;
    updateButtonDrawable();
  }
}
