/*
 * Drives the offline-area editor. It keeps the drawing to a single polygon, rejects a size over
 * 500 hectares in validateShapeCount, and uploads the finished area. The area is stored on the
 * farm locally only after the server accepts it and while the view is still attached, and success
 * is shown after a second update step. The tile and bounds helpers are created in start and must
 * exist before any size check runs.
 */
package calrivik;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.geo.tiles.BoundsArea;
import app.geo.tiles.BoundsCalculator;
import app.geo.tiles.TileCalculator;
import app.map.LatLngConverter;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import shapes.EditableShape;
import units.MeasurementFormatter;

import mapmodel.MapFeatureOverlay;

import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.request.CreateCalriVikRequest;
import com.welrozo.ui.base.onemap.shapes.BaseDrawShapesPresenter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class CalriVikPresenter extends BaseDrawShapesPresenter<CalriVikView> {

    /**
     * True when the next added point should start a new drawing. It is true at first and after a
     * shape is completed, and false after a shape is selected or undone.
     */
    private boolean needsUnitUpdate = true;
    private TileCalculator areaCalculator;
    private BoundsCalculator projector;
    /**
     * Holds the last size computed by checkAreaLimit, so the error message can show it.
     */
    private double areaHectares;

    public CalriVikPresenter(final FarmPreferences farmPreferences, final DataManager dataManager, final Navigator activityOrchestrator, final ErrorHandler errorTranslator, final Analytics2 analytics, final AuthStateManager authStateManager) {
        super(farmPreferences, dataManager, activityOrchestrator, errorTranslator, analytics, authStateManager);
    }

    private void finishSave() {
        getView().setLoadingVisible(false);
        getView().showSaveSuccess();
        getView().clearTabs();
    }

    private void saveAreaLocally(final AreaGeoJson area) {
        farm.setCalriVikOn(true);
        farm.setAreaGeoJson(area);
        dataManager.saveFarm(farm);

        // Reload the farm
        loadFarm();

        // The second update runs after the farm is reloaded. The view hides loading and shows
        // success only when this update calls back.
        runCalriVikUpdate(true, () -> finishSave());
    }

    private void onAreaUploaded(final AreaGeoJson area, final ResponseBody ignore) {
        if (isViewAttached()) {
            // An upload that returns after the view has detached is dropped, so nothing is stored
            // locally.
            runCalriVikUpdate(false, () -> saveAreaLocally(area));
        }
    }

    private void onUploadError(final Throwable error) {
        handleError(error);
        if (isViewAttached()) {
            getView().setLoadingVisible(false);
        }
    }

    @Override
    public void saveNewField() {
        // Intentionally empty
    }

    @Override
    protected void saveAndClose() {
        // An unfinished shape is closed first so that it is part of the uploaded area.
        if (isEditingShape()) {
            completeCurrentShape();
        }

        if (getView().isActive()) {
            getView().setLoadingVisible(true);
            final AreaGeoJson area = AreaGeoJson.fromEditableShapes(shapes);
            final CreateCalriVikRequest request = new CreateCalriVikRequest(area);

            subscriptions.add(dataManager.updateFarmCalriVik(farm.getUuid(), request).compose(computationTransformer()).subscribe(
                (a) -> onAreaUploaded(area, a),
                (t) -> onUploadError(t)
            ));
        } else {
            getView().showErrorMessage(errorTranslator.getMessage("info-offline_area"));
        }
    }

    @Override
    protected boolean isPolygonMode() {
        return true;
    }

    @Override
    protected void completeCurrentShape() {
        super.completeCurrentShape();
        needsUnitUpdate = true;
    }

    @Override
    protected void selectExistingShape(final EditableShape shape, final MapFeatureOverlay feature) {
        needsUnitUpdate = false;
        super.selectExistingShape(shape, feature);
    }

    @Override
    protected void undoLastShape() {
        super.undoLastShape();
        needsUnitUpdate = false;
    }

    @Override
    protected void addPointAtCenter() {
        // Clearing here keeps only one polygon. The very first point, or the first point after a
        // completed shape, discards what was drawn and starts again.
        if (needsUnitUpdate) {
            clearAllShapes();
        }
        needsUnitUpdate = false;
        super.addPointAtCenter();
    }

    private boolean checkAreaLimit(final LatLng newPoint) {
        boolean isValid = true;

        if (hasCurrentShape()) {
            final AreaGeoJson<?> drawnArea = AreaGeoJson.fromEditableShapes(shapes);
            final List<List<Double>> newArea = new ArrayList<>();
            for (final Feature feature: drawnArea.getFeatures()) {
                // Only the first coordinate list of each feature is used
                newArea.addAll((List<List<Double>>) feature.getGeometry().getCoordinates().get(0));
            }
            final List<Double> newCoord = new ArrayList<>();
            newCoord.addAll(LatLngConverter.toCoordinate(newPoint));
            newArea.add(newCoord);
            // The bounds span every drawn vertex plus the candidate point, so the limit applies to
            // the shape as it would be after adding that point.
            final BoundsArea bounds = projector.fromPoints(newArea);

            // Each tile counts as 0.02 hectares. For example, 25,000 tiles give 500.0 and pass,
            // while 25,001 tiles give 500.02 and fail.
            areaHectares = areaCalculator.countTiles(bounds.getMinX(), bounds.getMinY(), bounds.getMaxX(), bounds.getMaxY()) * 0.02;

            isValid = areaHectares <= 500.0;

        } else {
            areaHectares = 0;
        }

        return isValid;
    }

    private void createHelpers() {
        areaCalculator = new TileCalculator();
        projector = new BoundsCalculator();
    }

    @Override
    public void start() {
        super.start();
        // The helpers are built after the base start. checkAreaLimit dereferences them, so a size
        // check made before start would hit null references.
        createHelpers();
    }

    @Override
    protected boolean validateShapeCount(boolean includeCurrentShape) {
        // The map centre is the candidate point. When the size check fails, the base count check
        // never runs, because && short-circuits.
        boolean isValid = checkAreaLimit(currentMapCenter());
        if (!isValid) {
            // The floored size and the cap of 500 are passed as the two format arguments of the
            // message.
            getView().showErrorMessage(getView().getViewContext().getString(R.string.offline_area_max_size_reached, MeasurementFormatter.formatFloor(areaHectares), 500));
        }

        return isValid && super.validateShapeCount(includeCurrentShape);
    }

    /**
     * Read by CalriVikFragment to pass the existing offline area to the editor.
     */
    Farm getFarm20() {
        return farm;
    }
}
