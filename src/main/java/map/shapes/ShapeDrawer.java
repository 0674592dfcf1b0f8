package map.shapes;

import maps.wrapper.MapContext;

import com.welrozo.common.kotlin.CoroutineTask;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.GeometryModel;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.ui.home.map.DrawFenneLiaService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.map.MapCamera;
import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;
import app.prefs.SharedPreferenceStore;
import app.util.AppUtils;

import timber.log.Timber;

import java.util.List;

import maps.model.VisibleRegion;
import java.util.Set;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Base Shape Drawer
 */
public abstract class ShapeDrawer {

    /**
     * The lock is static, so every DrawTask of every ShapeDrawer instance draws one at a time
     * unless a subclass overrides lockObject.
     */
    private static final Object LOCK = new Object();

    // Service that owns the map being drawn on
    protected DrawFenneLiaService drawService;

    // Current map mode settings
    protected DrawFenneLiaService.MapModeOptions shapeSettings =
            new DrawFenneLiaService.MapModeOptions(DrawFenneLiaService.ModeType.DASHBOARD);

    // Fields taken from the current settings
    protected Set<String> initialSelection = null;

    // Selected features taken from the current settings
    protected Set<String> selection = null;

    // Our farm data
    protected FarmPreferences mapDataStore;
    // Our cache data
    protected AppPreferences cacheFactory;

    // Holds result of whether shapes were drawn or not
    private final PublishSubject<Boolean> resultSubject = PublishSubject.create();

    /**
     * Checks if two geometry data differ
     *
     * @param tmpPoints260 a collection of features represented by map geometric models
     * @param oriShapes a collection of features represented as backend geometric model
     * @return true if the shapes differ
     */
    public boolean differsFrom(List<List<LatLng>> tmpPoints260,
                               AreaGeoJson<Feature> oriShapes) {
        // bailout if no original
        if (oriShapes == null) {
            // A missing original counts as no difference.
            return false;
        }

        // notify if number of sources do not match
        if (oriShapes.getFeatures().size() != tmpPoints260.size()) {
            return true;
        }

        // compare the points of each feature
        for (int i = 0; i < oriShapes.getFeatures().size(); i++) {

            List<LatLng> original = tmpPoints260.get(i);

            GeometryModel model = oriShapes.getFeatures().get(i).getGeometry();
            // Features without geometry are skipped, so they never count as a difference.
            if (model != null) {
                List<LatLng> recreated = model.getMapPointsFromCoordinates();

                // drop the closing point of a polygon ring
                if (model.getType().equalsIgnoreCase("Polygon")) {
                    if (!recreated.isEmpty()
                            && recreated.size() > 1
                            && recreated.get(0).equals(recreated.get(recreated.size() - 1))) {
                        // Example: ring A,B,C,A becomes A,B,C before it is compared with the drawn
                        // points A,B,C.
                        recreated = recreated.subList(0, recreated.size() - 1);
                    }
                }

                // Equality needs the same points in the same order, with exact LatLng equality. A
                // ring that starts at a different vertex reads as a change.
                if (!recreated.equals(original)) {
                    return true;
                }
            }
        }

        return false;
    }

    protected abstract String getLogTag();

    /**
     * Callbacks and task execution handling
     */
    public abstract class DrawTask<T> extends CoroutineTask<Void, Touple<List<T>, List<T>>> {

        // List of items to be drawn
        protected List<T> items;

        protected DrawTask(List<T> items) {
            this.items = items;
        }

        @Override
        public String logTag() {
            return getLogTag();
        }

        @Override
        public void onPostExecute(Touple<List<T>, List<T>> result) {
            synchronized (lockObject()) {
                // Emits false when the task is cancelled, the result is null, the context is gone,
                // or there was nothing to draw.
                boolean drawnTask = false;
                if (!isCancelled() && result != null && AppUtils.isContextAlive(drawService.getContext())) {
                    Timber.tag(logTag())
                            .d("Items to process: toDraw=%s valid=%s",
                                    result.getFirst().size(), result.getSecond().size());

                    // drawItems still runs when the first list is empty. Only the emitted flag
                    // reports that nothing was drawn.
                    drawnTask = !result.getFirst().isEmpty();
                    drawItems(result);
                    Timber.tag(logTag())
                            .d("Finished drawing items: toDraw=%s valid=%s",
                                    result.getFirst().size(), result.getSecond().size());
                } else {
                    Timber.tag(logTag())
                            .d("Cancelled: cancelled=%s result=%s context=%s", isCancelled(), result != null,
                                    AppUtils.isContextAlive(drawService.getContext()));
                }

                resultSubject.onNext(drawnTask);
            }
        }

        protected Object lockObject() {
            return LOCK;
        }

        // Only called when the task was not cancelled and the context is alive
        protected abstract void drawItems(Touple<List<T>, List<T>> result);
    }

    /**
     * Both preference stores wrap the service context taken at construction.
     */
    public ShapeDrawer(DrawFenneLiaService service) {
        this.drawService = service;

        // Initialize our backend stores
        mapDataStore = new FarmPreferences(new SharedPreferenceStore(service.getContext()));
        cacheFactory = new AppPreferences(new SharedPreferenceStore(service.getContext()));
    }

    /**
     * Result Observable to be notified when shapes were drawn
     *
     * @return {@link Observable}
     */
    public Observable<Boolean> resultStream() {
        // Because this is a PublishSubject, subscribers only receive results emitted after they
        // subscribe.
        return resultSubject.onBackpressureLatest();
    }

    /**
     * setShapeSettings must be called first, because selection is null until then. Duplicates are
     * absorbed by set semantics.
     */
    public void updateSelection(Set<String> updates, boolean addSelection) {

        // Update all current selection
        if (addSelection) {
            selection.addAll(updates);
        } else {
            selection.removeAll(updates);
        }

        // Update settings cache of current selection with new contents
        shapeSettings.withFeatures(selection, addSelection);

    }

    public void setShapeSettings(DrawFenneLiaService.MapModeOptions options) {
        this.shapeSettings = options;
        this.initialSelection = shapeSettings.getFields();
        this.selection = shapeSettings.getFeatures();
    }

    /**
     * Repositions the map camera appropriately
     *
     * @param points a collection of geo-points.
     */
    public boolean moveCameraTo(List<List<LatLng>> points, MapContext factory) {

        // early bailout
        if (points == null || points.isEmpty()) {
            return false;
        }

        // There must be at least one point across all the lists. LatLngBounds.Builder.build throws
        // IllegalStateException when nothing was included.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (List<LatLng> list : points) {
            for (LatLng point : list) {
                builder.include(point);
            }
        }

        // delegate the camera move
        return MapCamera.moveCamera(builder.build(), factory);
    }

    /**
     * True when every point of the shapes lies inside the visible region.
     */
    public boolean isWithinViewport(List<List<LatLng>> shapes, VisibleRegion viewport) {
        for (List<LatLng> shape : shapes) {
            for (LatLng point : shape) {
                if (!viewport.latLngBounds.contains(point)) {
                    return false;
                }
            }
        }
        return true;
    }
}
