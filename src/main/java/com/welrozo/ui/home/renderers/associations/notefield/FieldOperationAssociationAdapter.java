/*
 * Supplies the list renderer for field-operation associations. It registers two row prototypes, a
 * per-field row and a total-area row, and maps each list item to one of them. A FieldListItem with
 * no wrapped item becomes the total row.
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;
import app.list.FieldListItem;

import com.welrozo.R;
import com.welrozo.data.model.user.AccountPreferences;

import java.util.Arrays;

public class FieldOperationAssociationAdapter extends RendererBuilder<Object>
{
	public FieldOperationAssociationAdapter(OnItemLongClickListener<Object> listener, AccountPreferences prefs)
	{
		// Delegates to the full constructor with skipCheckApplications set to false.
		this(listener, prefs, false);
	}

	public FieldOperationAssociationAdapter(OnItemLongClickListener<Object> listener, AccountPreferences prefs, boolean skipCheckApplications)
	{
		super(
		Arrays.asList(new BaseViewHolder[]{
			new FieldOperationAssociationAdapter$ViewHolderField(R.layout.item_association_field_operation, listener, false, skipCheckApplications, prefs),
			new FieldOperationAssociationAdapter$ViewHolderTotal(R.layout.item_total_area_table, prefs)
		})
		);
	}

	@Override
	protected Class getPrototypeClass(Object object)
	{
		if (object instanceof FieldListItem)
		{
			if (((FieldListItem) object).getItem() == null)
				return FieldOperationAssociationAdapter$ViewHolderTotal.class;
			else
				return FieldOperationAssociationAdapter$ViewHolderField.class;
		}
		// Objects that are not FieldListItem get no prototype class, and this null is handed back
		// to RendererBuilder as it is.
		return null;
	}
}
