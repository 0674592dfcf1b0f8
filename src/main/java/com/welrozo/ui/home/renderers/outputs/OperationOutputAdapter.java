/*
 * Renders a two-level expandable list. ExpandableItem entries become header rows that rotate an
 * arrow when toggled, and OperationOutputModel entries become rows showing a name, a unit and an
 * archived or white background. BaseListAdapter asks getItemType for each data object and passes
 * the returned int to createViewHolder to build the matching holder. The child holders share the
 * listener and the showMenu flag given to the constructor. A tap on a child row is reported to
 * that listener as a long click on its model.
 */
package com.welrozo.ui.home.renderers.outputs;

import app.recycler.OnItemLongClickListener;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.note.operation.OperationOutputModel;

import java.util.List;

import ui.expandable.ExpandableItem;

import adapters.BaseListAdapter;

import viewholder.ExpandableViewHolder;
import viewholder.GenericViewHolder;

public class OperationOutputAdapter extends BaseListAdapter {
    /**
     * These two ints are the only values getItemType returns and createViewHolder handles, so the
     * two methods must stay in step.
     */
    private final int parentViewType = 1;
    private final int childViewType = 2;

    private boolean showMenu;
    private OnItemLongClickListener<OperationOutputModel> listener;


    public OperationOutputAdapter(List dataSet, OnItemLongClickListener<OperationOutputModel> listener, boolean showMenu) {
        super(dataSet);
        this.listener = listener;
        this.showMenu = showMenu;
    }

    @Override
    public GenericViewHolder<Object> createViewHolder(Object viewType) {
        // viewType arrives as a boxed Integer from getItemType, and the cast unboxes it.
        switch ((int) viewType) {
            case parentViewType:
                return new ParentViewHolder();
            case childViewType:
                return new ChildViewHolder(listener, showMenu);
            // getItemType never returns another value, so a null holder comes only from a type
            // passed in from elsewhere.
            default:
                return null;
        }
    }

    @Override
    public Object getItemType(Object data) {
        if (data instanceof ExpandableItem) {
            return parentViewType;
        }
        if (data instanceof OperationOutputModel) {
            return childViewType;
        }
        // Any other object in the data set stops rendering here with an exception that names it.
        throw new RuntimeException("Unsupported type " + data);
    }

    /**
     * Row for one OperationOutputModel. Each bind replaces the model, and the click handler reads
     * the model field at tap time.
     */
    static class ChildViewHolder extends GenericViewHolder {

        private OnItemLongClickListener<OperationOutputModel> listener;
        private OperationOutputModel model;
        private int position;
        private boolean showMenu;

        @BindView(R.id.contentPanel)
        View mContentPanel;

        @BindView(R.id.titleLbl)
        TextView mTitleLbl;

        @BindView(R.id.typeLbl)
        TextView mTypeLbl;

        @BindView(R.id.menuIcn)
        ImageView mMenuIcn;

        @BindView(R.id.lockIcn)
        View mLockIcn;


        ChildViewHolder(OnItemLongClickListener<OperationOutputModel> listener, boolean showMenu) {
            this.listener = listener;
            this.showMenu = showMenu;
        }

        @Override
        public void bindViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void reset() {
        }

        private void onContentClicked(View v) {
            // A short tap calls onItemLongClick with the model from the latest bind, so a recycled
            // row reports its current model.
            listener.onItemLongClick(model);
        }

        @Override
        public void bind(Object data, int position) {
            reset();
            this.position = position;
            this.model = (OperationOutputModel) data;
            bindContent();
        }

        private void bindContent() {
            mTitleLbl.setText(model.getName());
            mTypeLbl.setText(model.getUnitText());
            // With showMenu true every row shows the overflow icon, otherwise a chevron. The flag
            // is fixed for the whole adapter.
            mMenuIcn.setImageResource(showMenu ? R.drawable.ic_more_vert_white_24dp : R.drawable.ic_chevron_right);
            // The background is set on every bind, so a recycled row does not keep the previous
            // model's archived color.
            mContentPanel.setBackgroundColor(ContextCompat.getColor(mContentPanel.getContext(), model.getArchived() ? R.color.note_archived_background : R.color.white));
            // Each bind sets a new listener, which replaces the one from the previous bind on the
            // same panel.
            mContentPanel.setOnClickListener(v -> onContentClicked(v));
            applyLockAndColors();
        }

        /**
         * The lock icon is hidden on every row and both labels are painted light black. The type
         * label's color is resolved through the title label's context.
         */
        private void applyLockAndColors() {
            mLockIcn.setVisibility(View.INVISIBLE);
            mTitleLbl.setTextColor(ContextCompat.getColor(mTitleLbl.getContext(), R.color.light_black));
            mTypeLbl.setTextColor(ContextCompat.getColor(mTitleLbl.getContext(), R.color.light_black));
        }

        @Override
        public int getLayoutId() {
            // The layout must contain all five ids bound above.
            return R.layout.item_operation_input;
        }
    }

    /**
     * Header row for an ExpandableItem. The expanded field records the arrow's current
     * orientation, so setExpanded animates only on a real change.
     */
    static class ParentViewHolder extends ExpandableViewHolder {

        private boolean expanded;
        private ExpandableItem item;

        @BindView(R.id.titleLbl)
        TextView mTitleLbl;

        @BindView(R.id.expandArrow)
        View mExpandArrow;

        @Override
        public void bindViews(View view) {
            ButterKnife.bind(this, view);
            // The whole header row toggles expansion on tap. The listener is attached once per
            // view rather than on each bind.
            view.setOnClickListener(v -> onHeaderClicked(v));
        }

        @Override
        public void reset() {

        }

        private void onHeaderClicked(View v) {
            toggleExpanded();
        }

        @Override
        public void bind(Object data, int position) {
            super.bind(data, position);
            reset();
            // Syncing from the node on each bind turns a recycled header's arrow to match its new
            // node. The arrow animates if the state differs from the previously bound row.
            setExpanded(getNode().isExpanded());
            item = (ExpandableItem) data;
            bindHeader();
        }

        private void bindHeader() {
            mTitleLbl.setText(item.getTitle());
        }

        @Override
        public void setExpanded(boolean isExpanded) {
            // Example: with expanded false, setExpanded(true) rotates the arrow from 0 to 180
            // degrees over 300 ms. A second call with true does nothing.
            if (expanded != isExpanded) {
                if (isExpanded) {
                    ObjectAnimator animRotateClock = ObjectAnimator.ofFloat(mExpandArrow, View.ROTATION, 0.0F, 180.0F);
                    animRotateClock.setDuration(300);
                    animRotateClock.start();
                } else {
                    ObjectAnimator animRotateClockReturn = ObjectAnimator.ofFloat(mExpandArrow, View.ROTATION, 180.0F, 0.0F);
                    animRotateClockReturn.setDuration(300);
                    animRotateClockReturn.start();
                }
            }
            // The state is recorded after any animation, so the next call compares against what is
            // shown now.
            expanded = isExpanded;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_operation_input_header;
        }
    }

}
