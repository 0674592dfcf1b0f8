/*
 * Declares what the field-usage form gives its presenter: streams of clicks and form changes,
 * getters for the current input and the edited model, and callbacks that show crops, loading,
 * messages and save results.
 */
package fieldusage.view;

import com.welrozo.data.model.crop.CropModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.map.MapShapeColour;

import java.util.List;

import rx.Observable;

import app.mvp.MvpView;

public interface FieldUsageView extends MvpView {


    void showCrops(List<CropModel> cropModels);

    Observable<CropModel> cropChanges();

    String getFieldName();

    void showLoading(boolean show);

    void setSaveEnabled(boolean isFormValid);

    void showMessage(int messageId);

    Observable<Void> closeClicks();

    Observable<MapShapeColour> colourChanges();

    Observable<Void> saveClicks();

    void finishEditing();

    void finish();

    void onSaved(FieldUsageModel model);

    Observable<CharSequence> nameChanges();

    /**
     * The presenter treats null as creating a new record when checking for duplicates.
     */
    FieldUsageModel getFieldUsage();

    boolean isEditing();

    String getColour();
}
