package featuretype;

import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.map.MapShapeColour;

import app.mvp.MvpView;
import rx.Observable;

/**
 * The create / edit feature type screen, as its presenter drives it.
 */
public interface CreateFeatureTypeView extends MvpView {
    Observable<MapShapeColour> colourSelections();

    Observable saveClicks();

    Observable<Void> backPressClicks();

    Observable<CharSequence> featureTypeNameChanges();

    void setSaveEnabled(boolean enabled);

    void showDiscardDialog(int body);

    void discardChanges();

    FeatureTypeModel getFeatureType();

    boolean isEditMode();

    String getFeatureTypeName();

    String getFeatureTypeColour();

    void showError(String error);

    void returnResult(FeatureTypeModel featureType);
}
