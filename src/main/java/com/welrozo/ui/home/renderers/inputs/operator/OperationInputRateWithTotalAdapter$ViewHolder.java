/*
 * Abstract holder base for operator rate rows; its constructor passes layout id 0 to the base
 * holder.
 */
package com.welrozo.ui.home.renderers.inputs.operator;

import app.recycler.BaseViewHolder;

import com.welrozo.data.model.note.operation.OperationRecordingModel;

abstract class OperationInputRateWithTotalAdapter$ViewHolder extends BaseViewHolder<OperationRecordingModel> {

  protected OperationInputRateWithTotalAdapter$ViewHolder() {
    super(0);
  }
}
