/*
 * Looks up each bound view of FieldsDashboardView in the given root view and assigns it to its
 * field, using Butterknife's required-view helpers, which throw when an id is missing or the view
 * has the wrong type. unbind clears every bound field and the target reference. After that the
 * view's methods must not touch those fields, and a second unbind throws IllegalStateException.
 */
package com.welrozo.ui.home.onemap.dashboard.panels.fields;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class FieldsDashboardView_ViewBinding implements Unbinder {
    private FieldsDashboardView target;

    /**
     * The description strings name the field in the exception message when a lookup fails.
     */
    public FieldsDashboardView_ViewBinding(FieldsDashboardView target, View source) {
        this.target = target;

        target.mWarningIcon = Utils.findRequiredViewAsType(source, R.id.warning_icon, "field 'mWarningIcon'", ImageView.class);
        target.mFieldAreaWarning = Utils.findRequiredView(source, R.id.field_area_warning, "field 'mFieldAreaWarning'");
        target.mFieldAreaWarningText = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'mFieldAreaWarningText'", TextView.class);
        target.mFilterBtn = Utils.findRequiredView(source, R.id.filterBtn, "field 'mFilterBtn'");
        target.mNewFieldBtn = Utils.findRequiredView(source, R.id.newFieldBtn, "field 'mNewFieldBtn'");
        target.mAddUsageBtn = Utils.findRequiredView(source, R.id.addUsageBtn, "field 'mAddUsageBtn'");
        target.mListContainer = Utils.findRequiredViewAsType(source, R.id.listViewContainer, "field 'mListContainer'", FrameLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", RecyclerView.class);
        target.mProgressBar = Utils.findRequiredView(source, R.id.initial_progress_bar, "field 'mProgressBar'");
    }

    @Override
    public void unbind() {
        FieldsDashboardView target = this.target;
        // The null target doubles as the record that unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWarningIcon = null;
        target.mFieldAreaWarning = null;
        target.mFieldAreaWarningText = null;
        target.mFilterBtn = null;
        target.mNewFieldBtn = null;
        target.mAddUsageBtn = null;
        target.mListContainer = null;
        target.mListView = null;
        target.mProgressBar = null;
    }
}
