/*
 * Binds views for DorrivexFieldSelectorFragment in the Butter Knife manner. The constructor looks
 * up each id in the source view and assigns it to the matching package-private field, and unbind
 * sets those fields back to null. findRequiredViewAsType and findRequiredView throw if a view id
 * is missing from the layout, and the typed variant also throws if the view has the wrong class,
 * so the layout must contain every id listed here.
 */
package com.welrozo.ui.home.onemap.autoboundary;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

public class DorrivexFieldSelectorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. Null marks the bindings as already cleared.
   */
  private DorrivexFieldSelectorFragment target;

  public DorrivexFieldSelectorFragment_ViewBinding(DorrivexFieldSelectorFragment target,
      View source) {
    this.target = target;

    target.fieldNameField = Utils.findRequiredViewAsType(source, R.id.fieldNameField, "field 'fieldNameField'", EditText.class);
    target.fieldNamePanel = Utils.findRequiredViewAsType(source, R.id.fieldNamePanel, "field 'fieldNamePanel'", LinearLayout.class);
    target.topPanel = Utils.findRequiredViewAsType(source, R.id.topPanel, "field 'topPanel'", LinearLayout.class);
    target.fieldCounterLabel = Utils.findRequiredViewAsType(source, R.id.fieldCounterLabel, "field 'fieldCounterLabel'", TextView.class);
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSaveAndNext, "field 'buttonSave'", Button.class);
    target.mFieldsPrompt = Utils.findRequiredViewAsType(source, R.id.fieldsEmptyPlaceholder, "field 'mFieldsPrompt'", TextView.class);
    target.mListSelectedFields = Utils.findRequiredViewAsType(source, R.id.fieldsList, "field 'mListSelectedFields'", TouchyRecyclerView.class);
    target.bottomPanel = Utils.findRequiredViewAsType(source, R.id.bottomPanel, "field 'bottomPanel'", LinearLayout.class);
    // The field is a plain View, so no type check is done for it.
    target.mFitMapBoundsBtn = Utils.findRequiredView(source, R.id.fitMapBoundsBtn, "field 'mFitMapBoundsBtn'");
    target.mIbCurrentLocation = Utils.findRequiredViewAsType(source, R.id.locateMeBtn, "field 'mIbCurrentLocation'", ImageButton.class);
    target.mPbCurrentLocationProgress = Utils.findRequiredViewAsType(source, R.id.locateMeProgress, "field 'mPbCurrentLocationProgress'", ProgressBar.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", Button.class);
  }

  @Override
  public void unbind() {
    DorrivexFieldSelectorFragment target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder no longer holds the fragment once its fields are reset.
    this.target = null;

    target.fieldNameField = null;
    target.fieldNamePanel = null;
    target.topPanel = null;
    target.fieldCounterLabel = null;
    target.buttonSave = null;
    target.mFieldsPrompt = null;
    target.mListSelectedFields = null;
    target.bottomPanel = null;
    target.mFitMapBoundsBtn = null;
    target.mIbCurrentLocation = null;
    target.mPbCurrentLocationProgress = null;
    target.buttonNext = null;
  }
}
