/*
 * Renders a herd row with a checkbox for picking herds. Ticking or unticking the box informs the
 * SelectionListener and also records the choice on the HerdModel. A later bind of a reused holder
 * then restores the box from herd.isSelected(). Bind also fills the name, count, move and location
 * summaries, then applies the lock state and the sync state, which decide whether the checkbox and
 * the error banner show.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;

import app.recycler.OnItemLongClickListener;

import com.amrdeveloper.treeview.TreeNode;
import treeview.TreeNodeHolder;

public class SelectableHerd extends TreeNodeHolder {

    private HerdModel herd;
    /**
     * Supplied once at construction and shared by every herd that this holder shows.
     */
    private SelectionListener listener;

    @BindView(R.id.clickableArea) View mClickableArea;
    @BindView(R.id.colorIcon) ImageView mColorIcon;
    @BindView(R.id.titleLbl) TextView mTitleLbl;
    @BindView(R.id.locationLbl) TextView mLocationLbl;
    @BindView(R.id.dateLbl) TextView mDateLbl;
    @BindView(R.id.countLbl) TextView mCountLbl;
    @BindView(R.id.layout_sync_failed) View mLayoutSyncFailed;
    @BindView(R.id.tv_sync_error_label) TextView mSyncFailedLabel;
    @BindView(R.id.lockIcn) View mLockIcn;
    @BindView(R.id.mergeCheck) CheckBox mMergeCheckbox;

    public SelectableHerd(View itemView, SelectionListener selectionListener) {
        super(itemView);
        this.listener = selectionListener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * The listener is told first and the model flag changed second; the two must stay in step so
     * that a rebind shows the same choice the listener holds.
     */
    private void onSelectionChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            listener.select(herd);
            herd.setSelected(true);
        } else {
            listener.deselect(herd);
            herd.setSelected(false);
        }
    }

    private void updateLockState() {
        // A locked herd gets no checkbox, so it cannot be ticked from this row; instead its lock
        // icon shows and its title turns grey.
        if(herd.isLocked()) {
            mMergeCheckbox.setVisibility(View.GONE);
            mLockIcn.setVisibility(View.VISIBLE);
            mTitleLbl.setTextColor(Color.parseColor("#c0c0c0"));
        } else {
            mMergeCheckbox.setVisibility(View.VISIBLE);
            mLockIcn.setVisibility(View.GONE);
            mTitleLbl.setTextColor(ContextCompat.getColor(mTitleLbl.getContext(), R.color.light_black));
        }
    }

    private void updateSyncState() {
        // Server state 2 shows the general sync-failure message, state 0 with auxiliary data
        // errors shows the location failure message, and any other state hides the banner;
        // getServerState must be non-null.
        if(herd.getServerState().intValue() == 2) {
            mLayoutSyncFailed.setVisibility(View.VISIBLE);
            mSyncFailedLabel.setText(R.string.label_herd_failed_sync);
        } else if(herd.getServerState().intValue() == 0 && herd.auxDataHasErrors()) {
            mLayoutSyncFailed.setVisibility(View.VISIBLE);
            mSyncFailedLabel.setText(R.string.label_herd_location_failed_sync);
        } else {
            mLayoutSyncFailed.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(TreeNode node) {
        HerdModel herd = (HerdModel) node.getData();
        // Stored so that the checkbox callback and the lock and sync helpers act on the herd shown
        // now, not on one bound earlier.
        this.herd = herd;

        mCountLbl.setText(herd.getSize().toString());
        mTitleLbl.setText(herd.getName());
        // The tag goes on the view found by the clickableArea id, which is the same view as
        // mClickableArea.
        itemView.findViewById(R.id.clickableArea).setTag(herd);

        // The checked state is restored before this bind attaches its listener. Any listener from
        // an earlier bind is detached first, so restoring the state reports nothing.
        mMergeCheckbox.setOnCheckedChangeListener(null);
        mMergeCheckbox.setChecked(herd.isSelected());

        mMergeCheckbox.setOnCheckedChangeListener(this::onSelectionChanged);

        mClickableArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        String moveSummary = herd.getMoveSummary(itemView.getContext());
        // A null or empty summary collapses the date line with GONE, so the line takes no space.
        if(moveSummary != null && !moveSummary.isEmpty()) {
            mDateLbl.setVisibility(View.VISIBLE);
            mDateLbl.setText(moveSummary);
        } else {
            mDateLbl.setVisibility(View.GONE);
        }

        // Visibility depends on hasAnyLocation, while the text below is written only when
        // getLocation is non-null.
        mLocationLbl.setVisibility(herd.hasAnyLocation() ? View.VISIBLE : View.GONE);
        if(herd.getLocation() != null) {
            mLocationLbl.setText(herd.getMoveLocationSummary(mDateLbl.getContext()));
            // The date text is written again from a fresh summary, but its visibility, set above,
            // stays as it is.
            mDateLbl.setText(herd.getMoveSummary(mDateLbl.getContext()));
        }

        // These run after the texts are set because they override the title colour and the
        // visibility of the checkbox and the banner.
        updateLockState();
        updateSyncState();

        // The herd colour is parsed with no guard here, so it must be a string that
        // Color.parseColor accepts.
        mColorIcon.setBackgroundColor(Color.parseColor(herd.getColour()));
    }

    /**
     * Callbacks for checking and unchecking a herd; this holder does not call the long-click
     * method it inherits.
     */
    public interface SelectionListener extends OnItemLongClickListener<HerdModel> {
        void select(HerdModel herd);
        void deselect(HerdModel herd);
    }
}
