/*
 * Connects the aggregate row's views to its holder: the constructor looks up each view by id in
 * the inflated row and stores it in the matching holder field, and unbind clears those fields
 * again. The holder's render code depends on every field being set here, and unbind works only
 * once per binding.
 */
package com.welrozo.ui.home.renderers.notes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;
import com.welrozo.ui.views.recyclerview.TouchyRecyclerView;

public class NoteDashboardAdapter$ViewHolderAggregate_ViewBinding implements Unbinder {
  private NoteDashboardAdapter$ViewHolderAggregate target;

  public NoteDashboardAdapter$ViewHolderAggregate_ViewBinding(
      NoteDashboardAdapter$ViewHolderAggregate target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the row or the view has the wrong type,
    // naming the field in the message.
    target.mNoteContainer = Utils.findRequiredViewAsType(source, R.id.note_container, "field 'mNoteContainer'", LinearLayout.class);
    target.mClickableNote = Utils.findRequiredView(source, R.id.clickableNote, "field 'mClickableNote'");
    target.mNoteTitle = Utils.findRequiredViewAsType(source, R.id.note_title, "field 'mNoteTitle'", TextView.class);
    target.mActivityLog = Utils.findRequiredViewAsType(source, R.id.activityLog, "field 'mActivityLog'", TextView.class);
    target.mArchivedLayout = Utils.findRequiredView(source, R.id.archivedLayout, "field 'mArchivedLayout'");
    target.mArchived = Utils.findRequiredViewAsType(source, R.id.archived, "field 'mArchived'", TextView.class);
    target.mLayoutSyncFailed = Utils.findRequiredView(source, R.id.layout_sync_failed, "field 'mLayoutSyncFailed'");
    target.mSyncFailedLabel = Utils.findRequiredViewAsType(source, R.id.tv_sync_error_label, "field 'mSyncFailedLabel'", TextView.class);
    target.mTaskIcon = Utils.findRequiredViewAsType(source, R.id.taskIcn, "field 'mTaskIcon'", ImageView.class);
    target.mTaskDueDateLbl = Utils.findRequiredViewAsType(source, R.id.taskDueDateLbl, "field 'mTaskDueDateLbl'", TextView.class);
    target.mFieldsList = Utils.findRequiredViewAsType(source, R.id.fieldsList, "field 'mFieldsList'", TouchyRecyclerView.class);
    target.mCompleteSummary = Utils.findRequiredViewAsType(source, R.id.completeSummary, "field 'mCompleteSummary'", TextView.class);
    target.mCompleteLbl = Utils.findRequiredView(source, R.id.completeLbl, "field 'mCompleteLbl'");
  }

  @Override
  public void unbind() {
    NoteDashboardAdapter$ViewHolderAggregate target = this.target;
    // Reading and clearing target before nulling the fields makes a second unbind fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive the row views without keeping them
    // alive.
    target.mNoteContainer = null;
    target.mClickableNote = null;
    target.mNoteTitle = null;
    target.mActivityLog = null;
    target.mArchivedLayout = null;
    target.mArchived = null;
    target.mLayoutSyncFailed = null;
    target.mSyncFailedLabel = null;
    target.mTaskIcon = null;
    target.mTaskDueDateLbl = null;
    target.mFieldsList = null;
    target.mCompleteSummary = null;
    target.mCompleteLbl = null;
  }
}
