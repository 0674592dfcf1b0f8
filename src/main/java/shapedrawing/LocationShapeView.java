package shapedrawing;

import com.welrozo.data.model.AreaGeoJson;

import app.ui.base2.ScreenView;
import rx.Observable;

/**
 * The screen that records a shape by walking, as LocationShapeDrawingPresenter drives it: the
 * recording controls' clicks, the recording states, and the finished shape.
 */
public interface LocationShapeView extends ScreenView {
    Observable<Void> startClicks();

    Observable<Void> stopClicks();

    Observable<Void> resumeClicks();

    Observable<Void> saveClicks();

    Observable<Void> backClicks();

    Observable<Void> locateMeClicks();

    Observable<Void> fitMapBoundsClicks();

    void showRecordingStarted();

    void showRecordingStopped();

    void showRecordingResumed();

    void setSaveEnabled(boolean shouldEnable);

    void setControlsTitle(String controlsTitle);

    void showDiscardDialog();

    void showShapeNotFinishableDialog();

    void finishDrawing(AreaGeoJson json);

    boolean canUseLocation();
}
