/*
 * Connects a FieldSelectorFragment to the views of its inflated layout. The constructor finds each
 * required view by id in source, stores it in the fragment's fields, and wires the clear-search
 * button to the fragment's onClearSearch. unbind reverses this by nulling every bound field and
 * detaching that click listener, and it can run only once per binding.
 */
package com.welrozo.ui.home.onemap.fields.select;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

public class FieldSelectorFragment_ViewBinding implements Unbinder {
  private FieldSelectorFragment target;

  /**
   * Held apart from the fragment so unbind can still remove the click listener after the
   * fragment's own field has been cleared.
   */
  private View clearSearchView;

  public FieldSelectorFragment_ViewBinding(final FieldSelectorFragment target, View source) {
    this.target = target;

    View view;
    target.mEtSearchNote = Utils.findRequiredViewAsType(source, R.id.et_search_note, "field 'mEtSearchNote'", EditText.class);
    // Each lookup fails with the quoted description when the id is absent from source, so the
    // layout must contain every one of these views; the AsType variants also check the view's
    // class.
    view = Utils.findRequiredView(source, R.id.ivb_clear_search, "field 'mIvbClearSearch' and method 'onClearSearch'");
    target.mIvbClearSearch = view;
    clearSearchView = view;
    // The debouncing listener drops clicks that follow too closely on one already handled, so a
    // double tap runs onClearSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearSearch();
      }
    });
    target.mEmptyState = Utils.findRequiredView(source, R.id.emptyState, "field 'mEmptyState'");
    target.mListContainer = Utils.findRequiredView(source, R.id.listContainer, "field 'mListContainer'");
    target.mListAllFields = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListAllFields'", RecyclerView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", CardView.class);
    target.switchName = Utils.findRequiredViewAsType(source, R.id.switchName, "field 'switchName'", TextView.class);
    target.switchImage = Utils.findRequiredViewAsType(source, R.id.switchImage, "field 'switchImage'", ImageView.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mFieldsPrompt = Utils.findRequiredViewAsType(source, R.id.fieldsEmptyPlaceholder, "field 'mFieldsPrompt'", TextView.class);
    target.mListSelectedFields = Utils.findRequiredViewAsType(source, R.id.fieldsList, "field 'mListSelectedFields'", TouchyRecyclerView.class);
    target.mFitMapBoundsBtn = Utils.findRequiredView(source, R.id.fitMapBoundsBtn, "field 'mFitMapBoundsBtn'");
    target.mIbCurrentLocation = Utils.findRequiredViewAsType(source, R.id.locateMeBtn, "field 'mIbCurrentLocation'", ImageButton.class);
    target.mPbCurrentLocationProgress = Utils.findRequiredViewAsType(source, R.id.locateMeProgress, "field 'mPbCurrentLocationProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FieldSelectorFragment target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching a fragment
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchNote = null;
    target.mIvbClearSearch = null;
    target.mEmptyState = null;
    target.mListContainer = null;
    target.mListAllFields = null;
    target.switchView = null;
    target.switchName = null;
    target.switchImage = null;
    target.mProgressBar = null;
    target.mFieldsPrompt = null;
    target.mListSelectedFields = null;
    target.mFitMapBoundsBtn = null;
    target.mIbCurrentLocation = null;
    target.mPbCurrentLocationProgress = null;

    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
  }
}
