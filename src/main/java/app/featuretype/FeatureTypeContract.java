/*
 * Declares the view side of a feature-type screen. Callers subscribe to its Observable methods for
 * FeatureTypeModel values and plain events, and use its void methods to change the list,
 * editability, visibility and selection.
 */
package app.featuretype;

import com.welrozo.data.model.feature.FeatureTypeModel;

import java.util.List;

import rx.Observable;

import app.mvp.MvpView;

public interface FeatureTypeContract extends MvpView {
    Observable<FeatureTypeModel> observeFeatureType();

    void addFeatureType(FeatureTypeModel currentFeatureType);

    Observable<FeatureTypeModel> observeCurrentFeatureType();

    void removeFeatureType(FeatureTypeModel currentFeatureType);

    Observable<Void> observeLoading();

    void setEditable(boolean editable);

    void setVisible(boolean visible);

    Observable<FeatureTypeModel> observeSelectedFeatureType();

    boolean isSaveEnabled();

    /**
     * The List parameter is raw, so the compiler does not check its element type; callers must
     * pass elements the implementation expects.
     */
    void updateFeatureTypes(List featureTypes, int type);

    Observable<FeatureTypeModel> observeFeatureTypes();

    Observable<Void> observeCompletion();

    Observable<Void> observeReset();

    void clearSelection();
}
