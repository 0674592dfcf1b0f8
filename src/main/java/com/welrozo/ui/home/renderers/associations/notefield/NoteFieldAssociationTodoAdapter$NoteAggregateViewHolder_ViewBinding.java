/*
 * Binds and releases the three views of the aggregate task row. The constructor looks up each view
 * by id in the row's view and assigns it to the holder's field, failing if a view is missing or of
 * another type. unbind clears the fields and can run only once, since a second call throws.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class NoteFieldAssociationTodoAdapter$NoteAggregateViewHolder_ViewBinding implements Unbinder
{
	private NoteFieldAssociationTodoAdapter$NoteAggregateViewHolder target;

	public NoteFieldAssociationTodoAdapter$NoteAggregateViewHolder_ViewBinding(NoteFieldAssociationTodoAdapter$NoteAggregateViewHolder target, View source)
	{
		this.target = target;

		target.mTaskIcn = Utils.findRequiredViewAsType(source, R.id.taskIcn, "field 'mTaskIcn'", ImageView.class);
		target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
		target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
	}

	@Override
	public void unbind()
	{
		NoteFieldAssociationTodoAdapter$NoteAggregateViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields is what makes any later unbind fail the check above.
		this.target = null;

		target.mTaskIcn = null;
		target.tvTaskTitle = null;
		target.tvDueDate = null;
	}
}
