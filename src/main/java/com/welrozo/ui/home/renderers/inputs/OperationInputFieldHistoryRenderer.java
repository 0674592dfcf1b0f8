/*
 * Supplies the recycler renderer for operation recording models in the field-history list. It
 * holds one view holder prototype, built from the field-history item layout with the given account
 * preferences, and maps every model to that same holder class.
 */
package com.welrozo.ui.home.renderers.inputs;

import app.recycler.BaseViewHolder;
import app.recycler.RendererBuilder;

import com.welrozo.R;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.model.user.AccountPreferences;

import java.util.Arrays;

public class OperationInputFieldHistoryRenderer extends RendererBuilder<OperationRecordingModel> {
  public OperationInputFieldHistoryRenderer(AccountPreferences account) {
    super(Arrays.asList(new BaseViewHolder[]{
        new OperationInputFieldHistoryAdapter$ViewHolder(R.layout.item_operation_input_field_history, account)
    }));
  }

  @Override
  protected Class getPrototypeClass(OperationRecordingModel model) {
    return OperationInputFieldHistoryAdapter$ViewHolder.class;
  }
}
