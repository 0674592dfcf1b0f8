/*
 * Header row for a FieldUsageGroup that shows its title and rotates an arrow to reflect the node's
 * expanded state. A click on the row calls the inherited toggleExpanded. setExpanded animates only
 * when the state actually changes.
 */
package com.welrozo.ui.home.renderers.fields.usage;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;

import fieldusage.group.FieldUsageGroup;
import viewholder.ExpandableViewHolder;

class FieldUsageAdapter$ParentViewHolder extends ExpandableViewHolder {

    @BindView(R.id.titleLbl)
    TextView mTitleLbl;
    @BindView(R.id.expandArrow)
    View mExpandArrow;

    private boolean expanded;

    private FieldUsageGroup header;

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
        // The click listener is attached once per inflated view, not on every bind.
        setupClickListener(view);
    }

    @Override
    public void bind(Object o, int position) {
        // The base bind runs first, before getNode() is read below.
        super.bind(o, position);

        reset();

        // we check expanded state to set the arrow initial state
        setExpanded(getNode().isExpanded());

        header = (FieldUsageGroup) o;
        updateTitle();
    }

    private void updateTitle() {
        mTitleLbl.setText(header.getTitle());
    }

    @Override
    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            // Expanding rotates 0→180 degrees and collapsing rotates 180→0, so the arrow's end
            // angle matches the new state.
            float from = !expanded ? 180f : 0f;
            float to = !expanded ? 0f : 180f;

            ObjectAnimator animator = ObjectAnimator.ofFloat(mExpandArrow,
                    View.ROTATION,
                    from,
                    to);
            // Each rotation lasts 300 ms.
            animator.setDuration(300);
            animator.start();
        }
        // Assigned after the comparison, so the check above always tests against the previous
        // state.
        this.expanded = expanded;
    }

    @Override
    public void reset() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_input_header;
    }

    private void setupClickListener(View view) {
        view.setOnClickListener(this::onHeaderClick);
    }

    private void onHeaderClick(View view) {
        toggleExpanded();
    }
}
