/*
 * Renders a NoteModel as a task row with an icon chosen by whether the note is an operation, the
 * note text as title and a due-date label. A tap on the row is reported to the long-click
 * listener. render() binds the icon, title and due date, then sets the click handler, and the view
 * fields are assigned by the matching ViewBinding class.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.note.NoteModel;

import java.util.Date;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import app.util.DateUtils;

class NoteFieldAssociationTodoAdapter$ViewHolder extends BaseViewHolder<Object>
{
	@BindView(R.id.taskIcn)
	ImageView mTaskIcn;
	@BindView(R.id.tv_task_title)
	TextView tvTaskTitle;
	@BindView(R.id.tv_due_date)
	TextView tvDueDate;

	private OnItemLongClickListener<Object> listener;

	NoteFieldAssociationTodoAdapter$ViewHolder(OnItemLongClickListener<Object> listener)
	{
		super(R.layout.item_association_note_field_todo);
		this.listener = listener;
	}

	/**
	 * Appends the year only when DateUtils.isSameYear returns false, giving "dd MMM yyyy" in that
	 * case.
	 */
	private String formatDueDate(long dateMs)
	{
		boolean sameYear = DateUtils.isSameYear(dateMs);
		DateTimeFormatter dtf = DateTimeFormat.forPattern("dd MMM" + (sameYear ? "" : " yyyy"));
		return dtf.print(dateMs);
	}

	private void onItemClick(View v)
	{
		if (listener != null)
			listener.onItemLongClick(getItem());
	}

	private void bindIcon()
	{
		// Operations get the field-operation icon and other notes the task icon. The icon is set
		// on every render, so the previous item's icon is always replaced.
		mTaskIcn.setImageResource(((NoteModel)getItem()).isOperation() ? R.drawable.ic_field_operation : R.drawable.ic_action_task);
	}

	private void bindDueDate()
	{
		Long due = ((NoteModel)getItem()).getDueDate();
		if (due == null)
			tvDueDate.setText("");
		else
		{
			Context context = getItemView().getContext();
			// The cast to int drops any fraction. A due time 5 days ahead gives the future plural
			// with 5, while 7 or more days ahead switches to the formatted date.
			int daysDaff = (int) DateUtils.daysBetween(new Date().getTime(), due);
			// a week or more ahead shows the date instead of a day count
			boolean useDate = daysDaff >= 7;
			String date;

			if (daysDaff == 0)
				date = context.getString(R.string.create_task_today);
			else if (daysDaff < 0)
				date = useDate ?
						formatDueDate(due) :
						context.getResources().getQuantityString(R.plurals.create_task_due_past_plural, Math.abs(daysDaff), Math.abs(daysDaff));
			else
				date = useDate ?
						formatDueDate(due) :
						context.getResources().getQuantityString(R.plurals.create_task_due_future_plural, daysDaff, daysDaff);
			
			tvDueDate.setText(context.getString(R.string.create_task_due, date));
		}
	}

	private void bindTitle()
	{
		tvTaskTitle.setText(((NoteModel)getItem()).getNote());
	}

	@Override
	public void render()
	{
		bindIcon();
		bindTitle();
		bindDueDate();
		getItemView().setOnClickListener(this::onItemClick);
	}
}
