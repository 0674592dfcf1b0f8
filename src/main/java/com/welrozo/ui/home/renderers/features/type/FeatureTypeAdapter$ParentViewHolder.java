/*
 * Renders a collapsible group header. bindViews binds the title and arrow and makes a click
 * anywhere on the row call the inherited toggleExpanded. bind copies the node's expanded state and
 * the header title into the views. setExpanded keeps its own flag and animates only when the new
 * state differs from the one this holder last showed.
 */
package com.welrozo.ui.home.renderers.features.type;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;

import featuretype.FeatureTypeHeader;
import viewholder.ExpandableViewHolder;

class FeatureTypeAdapter$ParentViewHolder extends ExpandableViewHolder {

    private FeatureTypeHeader header;
    private boolean expanded;

    @BindView(R.id.titleLbl) TextView mTitleLbl;

    @BindView(R.id.expandArrow) View mExpandArrow;

    @Override
    public int getLayoutId() {
        return R.layout.item_operation_input_header;
    }

    private void onHeaderClick(View v) {
        toggleExpanded();
    }

    private void bindTitle() {
        mTitleLbl.setText(header.getTitle());
    }

    @Override
    public void reset() {

    }

    @Override
    public void bindViews(View view) {
        ButterKnife.bind(this, view);
        view.setOnClickListener(v -> this.onHeaderClick(v));
    }

    @Override
    public void bind(Object data, int position) {
        super.bind(data, position);
        reset();

        // On a recycled holder whose previous node had the other state, this animates the arrow to
        // match the new node.
        setExpanded(getNode().isExpanded());
        this.header = (FeatureTypeHeader) data;
        bindTitle();
    }

    @Override
    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            // Rotate the arrow only when the state actually changes
            float s = 0;
            float d = 180;
            // Expanding turns the arrow from 0 to 180 degrees and collapsing turns it from 180
            // back to 0, each over 300 ms.
            if (!expanded) { s = 180; d = 0; }

            ObjectAnimator anim = ObjectAnimator.ofFloat(mExpandArrow, View.ROTATION, s, d);
            anim.setDuration(300);

            anim.start();
        }

        this.expanded = expanded;
    }
}
