/*
 * Binds and releases the three views of the note task row. The constructor finds each required
 * view by id and assigns it to the holder, failing on a missing or wrongly typed view, and unbind
 * nulls the fields again.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.R;

public class NoteFieldAssociationTodoAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private NoteFieldAssociationTodoAdapter$ViewHolder target;

	public NoteFieldAssociationTodoAdapter$ViewHolder_ViewBinding(NoteFieldAssociationTodoAdapter$ViewHolder target, View source)
	{
		this.target = target;

		target.mTaskIcn = Utils.findRequiredViewAsType(source, R.id.taskIcn, "field 'mTaskIcn'", ImageView.class);
		target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
		target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tvDueDate'", TextView.class);
	}

	@Override
	public void unbind()
	{
		NoteFieldAssociationTodoAdapter$ViewHolder target = this.target;
		// A second unbind throws here because the target was already set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTaskIcn = null;
		target.tvTaskTitle = null;
		target.tvDueDate = null;
	}
}
