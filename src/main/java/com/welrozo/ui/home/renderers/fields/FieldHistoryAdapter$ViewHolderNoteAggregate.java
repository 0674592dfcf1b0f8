/*
 * Renders a NoteAggregate row in the field history list, using the same views as the single-note
 * holder. Only the task flag picks the icon, the action label and the user shown. The nested input
 * list is still created in onCreate but is hidden on every render. Taps on the row or its card are
 * passed to the listener with the aggregate.
 */
package com.welrozo.ui.home.renderers.fields;

import app.recycler.MultiTypeAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder;
import com.welrozo.ui.home.renderers.inputs.OperationInputFieldHistoryRenderer;

public class FieldHistoryAdapter$ViewHolderNoteAggregate extends BaseHistoryViewHolder {

    /**
     * Handles taps and supplies the selected index and the timestamps; only the tap path checks it
     * for null.
     */
    private BaseHistoryViewHolder.HistoryListener<Object> clickListener;
    private AccountPreferences preferences;
    /**
     * Built in onCreate so that the layout's input list has an adapter attached.
     */
    private MultiTypeAdapter inputsAdapter;

    @BindView(R.id.iv_icon)
    ImageView mIconLbl;

    @BindView(R.id.tv_task_title)
    TextView mTitleLbl;

    @BindView(R.id.card_layout)
    View mCardView;

    @BindView(R.id.inputsList)
    RecyclerView mInputsList;

    public FieldHistoryAdapter$ViewHolderNoteAggregate(int layoutId, BaseHistoryViewHolder.HistoryListener<Object> clickListener, AccountPreferences preferences) {
        super(layoutId);
        this.clickListener = clickListener;
        this.preferences = preferences;
    }

    /**
     * A tap is forwarded as onItemLongClick with the current aggregate; nothing happens with a
     * null listener.
     */
    private void onCardClicked(View view) {
        if (clickListener != null) {
            clickListener.onItemLongClick(getAggregate());
        }
    }

    /**
     * Aggregates never show inputs, so the list is hidden on each render, including when a
     * recycled view had it visible.
     */
    private void hideInputs() {
        mInputsList.setVisibility(View.GONE);
    }

    /**
     * Clearing the filter for non-tasks removes a tint left by a task row that this holder showed
     * earlier.
     */
    private void bindIconAndTitle() {
        if (getAggregate().getTask()) {
            mIconLbl.setImageResource(R.drawable.ic_action_task);
            mIconLbl.setColorFilter(ContextCompat.getColor(getView().getContext(), R.color.note_author));
        } else {
            mIconLbl.setImageResource(R.drawable.ic_activity_note);
            mIconLbl.clearColorFilter();
        }

        mTitleLbl.setText(getAggregate().getNote());
    }

    private void setupInputsList(Context context) {
        inputsAdapter = new MultiTypeAdapter(context, new OperationInputFieldHistoryRenderer(preferences));

        mInputsList.setLayoutManager(new LinearLayoutManager(context));
        mInputsList.setAdapter(inputsAdapter);
    }

    @Override
    public void onCreate(Object data, LayoutInflater inflater, ViewGroup menuView) {
        super.onCreate(data, inflater, menuView);

        // Must follow super.onCreate, which provides the view whose context is used.
        setupInputsList(getView().getContext());
    }

    @Override
    public void render() {
        super.render();
        bindIconAndTitle();
        hideInputs();

        hideDeleteMove();

        // The lambda reads the current aggregate at tap time, so setting it on each render keeps
        // taps tied to the bound item.
        View.OnClickListener onClickListener = view -> onCardClicked(view);
        getView().setOnClickListener(onClickListener);
        mCardView.setOnClickListener(onClickListener);
    }

    @Override
    protected int getActionType() {
        // Task aggregates use the complete label; all others use the create label.
        return getAggregate().getTask() ? R.string.field_details_history_action_complete : R.string.note_list_type_create;
    }

    @Override
    protected UserModel getUser() {
        // Shows the user who completed it for tasks, and the creator otherwise.
        return getAggregate().getTask() ? getAggregate().getCompletedByUser() : getAggregate().getCreatedByUser();
    }

    @Override
    protected int getItemCount() {
        return clickListener.getSelectedIndex();
    }

    @Override
    protected Long getDate() {
        return getAggregate().getHistoryDate();
    }

    @Override
    protected Long getDateAt(int position) {
        // The timestamp is fetched through the listener by this holder's adapter position.
        return clickListener.getTimestamp(getItemPosition());
    }

    @Override
    protected boolean isPending() {
        // A non-zero server state means pending; a null state throws.
        return getAggregate().getServerState().intValue() != 0;
    }

    /**
     * Unchecked cast; any other item type throws ClassCastException.
     */
    protected NoteAggregate getAggregate() {
        return (NoteAggregate) getItem();
    }
}
