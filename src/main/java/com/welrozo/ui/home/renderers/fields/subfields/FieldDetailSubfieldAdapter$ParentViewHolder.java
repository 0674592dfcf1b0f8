/*
 * Renders the expandable section header of the subfield list. Bind syncs the arrow to the node's
 * expanded state and sets the title, and a tap anywhere on the row toggles expansion. setExpanded
 * keeps its own flag, so the arrow animates only when the state actually changes.
 */
package com.welrozo.ui.home.renderers.fields.subfields;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import viewholder.ExpandableViewHolder;
import butterknife.BindView;
import butterknife.ButterKnife;
import sections.SubfieldSection;

import com.welrozo.R;

class FieldDetailSubfieldAdapter$ParentViewHolder extends ExpandableViewHolder {
    @BindView(R.id.feature_type_title)
    TextView mFieldUsageTitle;
    @BindView(R.id.expandArrow)
    View mExpandArrow;
    private boolean expanded;

    private SubfieldSection headerItem;

    private void onHeaderClicked(View view) {
        toggleExpanded();
    }

    private void bindArchivedTitle() {
        mFieldUsageTitle.setText("Archived");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_archived_field_header;
    }

    @Override
    public void bindViews(View rootView) {
        ButterKnife.bind(this, rootView);
        rootView.setOnClickListener(this::onHeaderClicked);
    }

    @Override
    public void reset() {

    }

    @Override
    public void bind(Object item, int position) {
        super.bind(item, position);
        reset();

        // The expanded state is read from getNode() only after super.bind has run.
        setExpanded(getNode().isExpanded());

        headerItem = (SubfieldSection) item;
        bindArchivedTitle();
    }

    @Override
    public void setExpanded(boolean expand) {
        // if state changes, animate arrow
        if (this.expanded != expand) {
            // Example: going from collapsed to expanded rotates the arrow from 0 to 180 degrees
            // over 300 ms, and going back runs from 180 to 0.
            float from = 0;
            float to = 180;
            if (!expand) {
                to = 0;
                from = 180;
            }

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mExpandArrow, View.ROTATION, from, to);
            objectAnimator.setDuration(300);
            objectAnimator.start();
        }


        // The flag is stored even when no animation ran, so the next call compares against this
        // state. It starts false, so the first bind of an expanded node animates the arrow to 180.
        this.expanded = expand;
    }
}
