/*
 * Renders an operation-recording row of the field report for the shared base report holder,
 * reading everything from the OperationRecordingModel item. Compared with the field row, the
 * operation comes from the recording, and the title and unit suffixes come from the recording's
 * input. The total is the recording's work area converted from square metres to hectares. An exact
 * zero shows "--".
 */
package com.welrozo.ui.home.renderers.fields;

import app.recycler.OnItemLongClickListener;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.model.user.AccountPreferences;

import java.util.List;

import units.NumberFormats;
import units.UnitConversions;

class FieldReportRecordingViewHolder extends FieldReportAdapter$BaseViewHolder {

    FieldReportRecordingViewHolder(int layoutId, AccountPreferences accountPreferences, OnItemLongClickListener<NoteModel> listener) {
        super(layoutId, accountPreferences, listener);
    }

    @Override
    List getChildItems() {
        return getRecording().getAssociatedRecordings();
    }

    @Override
    OperationModel getOperationModel() {
        return getRecording().getOperation();
    }

    @Override
    String getRateText() {
        if (getRecording().getRateHa() == 0f) {
            return "--";
        }

        // The unit suffix is taken from the recording's input, not from the operation output as in
        // the field row.
        String outputUnit = getRecording().getInput().getUnitAbbreviation();
        return NumberFormats.formatConverted(getRecording().getRateHa(), preferences.getAreaMeasurementUnits()) + " " + outputUnit;
    }

    @Override
    String getTitleText() {
        if (getChildItems() == null || getChildItems().isEmpty()) {
            return getOperationModel().getNote();
        } else {
            // Example: two associated recordings give the input's name-and-nutrients text followed
            // by " 2x". With none, the operation's note is used instead.
            int inputCount = getChildItems().size();

            if (inputCount > 1) {
                return String.format("%s %dx", getRecording().getInput().getNameAndNutrients(), inputCount);
            } else {
                return getRecording().getInput().getNameAndNutrients();
            }
        }
    }

    @Override
    String getTotalText() {
        if (getRecording().getTotalWorkAreaSqm() == 0f) {
            return "--";
        }

        String outputUnit = getRecording().getInput().getUnitAbbreviation();
        // Example: a work area of 25,000 square metres becomes 2.5 hectares before compact
        // formatting, and the input's unit abbreviation is appended.
        return NumberFormats.formatCompact(UnitConversions.squareMetersToHectares(getRecording().getTotalWorkAreaSqm())) + " " + outputUnit;
    }

    @Override
    boolean isExpanded() {
        return getRecording().isExpanded();
    }

    @Override
    void applyExpandState(boolean expanded) {
        getRecording().setExpanded(expanded);
    }

    OperationRecordingModel getRecording() {
        return (OperationRecordingModel) getItem();
    }
}
