/*
 * Renders a fixed section header reading "Archived" for the field dashboard list. bindViews must
 * run once on the inflated item_archived_field_header layout before bind is called. bind ignores
 * its data and position, hides the expand arrow and sets the title.
 */
package com.welrozo.ui.home.renderers.fields;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;

import viewholder.GenericViewHolder;

class FieldDashboardAdapter$ArchivedViewHolder extends GenericViewHolder {
  @BindView(R.id.feature_type_title)
  TextView mTitle;

  @BindView(R.id.expandArrow)
  View mExpandArrow;

  public FieldDashboardAdapter$ArchivedViewHolder() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_archived_field_header;
  }

  @Override
  public void bindViews(View view) {
    ButterKnife.bind(this, view);
  }

  private void bindHeader() {
    mExpandArrow.setVisibility(View.GONE);
    mTitle.setText("Archived");
  }

  @Override
  public void bind(Object data, int position) {
    reset();
    bindHeader();
  }

  @Override
  public void reset() {
  }
}
