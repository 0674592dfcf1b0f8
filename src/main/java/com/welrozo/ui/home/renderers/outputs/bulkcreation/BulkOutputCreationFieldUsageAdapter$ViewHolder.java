/*
 * Renders one row of a field-usage picker from a Triplet holding the FieldUsageModel, a display
 * name and a unit value. render shows the name and a color swatch, sets up the unit spinner, and
 * wires the checkbox and the spinner to a FieldUsageListener. Checking the box reports onUpdated,
 * unchecking it reports onRemoved, and picking a unit writes it into the triplet and reports
 * onAdded. Each render creates a new unit subject and subscriber that act on the row's current
 * content.
 */
package com.welrozo.ui.home.renderers.outputs.bulkcreation;

import app.recycler.BaseViewHolder;
import app.usage.FieldUsageListener;
import app.util.ColorUtils;
import app.util.DrawableUtils;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.touples.Triplet;

import rx.Observer;
import rx.subjects.PublishSubject;

import units.UnitSpinnerBinder;

class BulkOutputCreationFieldUsageAdapter$ViewHolder extends BaseViewHolder<Triplet<FieldUsageModel, String, String>> {

    private FieldUsageListener listener;
    private PublishSubject<String> unitSubject;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.usageImg)
    ImageView usageImage;

    @BindView(R.id.usageNameLbl)
    TextView usageName;

    @BindView(R.id.unitSpinner)
    Spinner unitSpinner;

    BulkOutputCreationFieldUsageAdapter$ViewHolder(int layout, FieldUsageListener l) {
        super(layout);
        listener = l;
    }

    private void onCheckedChanged(CompoundButton v, boolean selected) {
        // The whole triplet is passed, so the listener also sees the current name and unit.
        if (selected) {
            listener.onUpdated(getContent());
        } else {
            listener.onRemoved(getContent());
        }
    }

    @Override
    public void render() {
        usageName.setText(getContent().getSecond());
        usageImage.setImageDrawable(DrawableUtils.createColorDrawable(ColorUtils.parseColorOrGray(getContent().getFirst().getColour())));

        // A fresh subject per render keeps spinner events for this row's content apart from the
        // subject of an earlier render.
        unitSubject = PublishSubject.create();
        String[] unitNames = unitSpinner.getContext().getResources().getStringArray(R.array.outputUnitNames);
        String[] unitValues = unitSpinner.getContext().getResources().getStringArray(R.array.outputUnits);
        // setupUnitSpinner shows the names and emits the matching values. Keep the two resource
        // arrays in matching order.
        UnitSpinnerBinder.setupUnitSpinner(unitSpinner.getContext(), unitSpinner, unitSubject, getContent().getThird(), unitNames, unitValues);
        // Detaching the listener first stops setChecked from reporting a change the user never
        // made when a recycled row is shown.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(getContent().getFirst().isSelected());
        checkBox.setOnCheckedChangeListener((v, selected) -> onCheckedChanged(v, selected));
        unitSubject.subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String newValue) {
                // The placeholder entry stands for no unit
                if (newValue.equals("Select unit")) {
                    newValue = "";
                }
                getContent().setThird(newValue);
                // onAdded is reported even when the chosen unit was turned into an empty string.
                listener.onAdded(getContent());
            }
        });
    }
}
