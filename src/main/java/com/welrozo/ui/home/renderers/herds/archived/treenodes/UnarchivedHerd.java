/*
 * Renders an unarchived herd row in one of three modes: a locked row shows only a lock icon, a row
 * in selection mode shows a tappable selection indicator, and any other row shows a move button.
 * Clicks on the row and on the move button are wired once in the constructor and forwarded to the
 * UnarchivedHerdListener, while the indicator is rewired on every bind. The listener holds the
 * selection. Bind checks the herd's UUID against the selectedHerds list passed in and re-selects a
 * match through the listener. It then draws the indicator from listener.isSelected.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import app.recycler.OnItemLongClickListener;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;

import java.util.ArrayList;

import com.amrdeveloper.treeview.TreeNode;
import treeview.TreeNodeHolder;

public class UnarchivedHerd extends TreeNodeHolder {

    private HerdModel herd;
    /**
     * Set only in the constructor, so a holder that already exists cannot change mode.
     */
    private boolean selectionMode;
    /**
     * Herds that count as selected when a row binds; they are matched by UUID, so a different
     * HerdModel instance with the same UUID still counts. The list must be non-null.
     */
    private ArrayList<HerdModel> selectedHerds;
    private UnarchivedHerdListener listener;
    /**
     * Result of the last updateSelected call, read right after that call in bind.
     */
    private boolean selected = false;

    @BindView(R.id.clickableArea) View mClickableArea;
    @BindView(R.id.colorIcon) ImageView mColorIcon;
    @BindView(R.id.titleLbl) TextView mTitleLbl;
    @BindView(R.id.locationLbl) TextView mLocationLbl;
    @BindView(R.id.dateLbl) TextView mDateLbl;
    @BindView(R.id.countLbl) TextView mCountLbl;
    @BindView(R.id.layout_sync_failed) View mLayoutSyncFailed;
    @BindView(R.id.tv_sync_error_label) TextView mSyncFailedLabel;
    @BindView(R.id.lockIcn) View mLockIcn;
    @BindView(R.id.moveBtn) View mMoveBtn;
    @BindView(R.id.herdSelectionIndicator) ImageView mHerdSelectionIndicator;

    public interface UnarchivedHerdListener extends OnItemLongClickListener<HerdModel> {
        void select(HerdModel herd);
        void deselect(HerdModel herd);
        void move(HerdModel herd);
        boolean isSelected(HerdModel herd);
    }

    public UnarchivedHerd(View itemView, UnarchivedHerdListener listener, boolean selectionMode, ArrayList<HerdModel> selectedHerds) {
        super(itemView);
        this.selectionMode = selectionMode;
        this.selectedHerds = selectedHerds;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        mClickableArea.setOnClickListener(this::onItemClick);
        mMoveBtn.setOnClickListener(this::onMoveClick);
    }

    /**
     * Linear scan that stops at the first UUID match; an empty list leaves selected false.
     * this.herd must already be set.
     */
    private void updateSelected() {
        for(HerdModel herd : selectedHerds) {
            if(herd.getUuid().equals(this.herd.getUuid())) {
                selected = true;
                return;
            }
        }

        selected = false;
    }

    /**
     * Toggles by asking the listener, not the selected field; the icon is swapped before the
     * listener is told.
     */
    private void onSelectionClick(View view) {
        if(listener != null) {
            if(listener.isSelected(herd)) {
                mHerdSelectionIndicator.setImageResource(R.drawable.ic_action_select);
                listener.deselect(herd);
            } else {
                mHerdSelectionIndicator.setImageResource(R.drawable.ic_action_selected);
                listener.select(herd);
            }
        }
    }

    private void onItemClick(View view) {
        if(listener != null) {

            // A plain tap on the row is forwarded as onItemLongClick with the herd bound last.
            listener.onItemLongClick(herd);
        }
    }

    private void onMoveClick(View view) {
        if(listener != null) {

            listener.move(herd);
        }
    }

    private void updateVisibility() {
        // Lock takes priority over selection mode: a locked herd shows neither the indicator nor
        // the move button, only the lock icon and a grey title.
        if(herd.isLocked()) {
            mHerdSelectionIndicator.setVisibility(View.GONE);
            mMoveBtn.setVisibility(View.GONE);
            mLockIcn.setVisibility(View.VISIBLE);
            mTitleLbl.setTextColor(Color.parseColor("#c0c0c0"));
        } else {
            // Selection mode swaps the move button for the indicator; both unlocked branches
            // restore the normal title colour, which undoes the grey left by a locked herd bound
            // earlier.
            if(selectionMode) {
                mHerdSelectionIndicator.setVisibility(View.VISIBLE);
                mMoveBtn.setVisibility(View.GONE);
                mLockIcn.setVisibility(View.GONE);
                mTitleLbl.setTextColor(ContextCompat.getColor(mTitleLbl.getContext(), R.color.light_black));

            } else {
                mHerdSelectionIndicator.setVisibility(View.GONE);
                mMoveBtn.setVisibility(View.VISIBLE);
                mLockIcn.setVisibility(View.GONE);
                mTitleLbl.setTextColor(ContextCompat.getColor(mTitleLbl.getContext(), R.color.light_black));
            }

        }
    }

    private void updateSyncState() {
        // State 2 gives the general failure message, state 0 with auxiliary data errors gives the
        // location message, and any other state hides the banner.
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

    private void updateSelectionIndicator(HerdModel herd) {
        // Needs a non-null listener, because it calls isSelected without checking for null.
        mHerdSelectionIndicator.setImageResource(listener.isSelected(herd) ? R.drawable.ic_action_selected : R.drawable.ic_action_select);
    }

    @Override
    public void bind(TreeNode node) {
        HerdModel herd = (HerdModel) node.getData();
        this.herd = herd;

        mCountLbl.setText(herd.getSize().toString());
        mTitleLbl.setText(herd.getName());
        itemView.findViewById(R.id.clickableArea).setTag(herd);

        // Set on each bind, unlike the row and move listeners; the handler reads the herd field,
        // so it always acts on the herd bound last.
        mHerdSelectionIndicator.setOnClickListener(this::onSelectionClick);

        String moveSummary = herd.getMoveSummary(itemView.getContext());
        // With no summary the date line becomes INVISIBLE and blank, so it still keeps its space
        // in the layout.
        if(moveSummary != null && !moveSummary.isEmpty()) {
            mDateLbl.setVisibility(View.VISIBLE);
            mDateLbl.setText(moveSummary);
        } else {
            mDateLbl.setVisibility(View.INVISIBLE);
            mDateLbl.setText("");
        }

        // Shown whenever the herd has any location, but the text is written only when getLocation
        // is non-null.
        mLocationLbl.setVisibility(herd.hasAnyLocation() ? View.VISIBLE : View.GONE);
        if(herd.getLocation() != null) {
            mLocationLbl.setText(herd.getMoveLocationSummary(mDateLbl.getContext()));
            mDateLbl.setText(herd.getMoveSummary(mDateLbl.getContext()));
        }

        updateVisibility();
        updateSyncState();

        // A herd found in selectedHerds is passed to listener.select on every bind, so the
        // listener can receive repeated select calls for the same herd when the row is bound
        // again.
        updateSelected();
        if(selected) {
            listener.select(herd);
        }

        // Comes after the select call, so a herd preselected through the list already shows the
        // selected icon.
        updateSelectionIndicator(herd);

        // An empty colour is skipped. A parse failure is caught and logged. In both cases the icon
        // is left with a transparent background.
        mColorIcon.setBackgroundColor(Color.TRANSPARENT);
        if(!herd.getColour().isEmpty()) {
            try {
                mColorIcon.setBackgroundColor(Color.parseColor(herd.getColour()));
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }

    }
}
