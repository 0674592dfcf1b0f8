/*
 * Renders one editable row of a bulk output list: an EditText for the output name and a unit
 * spinner, both tied to a Triplet of model, name and unit. An edit to either one writes back into
 * the triplet and calls onSelected with it. render detaches the previous text watcher before
 * setting the text, so nameWatcher keeps it across renders.
 */
package com.welrozo.ui.home.renderers.outputs.bulkcreation;

import app.recycler.BaseViewHolder;
import app.usage.FieldUsageSelectionListener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.welrozo.R;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.touples.Triplet;

import rx.Observer;
import rx.subjects.PublishSubject;

import units.UnitSpinnerBinder;

class BulkOutputCreationOutputAdapter$ViewHolder extends BaseViewHolder<Triplet<FieldUsageModel, String, String>> {

    private FieldUsageSelectionListener listener;
    private PublishSubject<String> unitSubject;
    private TextWatcher nameWatcher;

    @BindView(R.id.outputName)
    EditText usageName;

    @BindView(R.id.unitSpinner)
    Spinner unitSpinner;

    BulkOutputCreationOutputAdapter$ViewHolder(int layout, FieldUsageSelectionListener l) {
        super(layout);
        listener = l;
    }

    @Override
    public void render() {
        // If the old watcher stayed attached, setText below would fire it and write this row's
        // name into the previously bound triplet. Watchers would also pile up on the view.
        if (nameWatcher != null) {
            usageName.removeTextChangedListener(nameWatcher);
        }
        // No watcher is attached at this point, so showing the name does not call onSelected.
        usageName.setText(getContent().getSecond());
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // This runs on every text change, so onSelected is called once per keystroke.
                getContent().setSecond(text.toString());
                listener.onSelected(getContent());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        usageName.addTextChangedListener(nameWatcher);

        unitSubject = PublishSubject.create();
        String[] unitNames = unitSpinner.getContext().getResources().getStringArray(R.array.outputUnitNames);
        String[] unitValues = unitSpinner.getContext().getResources().getStringArray(R.array.outputUnits);
        UnitSpinnerBinder.setupUnitSpinner(unitSpinner.getContext(), unitSpinner, unitSubject, getContent().getThird(), unitNames, unitValues);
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
                // A unit change reports through the same onSelected call as a name change.
                getContent().setThird(newValue);
                listener.onSelected(getContent());
            }
        });
    }
}
