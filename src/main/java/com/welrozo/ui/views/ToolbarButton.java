/*
 * A text view used as a toolbar button whose look follows its enabled state and a primary flag
 * read from XML. setEnabledAndStyle changes both the real enabled state and the look. setStyled
 * changes only the look, and setPrimary reapplies the look for the current enabled state.
 */
package com.welrozo.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.welrozo.R;

import util.TextNormalizer;

public class ToolbarButton extends AppCompatTextView {
  private boolean primary;
  private boolean styled;

  public ToolbarButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  private void init(Context context, AttributeSet attrs, int defStyle) {
    applyAttributes(attrs, defStyle);
  }

  private void applyAttributes(AttributeSet attrs, int defStyle) {
    if (attrs != null) {
      TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ToolbarButton, defStyle, 0);
      try {
        primary = array.getBoolean(0, false);
        // Enabled defaults to false, so a button declared with attributes but without this one
        // starts disabled and dimmed; with no attribute set at all, nothing here runs.
        boolean enabled = array.getBoolean(1, false);
        setEnabledAndStyle(enabled);
      } finally {
        array.recycle();
      }
    }
  }

  public void setEnabledAndStyle(boolean enabled) {
    super.setEnabled(enabled);
    setStyled(enabled);
  }

  public boolean getPrimary() {
    return primary;
  }

  public void setPrimary(boolean primary) {
    this.primary = primary;
    setEnabledAndStyle(isEnabled());
  }

  public boolean isStyled() {
    return styled;
  }

  public void setStyled(boolean uiEnabled) {
    styled = uiEnabled;
    if (primary) {
      if (uiEnabled) {
        getBackground().setAlpha(255);
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
      } else {
        getBackground().setAlpha(128);
        setTextColor(ContextCompat.getColor(getContext(), R.color.white_disabled));
      }
    } else {
      // Non-primary buttons keep a fully transparent background in both states; only the text
      // colour shows whether they are enabled.
      if (uiEnabled) {
        getBackground().setAlpha(0);
        setTextColor(ContextCompat.getColor(getContext(), R.color.white));
      } else {
        getBackground().setAlpha(0);
        setTextColor(ContextCompat.getColor(getContext(), R.color.white_disabled));
      }
    }
  }

  @Override public void setText(CharSequence text, TextView.BufferType type) {
    // Only non-empty text is normalized; null and empty text reach TextView unchanged.
    if (text != null && text.length() > 0) {
      text = TextNormalizer.normalize(text);
    }
    super.setText(text, type);
  }
}
