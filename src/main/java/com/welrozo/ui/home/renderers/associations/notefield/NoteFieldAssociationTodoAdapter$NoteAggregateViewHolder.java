/*
 * Renders a NoteAggregate as a task row with a fixed task icon, the note text as title and a
 * due-date label, and reports a tap on the row to the long-click listener. render() binds the
 * three views in turn and then attaches the click handler. The view fields are assigned by the
 * matching ViewBinding class.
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
import com.welrozo.data.model.note.aggregate.NoteAggregate;

import java.util.Date;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import app.util.DateUtils;

class NoteFieldAssociationTodoAdapter$NoteAggregateViewHolder extends BaseViewHolder<Object>
{
	@BindView(R.id.taskIcn)
	ImageView mTaskIcn;
	@BindView(R.id.tv_task_title)
	TextView tvTaskTitle;
	@BindView(R.id.tv_due_date)
	TextView tvDueDate;

	private OnItemLongClickListener<Object> listener;

	NoteFieldAssociationTodoAdapter$NoteAggregateViewHolder(OnItemLongClickListener<Object> listener)
	{
		super(R.layout.item_association_note_field_todo);
		this.listener = listener;
	}

	/**
	 * Uses "dd MMM" when DateUtils.isSameYear returns true, and appends " yyyy" otherwise.
	 */
	private String formatDueDate(long dateMs)
	{
		boolean sameYear = DateUtils.isSameYear(dateMs);
		DateTimeFormatter dtf = DateTimeFormat.forPattern("dd MMM" + (sameYear ? "" : " yyyy"));
		return dtf.print(dateMs);
	}

	private void onItemClick(View v)
	{
		// A tap, not a long press, is reported through onItemLongClick, and with no listener the
		// tap is ignored.
		if (listener != null)
			listener.onItemLongClick((NoteAggregate) getItem());
	}

	private void bindIcon()
	{
		mTaskIcn.setImageResource(R.drawable.ic_action_task);
	}

	private void bindDueDate()
	{
		Long due = ((NoteAggregate)getItem()).getDueDate();
		// A null due date clears the label, so it does not keep text from an earlier bind.
		if (due == null)
			tvDueDate.setText("");
		else
		{
			Context context = getItemView().getContext();
			// Counts days from now to the due time. A due date 3 days ahead gives 3 and the future
			// plural with 3, one 10 days ahead gives the formatted date, and one 2 days ago gives
			// -2 and the past plural with 2.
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
		tvTaskTitle.setText(((NoteAggregate)getItem()).getNote());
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
