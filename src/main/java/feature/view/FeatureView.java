/*
 * View contract for the feature screen: it emits feature taps and refresh requests, and shows the
 * list, an empty state, an error or an end to loading.
 */
package feature.view;

import com.welrozo.data.model.feature.FeatureModel;

import java.util.List;

import app.ui.base2.ScreenView;
import rx.Observable;

public interface FeatureView extends ScreenView {
    Observable<FeatureModel> observeFeatures();

    Observable<Void> observeRefresh();

    void showFeatures(List<Object> features);

    void showEmptyState();

    void showError();

    void hideProgress();
}
