/*
 * Binds a FeatureSelectorFragment's view fields to views in an inflated layout and wires the
 * clear-search button's click to the fragment's onClearSearch. The constructor looks up each view
 * by id and assigns it to the fragment. unbind later nulls those fields and removes the click
 * listener, and it may run only once per binding.
 */
package com.welrozo.ui.home.onemap.features.select;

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

public class FeatureSelectorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FeatureSelectorFragment target;

  /**
   * The clear-search button is kept here so unbind can still detach its click listener after the
   * fragment's own field has been cleared.
   */
  private View clearSearchView;

  public FeatureSelectorFragment_ViewBinding(final FeatureSelectorFragment target, View source) {
    this.target = target;

    // Each lookup is required: it fails, naming the field in its description, when the id is
    // absent from source. The typed lookups also check the view's class.
    target.mEtSearchNote = Utils.findRequiredViewAsType(source, R.id.et_search_note, "field 'mEtSearchNote'", EditText.class);
    View clearSearchView = Utils.findRequiredView(source, R.id.ivb_clear_search, "field 'mIvbClearSearch' and method 'onClearSearch'");
    target.mIvbClearSearch = clearSearchView;
    this.clearSearchView = clearSearchView;
    // Clicks go through a debouncing listener, so rapid repeated taps do not each call
    // onClearSearch.
    clearSearchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearSearch();
      }
    });
    target.mEmptyState = Utils.findRequiredView(source, R.id.emptyState, "field 'mEmptyState'");
    target.mListContainer = Utils.findRequiredView(source, R.id.listContainer, "field 'mListContainer'");
    target.mListAllFeatures = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListAllFeatures'", RecyclerView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", CardView.class);
    target.switchName = Utils.findRequiredViewAsType(source, R.id.switchName, "field 'switchName'", TextView.class);
    target.switchImage = Utils.findRequiredViewAsType(source, R.id.switchImage, "field 'switchImage'", ImageView.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mFeaturesPrompt = Utils.findRequiredViewAsType(source, R.id.fieldsEmptyPlaceholder, "field 'mFeaturesPrompt'", TextView.class);
    target.mListSelectedFeatures = Utils.findRequiredViewAsType(source, R.id.fieldsList, "field 'mListSelectedFeatures'", TouchyRecyclerView.class);
    target.mFitMapBoundsBtn = Utils.findRequiredView(source, R.id.fitMapBoundsBtn, "field 'mFitMapBoundsBtn'");
    target.mIbCurrentLocation = Utils.findRequiredViewAsType(source, R.id.locateMeBtn, "field 'mIbCurrentLocation'", ImageButton.class);
    target.mPbCurrentLocationProgress = Utils.findRequiredViewAsType(source, R.id.locateMeProgress, "field 'mPbCurrentLocationProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FeatureSelectorFragment target = this.target;
    // A second unbind throws here, because the target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchNote = null;
    target.mIvbClearSearch = null;
    target.mEmptyState = null;
    target.mListContainer = null;
    target.mListAllFeatures = null;
    target.switchView = null;
    target.switchName = null;
    target.switchImage = null;
    target.mProgressBar = null;
    target.mFeaturesPrompt = null;
    target.mListSelectedFeatures = null;
    target.mFitMapBoundsBtn = null;
    target.mIbCurrentLocation = null;
    target.mPbCurrentLocationProgress = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    clearSearchView.setOnClickListener(null);
    clearSearchView = null;
  }
}
