/*
 * Screen contract for editing one feature's settings: callers subscribe to the click streams, read
 * the entered name and drive the view through type, subtitle, editable, loading, message, save and
 * dismiss calls.
 */
package app.feature.settings;

import android.content.Context;

import com.welrozo.data.model.feature.FeatureTypeModel;

import app.ui.base2.ScreenView;
import rx.Observable;

public interface FeatureSettingsView extends ScreenView {
    /**
     * Each click stream emits Void, so subscribers learn only that a click happened, with no data
     * attached.
     */
    Observable<Void> backClicks();
    Observable<Void> syncClicks();
    Observable<Void> saveClicks();
    Observable<Void> deleteClicks();
    Observable<Void> cancelClicks();

    String getFeatureName();

    void showFeatureType(FeatureTypeModel featureTypeModel);
    void showSubtitle(String subtitle);
    void setEditable(boolean editable);
    void setLoading(boolean loading);
    void showMessage(String message);
    void dismiss();

    @Override
    Context getViewContext();
    void setSaveEnabled(boolean b);
}
