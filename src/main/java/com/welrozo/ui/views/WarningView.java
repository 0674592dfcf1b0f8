/*
 * A dismissable warning banner: a frame with an icon, a title, a subtitle and a close button,
 * inflated from a layout and configured from XML attributes. dismiss hides it and notifies the
 * DismissListener, show only makes it visible, and getOnClickListener exposes clicks on the
 * clickable area as an Observable. The setters hide the icon or a label when given null or empty
 * values, so unused parts take no space.
 */
package com.welrozo.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public class WarningView extends FrameLayout {
  private DismissListener dismissListener;
  @BindView(R.id.warningSubtitleLbl)
  TextView mWarningSubtitleLbl;

  @BindView(R.id.warningCloseBtn)
  ImageView warningCloseBtn;

  @BindView(R.id.warningTitleLbl)
  TextView mWarningTitleLbl;

  @BindView(R.id.warningImg)
  ImageView mWarningImg;

  @BindView(R.id.clickableArea)
  View mClickableArea;

  public WarningView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(attrs, 0);
  }

  private void onCloseClicked(View view) {
    dismiss();
  }

  private void initView(AttributeSet attrs, int defStyle) {
    ButterKnife.bind(this, inflate(getContext(), R.layout.view_warning, this));
    if (attrs != null) {
      TypedArray array = getContext().obtainStyledAttributes(attrs,
          R.styleable.WarningView,
          defStyle,
          0);
      try {
        // Attribute 7 defaults to false, so a banner declared without it starts hidden; no dismiss
        // listener is set yet, so no callback runs.
        if (!array.getBoolean(7, false)) {
          dismiss();
        }

        Drawable icon = array.getDrawable(2);
        setIcon(icon);

        String title = array.getString(9);
        setTitle(title);

        String subtitle = array.getString(8);
        setSubtitle(subtitle);

        boolean dismissable = array.getBoolean(1, true);
        setDismissable(dismissable);

        // Each padding side falls back to the clickable area's current padding from the layout;
        // attribute 3 supplies bottom, 4 left, 5 right and 6 top.
        int left = array.getDimensionPixelSize(4, mClickableArea.getPaddingLeft());
        int right = array.getDimensionPixelSize(5, mClickableArea.getPaddingRight());
        int top = array.getDimensionPixelSize(6, mClickableArea.getPaddingTop());
        int bottom = array.getDimensionPixelSize(3, mClickableArea.getPaddingBottom());
        mClickableArea.setPadding(left, top, right, bottom);

        // The value -1 marks the colour as absent and selects warning_background. Since -1 is also
        // opaque white (0xFFFFFFFF), that colour gets the default as well.
        int backgroundColor = array.getColor(0, -1);
        mClickableArea.setBackgroundColor(backgroundColor == -1 ? ContextCompat.getColor(getContext(), R.color.warning_background) : backgroundColor);
      } finally {
        array.recycle();
      }
    }
    // The close button is wired outside the attribute block, so it works even when the view is
    // created without attributes.
    warningCloseBtn.setOnClickListener(this::onCloseClicked);
  }

  public void dismiss() {
    setVisibility(GONE);
    // dismiss notifies the listener on every call, even when the banner was already hidden.
    if (dismissListener != null) {
      dismissListener.onDismiss();
    }
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public View getClickableArea() {
    return mClickableArea;
  }

  public Observable<Void> getOnClickListener() {
    return RxView.clicks(mClickableArea);
  }

  public void setDismissable(boolean dismissable) {
    // INVISIBLE keeps the close button's space in the layout when the banner is not dismissable.
    warningCloseBtn.setVisibility(dismissable ? VISIBLE : INVISIBLE);
  }

  public void setIcon(Drawable icon) {
    mWarningImg.setVisibility(icon == null ? GONE : VISIBLE);
    mWarningImg.setImageDrawable(icon);
  }

  public void setOnDismissListener(DismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  public void setSubtitle(String subtitle) {
    mWarningSubtitleLbl.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    mWarningSubtitleLbl.setText(subtitle);
  }

  public void setTitle(String title) {
    mWarningTitleLbl.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    mWarningTitleLbl.setText(title);
  }

  public void setIcon(int icon) {
    setIcon(getContext().getDrawable(icon));
  }

  public void setSubtitle(int subtitle) {
    setSubtitle(getContext().getString(subtitle));
  }

  public void setTitle(int title) {
    setTitle(getContext().getString(title));
  }

  public interface DismissListener {
    void onDismiss();
  }
}
