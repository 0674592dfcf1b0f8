/*
 * Fills one field row of the dashboard from a FieldListItemContainer: title, area subtitle, usage
 * name and colour, field id, sync error banner and lock state. bind casts and stores the
 * container, then bindItem runs each part in turn, all reading that one stored item, so bindViews
 * must have run first. Because reset does nothing, each part sets both the shown and the hidden
 * state of its views, which keeps a recycled row from showing the previous field's values.
 */
package com.welrozo.ui.home.renderers.fields;

import app.recycler.OnItemLongClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.ColorUtils;
import app.util.DimensionUtils;
import app.util.DrawableUtils;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.ui.home.onemap.fields.view.NoFieldUsageModel;

import media.gallery.ViewTypeDelegate;

import viewholder.GenericViewHolder;

import units.MeasurementFormatter;

class FieldDashboardAdapter$ChildViewHolder extends GenericViewHolder {

  private ViewTypeDelegate settings;

  /**
   * When true, the row is indented further and the usage name and colour are hidden.
   */
  private boolean nested;

  public FieldDashboardAdapter$ChildViewHolder(
      OnItemLongClickListener<FieldModel> listener,
      boolean nested,
      ViewTypeDelegate settings) {
    this.listener = listener;
    this.nested = nested;
    this.settings = settings;
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_field_dashboard_child;
  }

  @BindView(R.id.tv_field_usage)
  TextView mFieldUsageName;

  @BindView(R.id.iv_field_usage_icon)
  ImageView mFieldUsageColor;

  @BindView(R.id.tv_feature_type)
  TextView mSubtitleLbl;

  @BindView(R.id.tv_field_id)
  TextView mFieldId;

  @BindView(R.id.iv_feature_shape)
  ImageView mSubtitleIcon;

  @BindView(R.id.clickableFeature)
  View mContainer;

  @BindView(R.id.feature_title)
  TextView mTitleLbl;

  @BindView(R.id.layout_sync_failed)
  View mLayoutSyncFailed;

  @BindView(R.id.tv_sync_error_label)
  TextView mSyncFailedLabel;

  @BindView(R.id.field_locked)
  ImageView mFieldLocked;

  private int position;

  private final OnItemLongClickListener<FieldModel> listener;
  private FieldListItemContainer fieldListItem;

  private FieldModel getFieldModel() {
    return fieldListItem.fieldModel;
  }

  private FieldUsageModel getFieldUsage() {
    FieldUsageModel fieldUsage = fieldListItem.fieldUsage;
    // A NoFieldUsageModel means the field has no usage, and it is turned into null here, which
    // bindFieldUsage treats as hidden.
    return fieldUsage instanceof NoFieldUsageModel ? null : fieldUsage;
  }

  @Override
  public void bindViews(View view) {
    ButterKnife.bind(this, view);
  }

  @Override
  public void bind(Object data, int position) {
    reset();
    this.position = position;
    this.fieldListItem = (FieldListItemContainer) data;
    bindItem();
  }

  /**
   * Tapping the row passes its FieldModel to the long-click listener; with no listener the tap is
   * ignored.
   */
  private void onContainerClick(View v) {
    if (listener == null) {
      return;
    }
    listener.onItemLongClick(getFieldModel());
  }

  private void bindItem() {
    mContainer.setOnClickListener(this::onContainerClick);
    // Only the left padding changes, to 60dp when nested and 22dp otherwise; the other three sides
    // keep the values from the layout.
    mContainer.setPadding(
        DimensionUtils.dpToPx(nested ? 20 * 3 : 22),
        mContainer.getPaddingTop(),
        mContainer.getPaddingRight(),
        mContainer.getPaddingBottom());
    bindTitle();
    bindSubtitle();
    bindFieldUsage();
    bindFieldId();
    bindSyncState();
    bindLockState();
  }

  private void bindFieldId() {
    // A null, empty or whitespace-only id hides the label instead of showing blank text.
    if (getFieldModel().getFieldId() == null || getFieldModel().getFieldId().isBlank()) {
      mFieldId.setVisibility(View.GONE);
    } else {
      mFieldId.setText(getFieldModel().getFieldId());
      mFieldId.setVisibility(View.VISIBLE);
    }
  }

  private void bindLockState() {
    mFieldLocked.setVisibility(getFieldModel().isLocked() ? View.VISIBLE : View.GONE);
    // Locked fields are drawn at half opacity; the id label and the sync banner are left at full
    // opacity.
    float alpha = getFieldModel().isLocked() ? 0.5f : 1f;
    mTitleLbl.setAlpha(alpha);
    mSubtitleLbl.setAlpha(alpha);
    mSubtitleIcon.setAlpha(alpha);
    mFieldUsageName.setAlpha(alpha);
    mFieldUsageColor.setAlpha(alpha);
  }

  private void bindSubtitle() {

    float shapeSizeSqm = fieldListItem.shapeSizeSqm;

    // Only a positive area is formatted in the account's area unit; 0, a negative value or NaN
    // fails this test, so the row shows the no-boundary text and hides the shape icon.
    if (shapeSizeSqm > 0) {

      mSubtitleLbl.setText(
          MeasurementFormatter.formatAreaWithUnit(
              shapeSizeSqm,
              mSubtitleIcon.getContext(),
              settings.getAccountPreferences().getAreaMeasurementUnits()
          ));

    } else {
      mSubtitleLbl.setText(R.string.label_field_no_boundary);
    }

    mSubtitleIcon.setVisibility(shapeSizeSqm > 0 ? View.VISIBLE : View.GONE);
  }

  private void bindSyncState() {
    // Server state 2 shows the failed-sync text; state 0 shows the boundary-failed text only when
    // auxDataHasErrors is true; every other case hides the banner.
    if (getFieldModel().getServerState().intValue() == 2) {
      mLayoutSyncFailed.setVisibility(View.VISIBLE);
      mSyncFailedLabel.setText(R.string.label_field_failed_sync);
    } else if (getFieldModel().getServerState().intValue() == 0
        && getFieldModel().auxDataHasErrors()) {
      mLayoutSyncFailed.setVisibility(View.VISIBLE);
      mSyncFailedLabel.setText(R.string.label_field_boundary_failed_sync);
    } else {
      mLayoutSyncFailed.setVisibility(View.GONE);
    }
  }

  private void bindTitle() {
    FieldModel model = getFieldModel();

    mTitleLbl.setText(model.getDisplayName());
  }

  private void bindFieldUsage() {
    FieldUsageModel model = getFieldUsage();
    // These views are hidden when nested, even though the text and colour below are still filled
    // in whenever a usage exists.
    mFieldUsageName.setVisibility(model != null && !nested ? View.VISIBLE : View.GONE);
    mFieldUsageColor.setVisibility(model != null && !nested ? View.VISIBLE : View.GONE);
    if (model != null) {
      mFieldUsageName.setText(model.getFormattedName());
      mFieldUsageColor.setImageDrawable(
          DrawableUtils.createColorDrawable(ColorUtils.parseColorOrGray(model.getColour())));
    }
  }

  @Override
  public void reset() {
  }
}
