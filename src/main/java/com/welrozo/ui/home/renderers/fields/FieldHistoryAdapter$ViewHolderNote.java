/*
 * Renders one note or operation row in a field's history list, on top of BaseHistoryViewHolder.
 * onCreate builds a nested list of operation inputs once per holder. Each render then refills the
 * icon, the title and that nested list from the current item, hides the delete and move controls,
 * and wires clicks on both the row and its card to the listener. One test, task or operation,
 * picks the icon, the action label and which user (completer or creator) the base class shows. The
 * item must be a NoteModel, and an OperationModel whenever isOperation() is true, because both are
 * cast without checks.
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
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.ui.home.renderers.BaseHistoryViewHolder;
import com.welrozo.ui.home.renderers.inputs.OperationInputFieldHistoryRenderer;

public class FieldHistoryAdapter$ViewHolderNote extends BaseHistoryViewHolder {

    /**
     * Receives the card taps and also supplies the selected index and the timestamps the base
     * class asks for; only the tap path checks it for null.
     */
    private BaseHistoryViewHolder.HistoryListener<Object> clickListener;
    private AccountPreferences preferences;
    /**
     * Created in onCreate, so render must not run before onCreate has run for this holder.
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

    public FieldHistoryAdapter$ViewHolderNote(int layoutId, BaseHistoryViewHolder.HistoryListener<Object> clickListener, AccountPreferences preferences) {
        super(layoutId);
        this.clickListener = clickListener;
        this.preferences = preferences;
    }

    /**
     * A plain tap is forwarded as onItemLongClick with the current note; with a null listener a
     * tap does nothing.
     */
    private void onCardClicked(View view) {
        if (clickListener != null) {
            clickListener.onItemLongClick(getNoteModel());
        }
    }

    /**
     * Shows the nested list only for operations that have associated inputs; the adapter is
     * cleared before adding so a recycled holder does not keep the previous row's inputs.
     */
    private void bindInputs() {
        if (getNoteModel().isOperation()) {
            OperationModel operation = (OperationModel) getNoteModel();

            mInputsList.setVisibility(operation.hasAssociatedInputs() ? View.VISIBLE : View.GONE);

            if (operation.hasAssociatedInputs()) {
                inputsAdapter.clearItems();
                inputsAdapter.addItems(operation.getAssociatedInputs());
                inputsAdapter.notifyDataSetChanged();
            }
        } else {
            mInputsList.setVisibility(View.GONE);
        }
    }

    /**
     * Tasks and operations get a tinted icon; plain notes get the note icon with the filter
     * cleared, which matters because a recycled holder may still carry the tint from an earlier
     * task row.
     */
    private void bindIconAndTitle() {
        if (getNoteModel().getTask() || getNoteModel().isOperation()) {
            mIconLbl.setImageResource(getNoteModel().isOperation() ? R.drawable.ic_field_operation : R.drawable.ic_action_task);
            mIconLbl.setColorFilter(ContextCompat.getColor(getView().getContext(), R.color.note_author));
        } else {
            mIconLbl.setImageResource(R.drawable.ic_activity_note);
            mIconLbl.clearColorFilter();
        }

        mTitleLbl.setText(getNoteModel().getNote());
    }

    /**
     * Input rows are drawn by OperationInputFieldHistoryRenderer, which is given the account
     * preferences.
     */
    private void setupInputsList(Context context) {
        inputsAdapter = new MultiTypeAdapter(context, new OperationInputFieldHistoryRenderer(preferences));

        mInputsList.setLayoutManager(new LinearLayoutManager(context));
        mInputsList.setAdapter(inputsAdapter);
    }

    @Override
    public void onCreate(Object data, LayoutInflater inflater, ViewGroup menuView) {
        super.onCreate(data, inflater, menuView);

        // Runs after super.onCreate so the holder's view exists and its context can be used.
        setupInputsList(getView().getContext());
    }

    @Override
    public void render() {
        super.render();
        bindIconAndTitle();
        bindInputs();

        hideDeleteMove();

        // Listeners are set again on each render; the lambda reads the current item at tap time,
        // so it follows whatever item the holder was last bound to.
        View.OnClickListener onClickListener = view -> onCardClicked(view);
        getView().setOnClickListener(onClickListener);
        mCardView.setOnClickListener(onClickListener);
    }

    @Override
    protected int getActionType() {
        // A task or an operation, for example a completed operation, gets the complete label; a
        // plain note gets the create label.
        return getNoteModel().getTask() || getNoteModel().isOperation() ? R.string.field_details_history_action_complete : R.string.note_list_type_create;
    }

    @Override
    protected UserModel getUser() {
        return getNoteModel().getTask() || getNoteModel().isOperation() ? getNoteModel().getCompletedByUser() : getNoteModel().getCreatedByUser();
    }


    @Override
    protected int getItemCount() {
        // Returns the listener's selected index rather than a count of items in this holder.
        return clickListener.getSelectedIndex();
    }

    @Override
    protected Long getDate() {
        return getNoteModel().getHistoryDate();
    }

    @Override
    protected Long getDateAt(int position) {
        // Looks up the timestamp through the listener by this holder's own adapter position.
        return clickListener.getTimestamp(getItemPosition());
    }

    @Override
    protected boolean isPending() {
        // Any server state other than 0 counts as pending; a null state throws on intValue().
        return getNoteModel().getServerState().intValue() != 0;
    }

    /**
     * Unchecked cast of the bound item; an item that is not a NoteModel throws ClassCastException
     * here.
     */
    protected NoteModel getNoteModel() {
        return (NoteModel) getItem();
    }
}
