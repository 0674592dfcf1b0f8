/*
 * Row holder that shows one OperationRecordingModel as a single line of text. render asks the
 * model for its field history summary and passes it the label's context and the account
 * preferences given at construction.
 */
package com.welrozo.ui.home.renderers.inputs;

import android.widget.TextView;

import app.recycler.BaseViewHolder;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.model.user.AccountPreferences;

class OperationInputFieldHistoryAdapter$ViewHolder extends BaseViewHolder<OperationRecordingModel> {

    private AccountPreferences preferences;

    @BindView(R.id.inputName)
    TextView mInputName;

    OperationInputFieldHistoryAdapter$ViewHolder(int layoutId, AccountPreferences preferences) {
        super(layoutId);
        this.preferences = preferences;
    }

    @Override
    public void render() {
        // The summary text comes from the model; preferences are passed through unchanged.
        String s = getContent().getFieldHistorySummary(mInputName.getContext(), preferences);
        mInputName.setText(s);
    }
}
