/*
 * Selects the holder for each row of a field report. Operation-field rows and operation-recording
 * rows get their own holders, which share one row layout, and every other object falls through to
 * a header holder. The shorter constructor supplies the default row layout, while the longer one
 * lets a caller pass a different one.
 */
package com.welrozo.ui.home.renderers.fields;

import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.model.user.AccountPreferences;

import java.util.Arrays;

public class FieldReportAdapter extends RendererBuilder<Object> {

    public FieldReportAdapter(AccountPreferences preferences, OnItemLongClickListener<NoteModel> listener) {
        this(R.layout.item_field_report, preferences, listener);
    }

    public FieldReportAdapter(int layoutId, AccountPreferences preferences, OnItemLongClickListener<NoteModel> listener) {
        super(Arrays.asList(
                new FieldReportAdapter$ViewHolderHeader(R.layout.item_field_report_header),
                    new FieldReportFieldViewHolder(layoutId, preferences, listener),
                    new FieldReportRecordingViewHolder(layoutId, preferences, listener)

            ));
    }

    @Override
    protected Class getPrototypeClass(Object o) {
        if (o instanceof OperationFieldModel) {
            return FieldReportFieldViewHolder.class;
        } else if (o instanceof OperationRecordingModel) {
            return FieldReportRecordingViewHolder.class;
        } else {
            return FieldReportAdapter$ViewHolderHeader.class;
        }
    }
}
