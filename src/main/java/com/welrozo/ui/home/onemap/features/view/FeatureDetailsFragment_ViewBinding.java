/*
 * Connects FeatureDetailsFragment's fields to the views of its inflated layout and later releases
 * them. The constructor looks up each id in source, checks its type and writes it straight into
 * the fragment's package-private fields, so every id must exist in the layout. unbind reverses
 * this once: it clears target first, so a second call throws, then nulls every field and removes
 * the add-note listener held in addNoteView.
 */
package com.welrozo.ui.home.onemap.features.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.tabbar.BaseTabBarWrap;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class FeatureDetailsFragment_ViewBinding implements Unbinder {

    /**
     * Null means the bindings have already been released.
     */
    private FeatureDetailsFragment target;
    /**
     * Kept so unbind can remove the click listener even after the fragment's button field is
     * nulled.
     */
    private View addNoteView;

    public FeatureDetailsFragment_ViewBinding(final FeatureDetailsFragment target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing or the view has another type.
        target.featureTitle = Utils.findRequiredViewAsType(source, R.id.feature_title_content, "field 'featureTitle'", EditText.class);
        target.featureTypeDetails = Utils.findRequiredViewAsType(source, R.id.feature_details, "field 'featureTypeDetails'", LinearLayoutCompat.class);
        target.featureTypeIcon = Utils.findRequiredViewAsType(source, R.id.feature_type_icon, "field 'featureTypeIcon'", ImageView.class);
        target.featureTypeTitle = Utils.findRequiredViewAsType(source, R.id.feature_type_title, "field 'featureTypeTitle'", TextView.class);
        target.mLayoutContent = Utils.findRequiredView(source, R.id.content, "field 'mLayoutContent'");
        target.mLayoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'mLayoutLoading'");
        target.mFitMapBoundsBtn = Utils.findRequiredView(source, R.id.fitMapBoundsBtn, "field 'mFitMapBoundsBtn'");
        target.mIbCurrentLocation = Utils.findRequiredViewAsType(source, R.id.locateMeBtn, "field 'mIbCurrentLocation'", ImageButton.class);
        target.mPbCurrentLocationProgress = Utils.findRequiredViewAsType(source, R.id.locateMeProgress, "field 'mPbCurrentLocationProgress'", ProgressBar.class);
        // The add-note button is looked up once and serves as both the field value and the click
        // source.
        View view = Utils.findRequiredView(source, R.id.addNoteBtn, "field 'mButtonAddNote' and method 'addNote'");
        target.mButtonAddNote = Utils.castView(view, R.id.addNoteBtn, "field 'mButtonAddNote'", Button.class);
        addNoteView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls addNote
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addNote();
            }
        });
        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'mTabBar'", BaseTabBarWrap.class);
        target.mPanelTodo = Utils.findRequiredViewAsType(source, R.id.panelTodo, "field 'mPanelTodo'", ViewGroup.class);
        target.mPanelHistory = Utils.findRequiredViewAsType(source, R.id.panelHistory, "field 'mPanelHistory'", ViewGroup.class);
        target.mSlidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingPanel'", SlidingUpPanelLayout.class);
    }

    @Override
    public void unbind() {
        FeatureDetailsFragment found = target;
        if (found == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before the fields is what makes a repeated unbind hit the exception
            // above.
            target = null;
            found.featureTitle = null;
            found.featureTypeDetails = null;
            found.featureTypeIcon = null;
            found.featureTypeTitle = null;
            found.mLayoutContent = null;
            found.mLayoutLoading = null;
            found.mFitMapBoundsBtn = null;
            found.mIbCurrentLocation = null;
            found.mPbCurrentLocationProgress = null;
            found.mButtonAddNote = null;
            found.mTabBar = null;
            found.mPanelTodo = null;
            found.mPanelHistory = null;
            found.mSlidingPanel = null;
            addNoteView.setOnClickListener(null);
            addNoteView = null;
        }
    }

}
