/*
 * Shows a field's history list and its over-limit warning. The constructor binds the views with
 * ButterKnife, builds one MultiTypeAdapter over FieldHistoryAdapter, and wires the empty-state
 * tap. setHistory replaces the whole list in one pass. It also toggles the empty state and hides
 * the progress view. The adapter's long-click callback, the empty state and the warning all
 * forward to HistoryListener. Item callbacks are chosen by the runtime type of the row.
 * setOverLimit sets the warning's title and then shows or dismisses it.
 */
package com.welrozo.ui.home.onemap.fields.view.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.touples.Triplet;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder;
import com.welrozo.ui.home.renderers.fields.FieldHistoryAdapter;
import com.welrozo.ui.views.WarningView;

import app.list.FieldTimeRange;
import app.recycler.MultiTypeAdapter;

import java.util.List;

public class FieldHistoryPanelHandler {
    /**
     * Kept only so setupAdapter can hand it to FieldHistoryAdapter.
     */
    private final AccountPreferences preferences;
    private final HistoryListener listener;
    @BindView(R.id.historyList)
    RecyclerView mRecyclerView;
    @BindView(R.id.emptyStateHistory)
    View mEmptyState;
    @BindView(R.id.historyProgress)
    View mProgressView;
    @BindView(R.id.proLimitHistoryOverView)
    WarningView mProLimitOverview;
    private MultiTypeAdapter adapter;

    public FieldHistoryPanelHandler(View mFragmentView, final AccountPreferences preferences, HistoryListener listener) {
        this.preferences = preferences;
        this.listener = listener;
        // Binding has to run first. setupAdapter and bindEmptyStateClick both dereference bound
        // views, and those fields are still null before this call.
        ButterKnife.bind(this, mFragmentView);
        setupAdapter(mFragmentView.getContext());
        bindEmptyStateClick();
    }

    /**
     * Used as a method reference in bindEmptyStateClick. The tapped view is ignored and only the
     * listener is told.
     */
    private void onEmptyStateClick(View v) {
        listener.onEmptyStateClick();
    }

    /**
     * Clears the adapter, adds the new items and redraws everything with notifyDataSetChanged. The
     * list must not be null, because isEmpty is read on it. An empty list shows the empty state,
     * and the progress view is hidden after every update.
     */
    private void updateHistory(List<Object> objects) {
        adapter.clearItems();
        adapter.addItems(objects);
        adapter.notifyDataSetChanged();
        mEmptyState.setVisibility(objects.isEmpty() ? View.VISIBLE : View.GONE);
        mProgressView.setVisibility(View.GONE);
    }

    private void bindEmptyStateClick() {
        mEmptyState.setOnClickListener(this::onEmptyStateClick);
    }

    private void setupAdapter(Context context) {
        // The anonymous callback reads the adapter field when it is called, not when it is built.
        // The adapter is therefore assigned before any row can use it.
        adapter = new MultiTypeAdapter<>(context, new FieldHistoryAdapter(new BaseHistoryViewHolder.HistoryListener<Object>() {
            @Override
            public void onItemLongClick(Object item) {
                // Dispatch is by runtime type. Rows of any other type, such as FieldTimeRange, are
                // ignored on long press.
                if (item instanceof NoteModel) {
                    listener.onNoteClick((NoteModel) item);
                } else if (item instanceof HerdModel) {
                    listener.onHerdClick((HerdModel) item);
                } else if (item instanceof NoteAggregate) {
                    listener.onAggregateClick((NoteAggregate) item);
                }
            }

            @Override
            public long getTimestamp(int position) {
                // Returns the date of the row before this position, and 0 for the first row. For
                // example, position 3 with a NoteModel at position 2 returns that note's history
                // date.
                if (position <= 0) {
                    return 0;
                }
                Object previousItem = adapter.getItem(position - 1);
                if (previousItem instanceof NoteModel) {
                    return ((NoteModel) previousItem).getHistoryDate();
                } else if (previousItem instanceof HerdModel) {
                    // For a herd, the date used is its location's move date. A herd whose
                    // getLocation is null would throw here.
                    return ((HerdModel) previousItem).getLocation().getMoveDate();
                } else if (previousItem instanceof FieldTimeRange) {
                    return ((FieldTimeRange) previousItem).getEnd();
                } else if (previousItem instanceof NoteAggregate) {
                    return ((NoteAggregate) previousItem).getHistoryDate();
                } else {
                    // Any row type not listed above makes the timestamp lookup throw. New row
                    // types added to the list need a branch here.
                    throw new RuntimeException("Missing object type");
                }
            }

            @Override
            public int getSelectedIndex() {
                // Returns the item count, which is one past the last valid position.
                return adapter.getItemCount();
            }

            @Override
            public void onTripletSelected(Triplet<Integer, String, String> graphTriplet) {

            }
        }, preferences));
        // A vertical LinearLayoutManager, so rows stack in list order.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(adapter);
    }

    public View getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Public entry point; it only delegates to updateHistory.
     */
    public void setHistory(List<Object> history) {
        updateHistory(history);
    }

    public void setOverLimit(boolean hasReachedLimit, int limit) {
        // The title is reformatted on every call, even when the warning is about to be dismissed.
        // For example, a limit of 50 goes into the string resource as its format argument, and the
        // warning shows only if hasReachedLimit is true.
        mProLimitOverview.setTitle(mProLimitOverview.getContext().getString(R.string.pro_upgrade_prompt_field_title_over_limit, limit));
        if (hasReachedLimit) {
            mProLimitOverview.show();
        } else {
            mProLimitOverview.dismiss();
        }
    }

    /**
     * The binding class wires this to the warning view itself, so any tap on the warning asks for
     * an upgrade.
     */
    @OnClick(R.id.proLimitHistoryOverView)
    public void onClickUpgrade() {
        listener.onUpgradeClick();
    }

    /**
     * Implemented by the owner of this handler. The three item callbacks come from long presses,
     * and the last two come from the empty state and the warning.
     */
    public interface HistoryListener {
        void onNoteClick(NoteModel note);
        void onHerdClick(HerdModel herd);
        void onAggregateClick(NoteAggregate aggregate);
        void onEmptyStateClick();
        void onUpgradeClick();
    }
}
