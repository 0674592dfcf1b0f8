/*
 * Renders an operation-field row of the field report by supplying text and expand state to the
 * shared base report holder. The item is cast to OperationFieldModel, its note is read as the
 * OperationModel, and its associated recordings act as child items. Title, rate and total come
 * from the operation output and the yield values, with "--" shown when a value is exactly zero.
 */
package com.welrozo.ui.home.renderers.fields;

import app.recycler.OnItemLongClickListener;

import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.user.AccountPreferences;

import java.util.List;

import units.NumberFormats;

class FieldReportFieldViewHolder extends FieldReportAdapter$BaseViewHolder {

    FieldReportFieldViewHolder(int layoutId, AccountPreferences accountPreferences, OnItemLongClickListener<NoteModel> listener) {
        super(layoutId, accountPreferences, listener);
    }

    @Override
    List getChildItems() {
        return getField().getAssociatedRecordings();
    }

    @Override
    OperationModel getOperationModel() {
        // This cast requires the field's note to be an OperationModel; any other note type throws
        // a ClassCastException here.
        return (OperationModel) getField().getNote();
    }

    @Override
    String getRateText() {
        if (getField().getYieldRateHa() == 0f) {
            return "--";
        }

        String outputUnit = getOperationModel().getOperationOutput().getUnitAbbreviation();
        // The per-hectare yield is converted into the user's area units before formatting, and the
        // output unit abbreviation is appended after a space.
        return NumberFormats.formatConverted(getField().getYieldRateHa(), preferences.getAreaMeasurementUnits()) + " " + outputUnit;
    }

    @Override
    String getTitleText() {
        if (getChildItems() == null || getChildItems().isEmpty()) {
            return getOperationModel().getNote();
        } else {
            // Example: three associated recordings for an output named Wheat give "Wheat 3x", and
            // one recording gives "Wheat". With no recordings the title falls back to the
            // operation's note text.
            int inputCount = getChildItems().size();

            if (inputCount > 1) {
                return String.format("%s %dx", getOperationModel().getOperationOutput().getName(), inputCount);
            } else {
                return getOperationModel().getOperationOutput().getName();
            }
        }
    }

    @Override
    String getTotalText() {
        if (getField().getYieldTotal() == 0f) {
            return "--";
        }

        String outputUnit = getOperationModel().getOperationOutput().getUnitAbbreviation();
        // The total is formatted compactly with no area conversion, unlike the rate above.
        return NumberFormats.formatCompact(getField().getYieldTotal()) + " " + outputUnit;
    }

    @Override
    boolean isExpanded() {
        return getField().isExpanded();
    }

    @Override
    void applyExpandState(boolean expanded) {
        getField().setExpanded(expanded);
    }

    OperationFieldModel getField() {
        return (OperationFieldModel) getItem();
    }
}
