/*
 * Flat list adapter that mixes three kinds of rows: expandable group headers, operation inputs and
 * pesticides. getItemType maps each model's class to an int view type, and createViewHolder turns
 * that int back into a holder, so both switches must keep the same numbers. The long-click
 * listener and showMenu flag given to the constructor reach only input rows, each of which gets
 * them in its own ChildViewHolder. Header rows toggle their group through ExpandableViewHolder and
 * animate the arrow to match.
 */
package com.welrozo.ui.home.renderers.inputs;

import app.recycler.OnItemLongClickListener;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrozo.R;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.input.NutrientModel;
import com.welrozo.data.model.pesticide.Pesticide;

import expandable.ExpandableGroup;

import adapters.BaseListAdapter;

import viewholder.ExpandableViewHolder;
import viewholder.GenericViewHolder;

import java.util.List;

public class OperationInputAdapter extends BaseListAdapter {

    /**
     * These values must match the case labels in createViewHolder, which repeats them as literals.
     */
    private final int viewTypeParent = 1;
    private final int viewTypeChild = 2;
    private final int viewTypePesticide = 3;

    /**
     * Passed to every ChildViewHolder; a row tap calls it with that row's model.
     */
    private OnItemLongClickListener<OperationInputModel> listener;
    /**
     * Chooses the trailing icon on input rows: overflow menu when true, chevron when false.
     */
    private boolean showMenu;

    public OperationInputAdapter(List items, OnItemLongClickListener<OperationInputModel> listener, boolean showMenu) {
        super(items);
        this.listener = listener;
        this.showMenu = showMenu;
    }

    @Override
    public GenericViewHolder<Object> createViewHolder(Object type) {
        // The type arrives as an Object and is unboxed here, so it must be one of the Integer
        // values from getItemType.
        switch ((int) type) {
            case 1:
                return new ParentViewHolder();
            case 2:
                return new ChildViewHolder(listener, showMenu);
            case 3:
                return new PesticideViewHolder();
            // Any other type yields no holder.
            default:
                return null;
        }
    }

    @Override
    public Object getItemType(Object model) {
        // Checks run in order, so a model that is an ExpandableGroup is always treated as a header
        // even if it matches a later type.
        if (model instanceof ExpandableGroup) {
            return viewTypeParent;
        } else if(model instanceof OperationInputModel) {
            return viewTypeChild;
        } else if(model instanceof Pesticide) {
            return viewTypePesticide;
        } else {
            // Items of any other class stop the list with an exception naming the model.
            throw new RuntimeException("Unsupported type " + model);
        }
    }

    /**
     * Header row for an ExpandableGroup; a tap anywhere on the row toggles the group.
     */
    static class ParentViewHolder extends ExpandableViewHolder {

        @BindView(R.id.titleLbl)
        TextView mTitleLbl;

        @BindView(R.id.expandArrow)
        View mExpandArrow;

        /**
         * The group last bound, read by bindTitle.
         */
        private ExpandableGroup group;
        /**
         * Arrow state this holder last showed; it survives rebinding and decides whether
         * setExpanded animates.
         */
        private boolean expanded;

        @Override
        public void bindViews(View view) {
            ButterKnife.bind(this, view);
            // The listener goes on the whole header view, not just the arrow.
            view.setOnClickListener(this::onHeaderClick);
        }

        private void onHeaderClick(View v) {
            toggleExpanded();
        }

        @Override
        public void bind(Object model, int position) {
            super.bind(model, position);

            reset();

            // Syncs the arrow with the node state from the base class; a recycled holder whose
            // last state differs plays the rotation.
            setExpanded(getNode().isExpanded());

            ExpandableGroup group = (ExpandableGroup) model;
            this.group = group;

            bindTitle();
        }

        private void bindTitle() {
            mTitleLbl.setText(group.getTitle());
        }

        @Override
        public void setExpanded(boolean expanded) {
            // Animates only on a real change, so rebinding in the same state leaves the arrow
            // still, e.g. false to true rotates 0 to 180 degrees over 300 ms.
            if (this.expanded != expanded) {
                ObjectAnimator animator = expanded
                        ? ObjectAnimator.ofFloat(mExpandArrow, View.ROTATION, 0f, 180f)
                        : ObjectAnimator.ofFloat(mExpandArrow, View.ROTATION, 180f, 0f);
                animator.setDuration(300);
                animator.start();
            }

            // Recorded even when nothing changed, keeping the field equal to the last requested
            // state.
            this.expanded = expanded;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_operation_input_header;
        }

        @Override
        public void reset() {
            // do nothing
        }
    }

    /**
     * Row for one OperationInputModel, showing name, type with unit, lock state, database origin
     * and nutrient summary.
     */
    static class ChildViewHolder extends GenericViewHolder {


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

        @BindView(R.id.dbIcn)
        View mDbIcn;

        @BindView(R.id.lblNutrients)
        TextView mLblNutrients;

        private OperationInputModel model;
        private int position;
        private OnItemLongClickListener<OperationInputModel> listener;
        private boolean showMenu;

        ChildViewHolder(OnItemLongClickListener<OperationInputModel> listener, boolean showMenu) {
            this.listener = listener;
            this.showMenu = showMenu;
        }

        @Override
        public void bind(Object model, int position) {
            // bind takes the model as Object and casts it; a non-OperationInputModel throws here.
            reset();

            this.position = position;
            this.model = (OperationInputModel) model;

            bindContent();
        }

        /**
         * Each view is set on every bind because the holder is reused; archived inputs get the
         * archived background, the rest white.
         */
        private void bindContent() {
            mTitleLbl.setText(model.getName());
            mTypeLbl.setText(model.getTypeAndUnitText());

            // icon
            mMenuIcn.setImageResource(showMenu ?
                    R.drawable.ic_more_vert_white_24dp :
                    R.drawable.ic_chevron_right);

            // background
            mContentPanel.setBackgroundColor(
                    ContextCompat.getColor(mContentPanel.getContext(),
                            model.getArchived() ?
                            R.color.note_archived_background :
                            R.color.white));

            // row click
            mContentPanel.setOnClickListener(this::onRowClick);

            // Icon, lock and nutrient updates all read the model just stored.
            updateDbIcon();
            updateLockState();
            updateNutrients();

        }

        /**
         * Locked inputs get greyed text and the lock icon; others restore light_black text, which
         * undoes a grey left by an earlier locked row.
         */
        private void updateLockState() {
            if (model.isLocked()) {
                mLockIcn.setVisibility(View.VISIBLE);
                mTitleLbl.setTextColor(Color.parseColor("#c0c0c0"));
                mTypeLbl.setTextColor(Color.parseColor("#c0c0c0"));
            } else {
                // INVISIBLE, not GONE, keeps the icon's space so rows stay aligned.
                mLockIcn.setVisibility(View.INVISIBLE);
                mTitleLbl.setTextColor(ContextCompat.getColor(mTitleLbl.getContext(), R.color.light_black));
                mTypeLbl.setTextColor(ContextCompat.getColor(mTitleLbl.getContext(), R.color.light_black));
            }
        }

        private void updateNutrients() {
            NutrientModel nutrition = model.getNutrients();
            if (nutrition != null) {
                mLblNutrients.setText(nutrition.getSummary());
            } else {
                // Cleared when there is no nutrient data, so a reused row never shows the previous
                // input's summary.
                mLblNutrients.setText(null);
            }
        }

        private void updateDbIcon() {
            // Shown only for inputs from the pesticide database, otherwise hidden but still taking
            // space.
            mDbIcn.setVisibility(model.isFromPesticideDB() ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * A plain tap on the row goes to the long-click callback with this row's model.
         */
        private void onRowClick(View v) {
            listener.onItemLongClick(model);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_operation_input;
        }

        @Override
        public void bindViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void reset() {
            // do nothing
        }
    }

    /**
     * Row for a Pesticide: it shows only the name and the database icon, and hides the nutrients
     * frame.
     */
    static class PesticideViewHolder extends GenericViewHolder {

        // pesticide only
        private Pesticide pesticide;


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

        @BindView(R.id.dbIcn)
        View mDbIcn;


        @BindView(R.id.lblNutrientsFrame)
        LinearLayout labelNutrientsFrame;

        @Override
        public void bind(Object model, int position) {
            // Cast before reset and updateViews, which read this field.
            this.pesticide = (Pesticide) model;

            reset();

            updateViews();

        }

        private void updateViews() {

            mTitleLbl.setText(pesticide.getName());

            // Always visible, since every row of this kind is a pesticide.
            mDbIcn.setVisibility(View.VISIBLE);
            // GONE removes the frame from layout, so the row takes less height.
            labelNutrientsFrame.setVisibility(View.GONE);
        }


        @Override
        public int getLayoutId() {
            // Uses the same layout as input rows, so that layout must contain lblNutrientsFrame
            // for the binder to succeed.
            return R.layout.item_operation_input;
        }

        @Override
        public void bindViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void reset() {
            // do nothing
        }
    }



}
