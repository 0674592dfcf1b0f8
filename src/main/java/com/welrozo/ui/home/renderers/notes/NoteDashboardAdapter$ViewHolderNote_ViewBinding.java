/*
 * Connects the note row's views to its holder: the constructor finds each view by id in the
 * inflated row and stores it in the matching field, and unbind nulls those fields again. Render
 * code in the holder needs all of them set, and a binding can be unbound only once.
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

public class NoteDashboardAdapter$ViewHolderNote_ViewBinding implements Unbinder {
  private NoteDashboardAdapter$ViewHolderNote target;

  public NoteDashboardAdapter$ViewHolderNote_ViewBinding(NoteDashboardAdapter$ViewHolderNote target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the requested
    // type, naming the field.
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
    NoteDashboardAdapter$ViewHolderNote target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references stops the holder from keeping the row's views alive after unbinding.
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
