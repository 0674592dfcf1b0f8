/*
 * Supplies the list renderer for note–field associations. NoteModel items use the task row holder
 * and every other item uses the aggregate holder, and both holders share one long-click listener.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import com.welrozo.data.model.note.NoteModel;

import java.util.Arrays;

public class NoteFieldAssociationAdapter extends RendererBuilder<Object>
{
	public NoteFieldAssociationAdapter(OnItemLongClickListener<Object> listener)
	{
		super(
				Arrays.asList(new BaseViewHolder[]{
						new NoteFieldAssociationTodoAdapter$ViewHolder(listener),
						new NoteFieldAssociationTodoAdapter$NoteAggregateViewHolder(listener)
				})
		);
	}

	@Override
	protected Class getPrototypeClass(Object object)
	{
		// Anything that is not a NoteModel falls to the aggregate holder, which casts its item to
		// NoteAggregate, so the list must hold only these two types.
		if (object instanceof NoteModel)
			return NoteFieldAssociationTodoAdapter$ViewHolder.class;
		else
			return NoteFieldAssociationTodoAdapter$NoteAggregateViewHolder.class;
	}
}
