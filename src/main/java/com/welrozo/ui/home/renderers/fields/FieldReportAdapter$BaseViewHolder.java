/*
 * Base for expandable rows in the field report list: a header with title, rate and total texts,
 * and a nested list of child items drawn by FieldReportAdapter with a child layout. Subclasses
 * supply the texts, the children, the operation and the stored expand state. This class keeps its
 * own expanded flag only to decide whether the arrow must animate. onCreate must run before
 * render, because it creates the child adapter that render refills. A header tap either toggles
 * the stored state or, when there are no children, reports the operation to the listener.
 */
package com.welrozo.ui.home.renderers.fields;

import app.recycler.BaseViewHolder;
import app.recycler.MultiTypeAdapter;
import app.recycler.OnItemLongClickListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.user.AccountPreferences;

import java.util.List;

abstract class FieldReportAdapter$BaseViewHolder extends BaseViewHolder<Object> {

    /**
     * Last state applied to the arrow and list; it starts false, so the first render of an
     * expanded item animates the arrow from 0 to 180 degrees.
     */
    private boolean expanded;
    @BindView(R.id.expandArrow)
    ImageView mExpandArrow;
    @BindView(R.id.listView)
    RecyclerView mListView;
    @BindView(R.id.clickableArea)
    View mClickableArea;
    @BindView(R.id.titleLbl)
    TextView mTitleLbl;
    @BindView(R.id.rateLbl)
    TextView mRateLbl;
    @BindView(R.id.totalLbl)
    TextView mTotalLbl;

    protected AccountPreferences preferences;
    /**
     * Also handed to the child adapter, so child rows report to the same listener.
     */
    protected OnItemLongClickListener<NoteModel> clickListener;

    private MultiTypeAdapter childAdapter;

    FieldReportAdapter$BaseViewHolder(int layoutId, AccountPreferences preferences, OnItemLongClickListener<NoteModel> clickListener) {
        super(layoutId);

        this.preferences = preferences;
        this.clickListener = clickListener;
    }

    /**
     * May return null; each use here treats null like an empty list.
     */
    abstract List getChildItems();

    abstract OperationModel getOperationModel();

    abstract String getRateText();

    abstract String getTitleText();

    abstract String getTotalText();

    abstract boolean isExpanded();

    /**
     * Stores the new state in the subclass, where isExpanded reads it back.
     */
    abstract void applyExpandState(boolean newState);

    private void onHeaderClicked(View view) {
        // With no children there is nothing to expand, so the tap reports the operation instead.
        if (getChildItems() == null || getChildItems().isEmpty()) {
            if (clickListener != null) {
                clickListener.onItemLongClick(getOperationModel());
            }
        } else {
            // The state is read back through isExpanded rather than passed on directly, so the
            // view follows whatever the subclass actually stored.
            applyExpandState(!isExpanded());
            setExpanded(isExpanded());
        }
    }

    private void setExpanded(boolean isExpanded) {
        // Animates only on a real change; for example, going from false to true rotates the arrow
        // from 0 to 180 over 300 ms, while re-rendering in the same state only sets the list
        // visibility.
        if (expanded != isExpanded) {
            float targetRotation = isExpanded ? 180 : 0;
            float sourceRotation = isExpanded ? 0 : 180;

            ObjectAnimator anim = ObjectAnimator.ofFloat(mExpandArrow, View.ROTATION, sourceRotation, targetRotation);
            anim.setDuration(300);
            anim.start();
        }

        expanded = isExpanded;

        // The list view is optional in the layout, so rows without it skip the visibility change.
        if (mListView != null) {
            mListView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        }
    }

    private void refreshChildren() {
        // Cleared every time so a recycled holder never keeps the previous row's children;
        // notifyDataSetChanged runs even when no children are added.
        childAdapter.clearItems();
        if (getChildItems() != null && !getChildItems().isEmpty()) {
            childAdapter.addItems(getChildItems());
        }
        childAdapter.notifyDataSetChanged();
    }

    private void setupChildList(Context context) {
        // Child rows use FieldReportAdapter with item_field_report_child and share the preferences
        // and the click listener.
        childAdapter = new MultiTypeAdapter(context, new FieldReportAdapter(R.layout.item_field_report_child, preferences, clickListener));

        if (mListView != null) {
            mListView.setLayoutManager(new LinearLayoutManager(context));
            mListView.setAdapter(childAdapter);
        }
    }

    @Override
    public void onCreate(Object data, LayoutInflater inflater, ViewGroup menuView) {
        super.onCreate(data, inflater, menuView);

        setupChildList(getView().getContext());
    }

    @Override
    public void render() {
        mTitleLbl.setText(getTitleText());
        mRateLbl.setText(getRateText());
        mTotalLbl.setText(getTotalText());

        // Applied on every render, before the children are refilled, so a recycled holder matches
        // the new item's state.
        setExpanded(isExpanded());

        refreshChildren();

        mClickableArea.setOnClickListener(this::onHeaderClicked);
    }
}
