/*
 * Fills the calendar holder's view fields and wires its three callbacks: the map type switch to
 * onRGBChecked, and the next and previous buttons to onClickNext and onClickPrev through
 * debouncing click listeners. The views that carry listeners are kept in their own fields so that
 * unbind can detach those listeners after clearing the target's fields. A second unbind throws
 * IllegalStateException.
 */
package com.welrozo.ui.home.renderers.farmmaps.fieldhealth;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldHealthCalendarViewHolder_ViewBinding implements Unbinder {
  private FieldHealthCalendarViewHolder target;

  private View mapTypeSwitchView;

  private View nextBtnView;

  private View prevBtnView;

  public FieldHealthCalendarViewHolder_ViewBinding(final FieldHealthCalendarViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mOfflineContent = Utils.findRequiredView(source, R.id.offlineContent, "field 'mOfflineContent'");
    target.mCalendarContent = Utils.findRequiredView(source, R.id.calendarContent, "field 'mCalendarContent'");
    target.mDaysListView = Utils.findRequiredViewAsType(source, R.id.daysListView, "field 'mDaysListView'", RecyclerView.class);
    target.mDateField = Utils.findRequiredViewAsType(source, R.id.dateField, "field 'mDateField'", TextView.class);
    target.mEmptyState = Utils.findRequiredView(source, R.id.emptyState, "field 'mEmptyState'");
    // The same view is looked up once and serves both as the field and as the host of the
    // listener, so the error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.mapTypeSwitch, "field 'mMapTypeSwitch' and method 'onRGBChecked'");
    target.mMapTypeSwitch = Utils.castView(view, R.id.mapTypeSwitch, "field 'mMapTypeSwitch'", Switch.class);
    mapTypeSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRGBChecked(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'mNextBtn' and method 'onClickNext'");
    target.mNextBtn = view;
    nextBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap is less likely
    // to move two months.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext(v);
      }
    });
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    // The previous button has no field on the target; it is looked up only to attach the
    // onClickPrev callback.
    view = Utils.findRequiredView(source, R.id.prevBtn, "method 'onClickPrev'");
    prevBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPrev(v);
      }
    });
  }

  @Override
  public void unbind() {
    FieldHealthCalendarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfflineContent = null;
    target.mCalendarContent = null;
    target.mDaysListView = null;
    target.mDateField = null;
    target.mEmptyState = null;
    target.mMapTypeSwitch = null;
    target.mNextBtn = null;
    target.mProgressBar = null;

    ((CompoundButton) mapTypeSwitchView).setOnCheckedChangeListener(null);
    mapTypeSwitchView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    prevBtnView.setOnClickListener(null);
    prevBtnView = null;
  }
}
