/*
 * Renders one herd row of the archived-herd tree in a muted style. The constructor binds the row's
 * views through ButterKnife and attaches the caller's click listener to the clickable area once.
 * Each later bind fills the row from the node's HerdModel. It hides the location, date,
 * sync-failure, move and location-option views and greys the title and count.
 */
package com.welrozo.ui.home.renderers.herds.archived.treenodes;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;

import com.amrdeveloper.treeview.TreeNode;
import treeview.TreeNodeHolder;

public class ArchivedHerd extends TreeNodeHolder {

    @BindView(R.id.colorIcon) View mColorIcon;
    @BindView(R.id.clickableArea) View mClickableArea;
    @BindView(R.id.herdActionPanel) LinearLayout herdActionPanel;
    @BindView(R.id.titleLbl) TextView titleLbl;
    @BindView(R.id.countLbl) TextView countLbl;
    @BindView(R.id.locationLbl) TextView locationLbl;
    @BindView(R.id.dateLbl) TextView dateLbl;
    @BindView(R.id.layout_sync_failed) LinearLayout layoutSyncFailed;
    @BindView(R.id.herdSelectionIndicator) ImageView herdSelectionIndicator;
    @BindView(R.id.moveBtn) Button moveBtn;
    @BindView(R.id.locationOptions) LinearLayout locationOptions;
    private HerdModel herd;
    private View view;

    public ArchivedHerd(View itemView, View.OnClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The listener is attached once here rather than in bind, so one listener serves every
        // herd that this reused holder later shows.
        mClickableArea.setOnClickListener(listener);
        view = itemView;
    }

    @Override
    public void bind(TreeNode node) {
        // Node data must be a HerdModel; any other type fails this cast.
        HerdModel herd = (HerdModel) node.getData();

        countLbl.setText(herd.getSize().toString());
        titleLbl.setText(herd.getName());
        locationLbl.setVisibility(View.GONE);
        dateLbl.setVisibility(View.GONE);
        layoutSyncFailed.setVisibility(View.GONE);
        moveBtn.setVisibility(View.GONE);
        locationOptions.setVisibility(View.GONE);

        titleLbl.setTextColor(Color.parseColor("#A8A8A8"));
        countLbl.setTextColor(Color.parseColor("#A8A8A8"));

        this.herd = herd;
        // The row's root view carries the herd as its tag, and each bind replaces it.
        view.setTag(herd);

        mColorIcon.setBackgroundColor(Color.parseColor(herd.getColour()));
        // Drawable alpha runs from 0 to 255, so 150 draws the herd colour at about 59% opacity,
        // which gives the faded look of an archived row.
        mColorIcon.getBackground().setAlpha(150);
    }
}
