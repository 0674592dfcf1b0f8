/*
 * Renders a table of fields for an operation on a note. Each field row shows the field's work
 * area, yield rate per area unit and yield total, and non-edit tables can also show a totals row.
 * RateAdapter picks the row type for each item in getPrototypeClass. EditViewHolder reuses
 * ViewHolder.render but overrides its bind steps so the numbers appear in editable fields. In edit
 * rows, three text watchers turn typed input into new values on the shared OperationFieldModel
 * association. After each change they redraw the dependent field and notify the ItemListener.
 * Numbers that are zero, or that cannot be formatted by formatRate, show as "--".
 */
package com.welrozo.ui.home.renderers.associations.notefield;

import app.list.FieldListItem;
import app.recycler.BaseViewHolder;
import app.recycler.OnItemLongClickListener;
import app.recycler.RendererBuilder;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.note.operation.OperationFieldModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.ui.home.onemap.fields.view.NoFieldUsageModel;
import com.welrozo.ui.home.renderers.fields.FieldListItemContainer;
import com.welrozo.ui.home.renderers.fields.OperationFieldListItemContainer;

import java.util.Arrays;

import units.MeasurementFormatter;
import units.NumberFormats;
import units.UnitConversions;

import timber.log.Timber;

import app.util.AppUtils;
import app.util.ColorUtils;

public class FieldOperationAssociationOutputRateAdapter {

    /**
     * Log tag used only by formatRateOrDash when formatting fails.
     */
    private static final String FIELD_OPERATION_OUTPUT_RATE_ADAPTER_TAG = "FieldOperationOutputRateAdapter";
    /**
     * Shown in place of a number when a value is zero, has no output, or cannot be formatted.
     */
    private static final String NULL_OUTPUT_DISPLAY = "--";

    /**
     * Infinite values and a NumberFormatException from the formatter both fall through to the
     * dash. Callers pass primitive floats that autobox, so rate is non-null in the shown calls.
     */
    private static String formatRateOrDash(Float rate) {
        try {
            if  (!rate.isInfinite()) {
                return NumberFormats.formatWithContext(rate, NumberFormats.getFourDigits());
            }
        } catch (NumberFormatException ex) {
            Timber.tag(FIELD_OPERATION_OUTPUT_RATE_ADAPTER_TAG).e(ex);
        }
        return NULL_OUTPUT_DISPLAY;
    }

    /**
     * Shared formatting entry point for the nested holders.
     */
    static String formatRate(Float rate) {
        return formatRateOrDash(rate);
    }

    /**
     * Totals row shown when the list item has no underlying field. It reads the unit through the
     * adapter, so an operation swapped in with setOperation shows up on the next render.
     */
    static class ViewHolderTotal extends BaseViewHolder<Object> {
        @BindView(R.id.fieldSize) TextView mTotalRate;
        @BindView(R.id.workArea) TextView mTotal;
        private AccountPreferences preferences;
        private RateAdapter adapter;

        public ViewHolderTotal(int layout, AccountPreferences preferences, RateAdapter adapter) {
            super(layout);
            this.preferences = preferences;
            this.adapter = adapter;
        }

        /**
         * Null means no unit, which the bind methods treat as "show the number without a suffix".
         */
        private String getUnitAbbreviation() {
            if (adapter.operation == null || adapter.operation.getOperationOutput() == null) {
                return null;
            }
            return adapter.operation.getOperationOutput().getUnitAbbreviation();
        }

        /**
         * Writes the item's work area into mTotal. With unit "t" and a work area of 12.5, the text
         * is the formatted 12.5, a space, then "t". A work area of exactly 0 shows the dash
         * whether or not a unit exists.
         */
        private void bindWorkArea() {
            String unitAbbreviation = getUnitAbbreviation();
            // The totals row's item must be an OperationFieldListItemContainer, or this cast
            // throws ClassCastException.
            float workAreaSqm = ((OperationFieldListItemContainer) getItem()).getWorkAreaSqm();
            if (unitAbbreviation != null && workAreaSqm != 0.0f) {
                mTotal.setText(formatRate(workAreaSqm) + " " + unitAbbreviation);
            } else if (workAreaSqm != 0.0f) {
                mTotal.setText(formatRate(workAreaSqm));
            } else {
                mTotal.setText(NULL_OUTPUT_DISPLAY);
            }
        }

        /**
         * Writes into mTotalRate: the item's shapeSizeSqm is scaled by 10000 and converted with
         * the user's area units. Only the converted value is tested against zero before choosing
         * between the number with a unit, the bare number and the dash.
         */
        private void bindTotalRate() {
            String unitAbbreviation = getUnitAbbreviation();
            float fieldSize = ((OperationFieldListItemContainer) getItem()).shapeSizeSqm;
            fieldSize = UnitConversions.convertPreferredAreaToHectares(fieldSize * 10000.0f, preferences.getAreaMeasurementUnits());
            if (unitAbbreviation != null && fieldSize != 0.0f) {
                mTotalRate.setText(formatRate(fieldSize) + " " + unitAbbreviation);
            } else if (fieldSize != 0.0f) {
                mTotalRate.setText(formatRate(fieldSize));
            } else {
                mTotalRate.setText(NULL_OUTPUT_DISPLAY);
            }
        }

        @Override
        public void render() {
            bindTotalRate();
            bindWorkArea();
        }
    }

    /**
     * Read-only field row. The tick, summary, icon and content panel can be null, because the
     * binding looks them up optionally, so render checks each one before use.
     */
    static class ViewHolder extends BaseViewHolder<Object> {

        @BindView(R.id.fieldName) TextView mFieldName;
        @BindView(R.id.workAreaField) TextView mWorkAreaField;
        @BindView(R.id.rateField) TextView mRateField;
        @BindView(R.id.totalField) TextView mTotalField;
        @BindView(R.id.contentPanel) View mContentPanel;
        @BindView(R.id.iv_field_usage_icon) ImageView mUsageView;
        @BindView(R.id.completeTick) CheckBox mCompleteTick;
        @BindView(R.id.completeSummary) TextView mCompleteSummary;

        @BindColor(R.color.checkbox_color) ColorStateList mCheckboxColor;
        protected AccountPreferences preferences;
        private OnItemLongClickListener<Object> listener;
        /**
         * Decides whether the completion tick is bound or hidden.
         */
        private boolean completable;
        private OperationModel model;
        protected int position;

        /**
         * model may be null; getUnitAbbreviation then falls back to an empty suffix.
         */
        ViewHolder(int layout, AccountPreferences preferences, OnItemLongClickListener<Object> listener, boolean completable, OperationModel model, int position) {
            super(layout);
            this.preferences = preferences;
            this.listener = listener;
            this.completable = completable;
            this.model = model;
            this.position = position;
        }

        /**
         * Substitutes a NoFieldUsageModel when the item has no usage, so applyUsageColor always
         * has an object to read a colour from. The item must be a FieldListItemContainer.
         */
        private FieldUsageModel getFieldUsage () {
            FieldUsageModel fieldUsage = ((FieldListItemContainer) getItem()).fieldUsage;
            if (fieldUsage == null) {
                fieldUsage = new NoFieldUsageModel();
            }
            return fieldUsage;
        }

        /**
         * Returns an empty string rather than null, so the concatenation in bindRate and bindTotal
         * appends nothing. The unit is appended with no space, unlike ViewHolderTotal.
         */
        private String getUnitAbbreviation() {
            if (model != null && model.getOperationOutput() != null) {
                return model.getOperationOutput().getUnitAbbreviation();
            }
            return "";
        }

        /**
         * A plain click on the content panel is forwarded as onItemLongClick with the row's item.
         * With no listener it does nothing.
         */
        private void onItemClick(View view) {
            if (listener != null) {
                listener.onItemLongClick(getItem());
            }
        }


        /**
         * Rows whose layout has no usage icon skip colouring entirely.
         */
        private void applyUsageColor() {
            if (mUsageView != null) {
                FieldUsageModel fieldUsage = getFieldUsage();
                int color = ColorUtils.parseColorOrGray(fieldUsage.getColour());
                mUsageView.setBackgroundColor(color);
            }
        }

        @Override
        public void render() {
            applyUsageColor();
            bindWorkArea();
            bindRate();
            bindTotal();

            if (mCompleteTick != null && completable) {
                // The listener is cast to ItemListener here. A completable row with a tick must
                // therefore be given an ItemListener or null; any other listener type throws
                // ClassCastException.
                FieldOperationAssociationAdapter$ViewHolderField.bindCompletion(mCompleteTick, mCompleteSummary, getItemContainer(), (ItemListener)listener, preferences);
            }
            if (mCompleteTick != null && !completable) {
                // Non-completable rows hide the tick, and the layout space it used, instead of
                // showing it unchecked.
                mCompleteTick.setVisibility(View.GONE);
            }
            if (mContentPanel != null) {
                // Setting the listener on every render replaces the previous one, so rebinding a
                // holder does not stack click handlers.
                mContentPanel.setOnClickListener(this::onItemClick);
            }

        }

        protected OperationFieldModel getAssociation() {
            return getItemContainer().getAssociation();
        }

        protected OperationFieldListItemContainer getItemContainer() {
            // Every field row's item must be an OperationFieldListItemContainer; getAssociation
            // and the bind methods all go through this cast.
            return (OperationFieldListItemContainer) getItem();
        }

        protected void bindWorkArea() {
            mFieldName.setText(getItemContainer().getItem().getDisplayName());
            // The area is formatted together with its unit name using the user's area units.
            String areaFormatted = MeasurementFormatter.formatAreaWithUnit(getAssociation().getAreaSQM(), mWorkAreaField.getContext(), preferences.getAreaMeasurementUnits());
            mWorkAreaField.setText(areaFormatted);
        }

        protected void bindRate() {
            // The stored per-hectare rate is converted to the user's area units before display. A
            // converted rate of exactly 0 shows the dash.
            float rate = UnitConversions.convertPreferredAreaToHectares(getAssociation().getYieldRateHa(), preferences.getAreaMeasurementUnits());
            if (rate != 0.0f) {
                mRateField.setText(formatRate(rate) + getUnitAbbreviation());
            } else {
                mRateField.setText(NULL_OUTPUT_DISPLAY);
            }
        }

        protected void bindTotal() {
            float total = getAssociation().getYieldTotal();
            if (total != 0.0f) {
                // The total is formatted directly with four digits rather than through formatRate.
                mTotalField.setText(NumberFormats.formatWithContext(total, NumberFormats.getFourDigits()) + getUnitAbbreviation());
            } else {
                mTotalField.setText(NULL_OUTPUT_DISPLAY);
            }
        }
    }

    /**
     * Editable field row. It passes null for the listener and model to the parent, so the
     * inherited click forwarding does nothing. All edit and delete callbacks go through listener2
     * instead. Its bind overrides write raw numbers into the text fields so the user can edit
     * them.
     */
    static class EditViewHolder extends ViewHolder {
        @BindView(R.id.workAreaUnit) TextView mWorkAreaUnit;
        @BindView(R.id.workAreaLbl) TextView mWorkAreaLbl;
        @BindView(R.id.yieldLbl) TextView mYieldLbl;

        @BindView(R.id.rateLbl) TextView mRateLbl;
        @BindView(R.id.rateUnit) TextView mRateUnit;
        @BindView(R.id.totalUnit) TextView mTotalUnit;
        @BindView(R.id.fieldArea) TextView mFieldArea;
        @BindView(R.id.container) View container;

        /**
         * Supplies the unit abbreviation shown beside the rate and, through mRateUnit, beside the
         * total.
         */
        private OperationOutputModel outputModel;
        private ItemListener listener2;
        /**
         * Created once per holder and reused, so render can remove exactly the instances it added
         * earlier.
         */
        private TextWatcher rateWatcher, totalWatcher, workAreaWatcher;


        EditViewHolder(int layout, AccountPreferences preferences, OperationOutputModel operationOutputModel, ItemListener listener, boolean completable, OperationModel model, int position) {
            super(layout, preferences, null, completable, null, position);
            this.outputModel = operationOutputModel;
            this.listener2 = listener;
        }

        /**
         * When the work area changes, the typed number, in the user's area units, is converted to
         * square metres for storage. The new total is that number times the stored rate converted
         * per user area unit. For example, area 10 with a rate of 2.5 per unit gives a total of
         * 25. Unparseable text counts as 0, so the area and the total both become 0.
         */
        private TextWatcher createWorkAreaWatcher() {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    float workAreaNumber = parseFloatSafe(mWorkAreaField.getText().toString());
                    float workAreaSQM = UnitConversions.convertPreferredAreaToSquareMeters(workAreaNumber, preferences.getAreaMeasurementUnits());
                    float total = workAreaNumber * UnitConversions.convertPreferredAreaToHectares(getAssociation().getYieldRateHa(), preferences.getAreaMeasurementUnits());
                    // Area and total are both stored before redrawing, so bindTotal reads the new
                    // total.
                    getAssociation().setAreaSQM(workAreaSQM);
                    getAssociation().setYieldTotal(total);
                    // bindTotal skips the redraw when the field already shows an almost-equal
                    // value. This keeps the cursor in place while the user is typing.
                    bindTotal();
                    // There is no checkbox involved in this change, so null is passed.
                    listener2.onCheckChanged(getItemContainer(), null);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }

        /**
         * When the rate changes, a negative rate stores 0 and leaves the total as it was.
         * Otherwise the total is the rate times the work area in the user's units, and it stays 0
         * when the area is 0 or less. For example, rate 3 on area 4 gives 12. The rate is stored
         * after converting it back with convertHectaresToPreferred.
         */
        private TextWatcher createRateWatcher() {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    float rateNumber = parseFloatSafe(mRateField.getText().toString());
                    if (rateNumber < 0) {
                        getAssociation().setYieldRateHa(0f);
                    } else {
                        float workAreaSQM = getAssociation().getAreaSQM();
                        float workArea = UnitConversions.convertSquareMetersToPreferred(workAreaSQM, preferences.getAreaMeasurementUnits());
                        float total = 0f;
                        if (workArea > 0f) {
                            total = rateNumber * workArea;
                        }
                        getAssociation().setYieldRateHa(UnitConversions.convertHectaresToPreferred(rateNumber, preferences.getAreaMeasurementUnits()));
                        // The total is rewritten only when it differs beyond the almost-equal
                        // tolerance, so rounding noise does not change a stored total.
                        if (!AppUtils.isAlmostEqual(getAssociation().getYieldTotal(), total)) {
                            getAssociation().setYieldTotal(total);
                        }
                    }
                    // Setting the total field here fires the total watcher. That watcher returns
                    // at once when the parsed text equals the stored total, which stops the two
                    // watchers from feeding each other.
                    bindTotal();
                    listener2.onCheckChanged(getItemContainer(), null);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }

        /**
         * When the total changes, the rate is the typed total divided by the work area in the
         * user's units. For example, 20 over area 4 gives a rate of 5. With zero area the rate
         * stays 0 instead of dividing by zero, and a negative total stores a rate of 0. The typed
         * total is stored in every case after the equality check.
         */
        private TextWatcher createTotalWatcher() {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    float totalAmount = parseFloatSafe(mTotalField.getText().toString());
                    // Exact equality means this change came from bindTotal writing the stored
                    // value, so nothing is recomputed.
                    if (totalAmount == getAssociation().getYieldTotal()) {
                        return;
                    }
                    if (totalAmount < 0) {
                        getAssociation().setYieldRateHa(0f);
                    } else {
                        float workArea = UnitConversions.convertSquareMetersToPreferred(getAssociation().getAreaSQM(), preferences.getAreaMeasurementUnits());
                        float rate = 0f;
                        if (workArea > 0f) {
                            rate = totalAmount / workArea;
                        }
                        getAssociation().setYieldRateHa(UnitConversions.convertHectaresToPreferred(rate, preferences.getAreaMeasurementUnits()));
                    }
                    getAssociation().setYieldTotal(totalAmount);
                    // bindRate fires the rate watcher, which computes 5 × 4 = 20 again. That
                    // result is almost equal to the stored total, so the total is left unchanged.
                    bindRate();
                    listener2.onCheckChanged(getItemContainer(), null);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }

        /**
         * Shows the highlighted background and restores the normal one on the main thread 1000 ms
         * later.
         */
        private void flashHighlight(TextView field) {
            field.setBackground(getDrawable(R.drawable.rounded_corners_input_highlighted));
            AppUtils.runOnMainThreadDelayed(() -> clearHighlight(field), 1000L);
        }

        private void clearHighlight(TextView field) {
            field.setBackground(getDrawable(R.drawable.rounded_corners_input));
        }

        /**
         * Any parse failure, such as a lone minus sign, is logged and read as 0. The watchers
         * therefore treat bad input as zero instead of crashing.
         */
        private float parseFloatSafe(String number) {
            float rateNumber = 0.0f;
            try {
                rateNumber = Float.parseFloat(number);
            } catch (Exception ex) {
                ex.printStackTrace();
                Timber.e(ex);
            }
            return rateNumber;
        }

        @Override
        public void render() {
            if (workAreaWatcher == null) {
                workAreaWatcher = createWorkAreaWatcher();
            }
            if (totalWatcher == null) {
                totalWatcher = createTotalWatcher();
            }
            if (rateWatcher == null) {
                rateWatcher = createRateWatcher();
            }
            mWorkAreaField.removeTextChangedListener(workAreaWatcher);
            mTotalField.removeTextChangedListener(totalWatcher);
            mRateField.removeTextChangedListener(rateWatcher);

            // Rows alternate colour by position: even positions are white, and odd ones such as 3
            // (3 % 2 = 1) use accent_input.
            container.setBackgroundColor(getColor((getItemPosition() % 2 == 0) ? R.color.white : R.color.accent_input));

            // An area of 0 is passed only to get the unit's name for the labels, not a size.
            String areaUnit = MeasurementFormatter.getAreaUnitName(0f, mFieldArea.getContext(), preferences.getAreaMeasurementUnits());
            mWorkAreaLbl.setText("Work Area (" + areaUnit + ")");
            mYieldLbl.setText("Yield/" + areaUnit);

            // Shows the whole field's size, which is separate from the editable work area that may
            // cover only part of it.
            mFieldArea.setText(MeasurementFormatter.formatAreaWithUnit(getItemContainer().fieldModel.calculateSizeSqm(), mFieldArea.getContext(), preferences.getAreaMeasurementUnits()));
            // Runs the parent chain, which calls the overridden bind methods below, plus the
            // completion tick.
            super.render();

            mWorkAreaField.addTextChangedListener(workAreaWatcher);
            mTotalField.addTextChangedListener(totalWatcher);
            mRateField.addTextChangedListener(rateWatcher);
        }

        @OnClick(R.id.deleteBtn) void onClickDelete() {
            // Deletion is left to the listener; the holder does not change the list itself.
            listener2.onDeleteClick(getItemContainer());
        }

        @Override
        protected void bindWorkArea() {
            // The parent sets the name and a formatted area. The next line replaces that area with
            // the bare number in the user's units, so the field can be edited as a plain number,
            // and the unit name goes in its own view.
            super.bindWorkArea();
            mWorkAreaField.setText("" + UnitConversions.convertSquareMetersToPreferred(getAssociation().getAreaSQM(), preferences.getAreaMeasurementUnits()));
            mWorkAreaUnit.setText(MeasurementFormatter.getAreaUnitName(getAssociation().getAreaSQM(), mWorkAreaUnit.getContext(), preferences.getAreaMeasurementUnits()));
        }

        @Override
        protected void bindRate() {
            float rate = UnitConversions.convertPreferredAreaToHectares(getAssociation().getYieldRateHa(), preferences.getAreaMeasurementUnits());
            try {
                if (AppUtils.isAlmostEqual(rate, Float.parseFloat(mRateField.getText().toString()))) {
                    // nothing to do - already up-to-date
                    return;
                }
            } catch (Exception ex) {
                // do nothing
            }
            // Only fields the user is not typing in flash, so a value that changes as a side
            // effect of another field draws attention.
            if (!mRateField.isFocused()) {
                flashHighlight(mRateField);
            }
            mRateField.setText("" + rate);

            // "METRIC" selects the per-hectare label; any other unit setting selects the per-acre
            // label.
            mRateLbl.setText("METRIC".equals(preferences.getAreaMeasurementUnits()) ? R.string.output_rate_per_hectare : R.string.output_rate_per_acre);
            mRateUnit.setText(outputModel.getUnitAbbreviation());
        }

        @Override
        protected void bindTotal() {
            float total = getAssociation().getYieldTotal();
            try {
                if (AppUtils.isAlmostEqual(total, Float.parseFloat(mTotalField.getText().toString()))) {
                    // nothing to do, already up-to-date
                    return;
                }
            } catch (Exception ex) {
                // do nothing
            }
            if (!mTotalField.isFocused()) {
                flashHighlight(mTotalField);
            }
            mTotalField.setText("" + total);
            // Copies the rate's unit text, so it depends on bindRate having set mRateUnit first,
            // which the render order ensures.
            mTotalUnit.setText(mRateUnit.getText());
            getAssociation().setYieldTotal(total);
        }
    }

    /**
     * Builds the list renderers. Two constructors install a read-only field row plus a totals row,
     * and the third installs only the edit row. getPrototypeClass then picks one of these for each
     * item.
     */
    public static class RateAdapter extends RendererBuilder<Object> {
        private boolean readOnly;
        private boolean editMode;

        private OperationModel operation;

        /**
         * Adapter for completing fields during an operation on a note
         * @param preferences user preferences
         * @param operation operation that is being undertaken on the field
         * @param listener listener for the complete field checkbox
         * @param completable whether the checkbox is visible
         */
        public RateAdapter(AccountPreferences preferences, OperationModel operation, OnItemLongClickListener<Object> listener, boolean completable, int position) {
            this.readOnly = completable;
            this.operation = operation;
            // The totals row receives the adapter itself so it can read the current operation. The
            // field row keeps the operation it was given here.
            setRenderers(Arrays.asList(new ViewHolder(R.layout.item_association_field_operation_output_rate, preferences, listener, completable, operation, position),
                    new ViewHolderTotal(R.layout.item_total_area_table, preferences, this)));
            this.editMode = false;
        }

        public OperationModel getOperation() {
            return operation;
        }

        /**
         * Affects only the totals row; existing field rows keep the model they were built with.
         */
        public void setOperation(OperationModel operation) {
            this.operation = operation;
        }

        /**
         * Constructor for the rate table listing
         */
        public RateAdapter(AccountPreferences preferences, OperationModel operation, OnItemLongClickListener<Object> listener, int position) {
            // Same as the first constructor, with the completion tick always bound.
            this.readOnly = true;
            this.operation = operation;
            setRenderers(Arrays.asList(new ViewHolder(R.layout.item_association_field_operation_output_rate, preferences, listener, true, operation, position),
                    new ViewHolderTotal(R.layout.item_total_area_table, preferences, this)));
            this.editMode = false;
        }

        /**
         * Adapter for editing the operation rate totals
         */
        public RateAdapter(AccountPreferences preferences, OperationOutputModel operationOutputModel, ItemListener listener, int position) {
            // Edit tables have no totals row and no operation, which stays null.
            super(Arrays.asList(
                    new EditViewHolder(R.layout.item_association_field_operation_output_rate_edit, preferences, operationOutputModel, listener, true, null, position)
            ));
            this.readOnly = true;
            this.editMode = true;
        }

        @Override
        protected Class getPrototypeClass(Object forModel) {
            if (editMode) {
                return EditViewHolder.class;
            } else if (((FieldListItem) forModel).getItem() == null) {
                return ViewHolderTotal.class;
            } else {
                return ViewHolder.class;
            }
        }
    }

    /**
     * Receives edits from edit rows, where checkbox is null, and delete requests from the delete
     * button.
     */
    public interface ItemListener extends OnItemLongClickListener<Object> {
        void onCheckChanged(OperationFieldListItemContainer item, CheckBox checkbox);
        void onDeleteClick(OperationFieldListItemContainer item);
    }

}
