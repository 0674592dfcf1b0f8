/*
 * Runs a field's to-do panel, which holds a list of note rows, a progress view, an empty state and
 * an over-limit upgrade warning. The constructor binds the views and then builds the list adapter
 * and the empty-state click, both of which need the bound views. setItems replaces every row,
 * shows the empty state only for an empty list and always hides progress. Taps on rows, the empty
 * state and the warning are routed to the callback.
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
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.ui.home.renderers.associations.notefield.NoteFieldAssociationAdapter;
import com.welrozo.ui.views.WarningView;

import app.recycler.MultiTypeAdapter;

import java.util.List;

public class FieldTodoPanelHandler {

  private final FieldTodoCallback callback;

  @BindView(R.id.todoList)
  RecyclerView mRecyclerView;

  @BindView(R.id.todoProgress)
  View mProgressView;

  @BindView(R.id.emptyStateTodo)
  View mEmptyState;

  @BindView(R.id.proLimitTodoOverView)
  WarningView mProLimitOverview;

  private MultiTypeAdapter adapter;

  public FieldTodoPanelHandler(View view, FieldTodoCallback callback) {
    this.callback = callback;

    ButterKnife.bind(this, view);
    setupRecycler(view.getContext());
    setupEmptyClick();
  }

  public View getRecyclerView() {
    return mRecyclerView;
  }

  public void setItems(List<Object> items) {
    updateList(items);
  }

  /**
   * The title is set with maxNotes even when the warning is being dismissed, so it is already
   * current the next time the warning is shown.
   */
  public void setProLimitState(boolean over, int maxNotes) {
    mProLimitOverview.setTitle(mProLimitOverview.getContext()
        .getString(R.string.pro_upgrade_prompt_field_title_over_limit, maxNotes));

    if (over) mProLimitOverview.show();
    else mProLimitOverview.dismiss();
  }

  @OnClick(R.id.proLimitTodoOverView)
  public void onClickUpgrade() {
    callback.onUpgradeClicked();
  }

  private void updateList(List<Object> items) {
    adapter.clearItems();
    adapter.addItems(items);
    adapter.notifyDataSetChanged();

    // The progress view is hidden on every update, including an empty one.
    mEmptyState.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    mProgressView.setVisibility(View.GONE);
  }

  private void setupEmptyClick() {
    mEmptyState.setOnClickListener(this::onEmptyStateClick);
  }

  private void setupRecycler(Context context) {
    NoteFieldAssociationAdapter associationAdapter = new NoteFieldAssociationAdapter(this::onItemClick);
    adapter = new MultiTypeAdapter<>(context, associationAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    mRecyclerView.setAdapter(adapter);
  }

  private void onEmptyStateClick(View view) {
    this.callback.onEmptyStateClicked();
  }

  /**
   * Rows that are neither a NoteModel nor a NoteAggregate are ignored on tap.
   */
  private void onItemClick(Object object) {
    if (object instanceof NoteModel) {
      this.callback.onNoteSelected((NoteModel) object);
    } else if (object instanceof NoteAggregate) {
      this.callback.onAggregateSelected((NoteAggregate) object);
    }
  }

  public interface FieldTodoCallback {
    void onEmptyStateClicked();

    void onUpgradeClicked();

    void onNoteSelected(NoteModel note);

    void onAggregateSelected(NoteAggregate aggregate);
  }
}
