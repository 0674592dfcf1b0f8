package maps.wrapper;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;

import app.dynamic.ObjectWrapper;
import app.dynamic.ObjectWrapperUtil;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import maps.delegate.CameraUpdateFactoryDelegate;
import maps.delegate.ProjectionDelegate;
import maps.model.VisibleRegion;
import mapmodel.MapFeatureOverlay;
import mapmodel.MapLayerRequest;
import mapmodel.MapLayerResult;
import mapmodel.MapMarkerRequest;
import mapmodel.MapMarkerResult;
import mapmodel.MapShapeRequest;
import mapmodel.MapTapEvent;
import mapmodel.MapTapRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Maps SDK's GoogleMap, under the name the callers use (the Maps SDK is a
 * renderer and is stood in for here; nothing is drawn). The map keeps what is added to it
 * (markers, lines, polygons, tile layers, with their state), keeps the camera and padding, and
 * fires the camera, click and load callbacks the code sets. The projection is Web Mercator over
 * the map view's size (256 dp world at zoom 0). A tap on the map (tap(Point), what a user's touch
 * does) goes to the topmost clickable marker, line or polygon under it, else to the map-click
 * listener.
 */
public class MapContext {
    /** The camera updates CameraUpdateFactories makes; SupportMapFragment initialises it. */
    public static final CameraUpdateFactoryDelegate CAMERA_UPDATES = new CameraUpdates();

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;

    private final Context context;
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final Map<String, MapFeatureOverlay> markers = new LinkedHashMap<>();
    private final Map<String, MapMarkerResult> polylines = new LinkedHashMap<>();
    private final Map<String, MapTapEvent> polygons = new LinkedHashMap<>();
    private final Map<String, MapLayerResult> tileOverlays = new LinkedHashMap<>();
    private int nextId;

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private Location myLocation;

    private MapLoadListener cameraMoveStartedListener;
    private UpdateListener cameraIdleListener;
    private ShapeListener mapClickListener;
    private OnMapLoadedCallback mapLoadedCallback;
    private ShapeSelectListener markerClickListener;
    private NoteSelectListener polylineClickListener;
    private PolygonClickListener polygonClickListener;
    private OnInfoWindowCloseListener infoWindowCloseListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;

    public MapContext(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    // Camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdateHandle update) {
        CameraMove move = (CameraMove) ObjectWrapperUtil.unwrap(update.getCameraUpdate());
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.refreshShapes();
        camera = move.apply(this);
        if (cameraIdleListener != null) cameraIdleListener.onUpdate();
    }

    /** The stand-in moves the camera at once; the animation finishes immediately. */
    public void animateCamera(CameraUpdateHandle update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdateHandle update, AnimationCallback callback) {
        moveCamera(update);
        if (callback != null) callback.onAnimationFinished();
    }

    public void animateCamera(CameraUpdateHandle update, int durationMs, AnimationCallback callback) {
        animateCamera(update, callback);
    }

    /** moveCamera */
    public void setCamera(CameraUpdateHandle update) {
        moveCamera(update);
    }

    public ProjectionHelper getProjection() {
        return new ProjectionHelper(new Projection());
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    // Settings and state

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Shows or hides the map view. */
    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Turns the my-location layer on or off; while on, the location source feeds it. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) locationSource.activate(location -> myLocation = location);
            else locationSource.deactivate();
        }
    }

    /** setLocationSource */
    public void setLocationListener(LocationSource source) {
        if (locationSource != null && myLocationEnabled) locationSource.deactivate();
        locationSource = source;
        if (source != null && myLocationEnabled) source.activate(location -> myLocation = location);
    }

    public Location getMyLocation() {
        return myLocation;
    }

    // Listeners

    public void setOnCameraMoveStartedListener(MapLoadListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(UpdateListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMapClickListener(ShapeListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }

    public void setOnMarkerClickListener(ShapeSelectListener listener) {
        markerClickListener = listener;
    }

    public void setOnPolylineClickListener(NoteSelectListener listener) {
        polylineClickListener = listener;
    }

    public void setOnPolygonClickListener(PolygonClickListener listener) {
        polygonClickListener = listener;
    }

    /** setOnInfoWindowCloseListener */
    public void setOnSelectionCleared(OnInfoWindowCloseListener listener) {
        infoWindowCloseListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /** Called by SupportMapFragment once the map has loaded. */
    public void notifyLoaded() {
        if (mapLoadedCallback != null) mapLoadedCallback.onMapLoaded();
    }

    // Shapes

    public MapFeatureOverlay addMarker(MapShapeRequest options) {
        String id = "m" + nextId++;
        MapFeatureOverlay marker = new MapFeatureOverlay(id, options, () -> markers.remove(id));
        markers.put(id, marker);
        return marker;
    }

    public MapMarkerResult addPolyline(MapMarkerRequest options) {
        String id = "pl" + nextId++;
        MapMarkerResult line = new MapMarkerResult(id, options, () -> polylines.remove(id));
        polylines.put(id, line);
        return line;
    }

    public MapTapEvent addPolygon(MapTapRequest options) {
        String id = "pg" + nextId++;
        MapTapEvent polygon = new MapTapEvent(id, options, () -> polygons.remove(id));
        polygons.put(id, polygon);
        return polygon;
    }

    public MapLayerResult addTileOverlay(MapLayerRequest options) {
        String id = "t" + nextId++;
        MapLayerResult overlay = new MapLayerResult(id, options, () -> tileOverlays.remove(id));
        tileOverlays.put(id, overlay);
        return overlay;
    }

    /** addTileOverlay */
    public MapLayerResult addLayer(MapLayerRequest options) {
        return addTileOverlay(options);
    }

    /** Removes every marker, line, polygon and tile layer. */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        tileOverlays.clear();
    }

    public List<MapFeatureOverlay> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers.values()));
    }

    public List<MapMarkerResult> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines.values()));
    }

    public List<MapTapEvent> getPolygons() {
        return Collections.unmodifiableList(new ArrayList<>(polygons.values()));
    }

    public List<MapLayerResult> getTileOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(tileOverlays.values()));
    }

    // Touch

    /** A tap at a point of the map view, as a user's touch gives it. */
    public void tap(Point point) {
        float density = context.getResources().getDisplayMetrics().density;
        MapFeatureOverlay marker = topmost(markers.values(), m -> m.isVisible() && hitsMarker(m, point, density));
        for (MapFeatureOverlay m : markers.values()) {
            if (m != marker && m.isInfoWindowShown()) {
                m.hideInfoWindow();
                if (infoWindowCloseListener != null) infoWindowCloseListener.onSelectionCleared(m);
            }
        }
        if (marker != null && marker.isInfoWindowShown()) {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
            return;
        }
        if (marker != null) {
            if (markerClickListener == null || !markerClickListener.onSelectionTapped(marker)) {
                marker.show();
            }
            return;
        }
        MapMarkerResult line = topmost(polylines.values(), l -> l.isVisible() && l.isClickable()
                && hitsLine(l.getPoints(), point, Math.max(l.getWidth() / 2f, 24f * density)));
        if (line != null) {
            if (polylineClickListener != null) polylineClickListener.onNoteTapped(line);
            return;
        }
        LatLng latLng = fromScreen(point);
        MapTapEvent polygon = topmost(polygons.values(), p -> p.isVisible() && p.isClickable() && inside(p, latLng));
        if (polygon != null) {
            if (polygonClickListener != null) polygonClickListener.onPolygonTapped(polygon);
            return;
        }
        if (mapClickListener != null) mapClickListener.onMapTouch(latLng);
    }

    private interface Hit<T> {
        boolean test(T t);
    }

    private static <T> T topmost(Iterable<T> items, Hit<T> hit) {
        T found = null;
        float foundZ = Float.NEGATIVE_INFINITY;
        for (T item : items) {
            float z = item instanceof MapFeatureOverlay ? ((MapFeatureOverlay) item).getZIndex()
                    : item instanceof MapMarkerResult ? ((MapMarkerResult) item).getZIndex()
                    : ((MapTapEvent) item).getZIndex();
            if (hit.test(item) && z >= foundZ) {
                found = item;
                foundZ = z;
            }
        }
        return found;
    }

    private boolean hitsMarker(MapFeatureOverlay marker, Point point, float density) {
        Point at = toScreen(marker.getPosition());
        float w = marker.getIcon() != null ? marker.getIcon().getBitmap().getWidth() : 48 * density;
        float h = marker.getIcon() != null ? marker.getIcon().getBitmap().getHeight() : 48 * density;
        float left = at.x - marker.getAnchorU() * w;
        float top = at.y - marker.getAnchorV() * h;
        return point.x >= left && point.x <= left + w && point.y >= top && point.y <= top + h;
    }

    private boolean hitsLine(List<LatLng> points, Point point, float tolerance) {
        for (int i = 0; i + 1 < points.size(); i++) {
            Point a = toScreen(points.get(i));
            Point b = toScreen(points.get(i + 1));
            double dx = b.x - a.x, dy = b.y - a.y;
            double len2 = dx * dx + dy * dy;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((point.x - a.x) * dx + (point.y - a.y) * dy) / len2));
            double px = a.x + t * dx - point.x, py = a.y + t * dy - point.y;
            if (px * px + py * py <= tolerance * tolerance) return true;
        }
        return false;
    }

    private static boolean inside(MapTapEvent polygon, LatLng p) {
        if (!ringContains(polygon.getPoints(), p)) return false;
        for (List<LatLng> hole : polygon.getHoles()) {
            if (ringContains(hole, p)) return false;
        }
        return true;
    }

    private static boolean ringContains(List<LatLng> ring, LatLng p) {
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            LatLng a = ring.get(i), b = ring.get(j);
            if ((a.latitude > p.latitude) != (b.latitude > p.latitude)
                    && p.longitude < (b.longitude - a.longitude) * (p.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                in = !in;
            }
        }
        return in;
    }

    // Web Mercator projection

    private int viewWidth() {
        if (view.getWidth() > 0) return view.getWidth();
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private int viewHeight() {
        if (view.getHeight() > 0) return view.getHeight();
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private double worldSize(float zoom) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return 256.0 * metrics.density * Math.pow(2, zoom);
    }

    private static double[] mercator(LatLng latLng, double worldSize) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latLng.latitude))));
        return new double[]{(latLng.longitude + 180.0) / 360.0 * worldSize,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize};
    }

    private double centerX() {
        return paddingLeft + (viewWidth() - paddingLeft - paddingRight) / 2.0;
    }

    private double centerY() {
        return paddingTop + (viewHeight() - paddingTop - paddingBottom) / 2.0;
    }

    Point toScreen(LatLng latLng) {
        double ws = worldSize(camera.zoom);
        double[] p = mercator(latLng, ws), c = mercator(camera.target, ws);
        double dx = p[0] - c[0];
        if (dx > ws / 2) dx -= ws;
        if (dx < -ws / 2) dx += ws;
        return new Point((int) Math.round(centerX() + dx), (int) Math.round(centerY() + p[1] - c[1]));
    }

    LatLng fromScreen(Point point) {
        double ws = worldSize(camera.zoom);
        double[] c = mercator(camera.target, ws);
        double x = c[0] + point.x - centerX(), y = c[1] + point.y - centerY();
        double lng = x / ws * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / ws))));
        return new LatLng(lat, lng);
    }

    private final class Projection implements ProjectionDelegate {
        @Override
        public LatLng fromScreenLocation(ObjectWrapper point) {
            return fromScreen((Point) ObjectWrapperUtil.unwrap(point));
        }

        @Override
        public ObjectWrapper toScreenLocation(LatLng latLng) {
            return ObjectWrapperUtil.wrap(toScreen(latLng));
        }

        @Override
        public VisibleRegion getVisibleRegion() {
            int w = viewWidth(), h = viewHeight();
            LatLng nearLeft = fromScreen(new Point(0, h)), nearRight = fromScreen(new Point(w, h));
            LatLng farLeft = fromScreen(new Point(0, 0)), farRight = fromScreen(new Point(w, 0));
            LatLngBounds bounds = new LatLngBounds.Builder().include(nearLeft).include(nearRight)
                    .include(farLeft).include(farRight).build();
            return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
        }
    }

    // Camera updates

    private static final class CameraMove {
        final LatLng target;
        final Float zoom;
        final LatLngBounds bounds;
        final int padding;
        final float zoomBy;

        CameraMove(LatLng target, Float zoom, LatLngBounds bounds, int padding, float zoomBy) {
            this.target = target;
            this.zoom = zoom;
            this.bounds = bounds;
            this.padding = padding;
            this.zoomBy = zoomBy;
        }

        CameraPosition apply(MapContext map) {
            CameraPosition now = map.camera;
            if (bounds != null) {
                double ws0 = map.worldSize(0);
                double[] sw = mercator(bounds.southwest, ws0), ne = mercator(bounds.northeast, ws0);
                double width = sw[0] <= ne[0] ? ne[0] - sw[0] : ne[0] + ws0 - sw[0];
                double height = sw[1] - ne[1];
                double availW = map.viewWidth() - map.paddingLeft - map.paddingRight - 2.0 * padding;
                double availH = map.viewHeight() - map.paddingTop - map.paddingBottom - 2.0 * padding;
                // padding that leaves no room (or less than none) fits nothing: zoomed out fully
                double scale = Math.max(0, Math.min(width > 0 ? availW / width : Double.MAX_VALUE,
                        height > 0 ? availH / height : Double.MAX_VALUE));
                float zoom = scale == Double.MAX_VALUE ? MAX_ZOOM : (float) (Math.log(scale) / Math.log(2));
                double midX = sw[0] + width / 2, midY = (sw[1] + ne[1]) / 2;
                LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * midY / ws0)))),
                        midX / ws0 * 360.0 - 180.0);
                return new CameraPosition(center, clampZoom(zoom), now.tilt, now.bearing);
            }
            LatLng t = target != null ? target : now.target;
            float z = zoom != null ? zoom : now.zoom + zoomBy;
            return new CameraPosition(t, clampZoom(z), now.tilt, now.bearing);
        }

        private static float clampZoom(float zoom) {
            return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        }
    }

    private static final class CameraUpdates implements CameraUpdateFactoryDelegate {
        @Override
        public ObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
            return ObjectWrapperUtil.wrap(new CameraMove(latLng, null, null, 0, 0));
        }

        @Override
        public ObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException {
            return ObjectWrapperUtil.wrap(new CameraMove(null, null, bounds, padding, 0));
        }

        @Override
        public ObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
            return ObjectWrapperUtil.wrap(new CameraMove(latLng, zoom, null, 0, 0));
        }

        @Override
        public ObjectWrapper zoomIn() throws RemoteException {
            return ObjectWrapperUtil.wrap(new CameraMove(null, null, null, 0, 1f));
        }
    }

    // Settings and callback types

    /** The map's gesture and control settings. */
    public static final class UiSettings {
        private boolean compassEnabled = true, zoomControlsEnabled, myLocationButtonEnabled = true;
        private boolean rotateGesturesEnabled = true, tiltGesturesEnabled = true;
        private boolean zoomGesturesEnabled = true, scrollGesturesEnabled = true;

        public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
        public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
        public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
        public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
        public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }
        public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }
        public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }
        public boolean isCompassEnabled() { return compassEnabled; }
        public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }
        public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
        public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
        public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }
        public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }
        public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    }

    /** Camera became idle (GoogleMap's OnCameraIdleListener). */
    public interface UpdateListener {
        void onUpdate();
    }

    /** The name some callers give the camera-idle listener. */
    public interface MapUpdateListener extends UpdateListener {
    }

    /** Camera started to move (GoogleMap's OnCameraMoveStartedListener). */
    public interface MapLoadListener {
        void refreshShapes();
    }

    /** A tap on the map outside any shape (GoogleMap's OnMapClickListener). */
    public interface ShapeListener {
        void onMapTouch(LatLng latLng);
    }

    /** A tap on a marker; true when handled (GoogleMap's OnMarkerClickListener). */
    public interface ShapeSelectListener {
        boolean onSelectionTapped(MapFeatureOverlay marker);
    }

    /** A tap on a clickable line (GoogleMap's OnPolylineClickListener). */
    public interface NoteSelectListener {
        void onNoteTapped(MapMarkerResult polyline);
    }

    /** A tap on a clickable polygon (GoogleMap's OnPolygonClickListener). */
    public interface PolygonClickListener {
        void onPolygonTapped(MapTapEvent polygon);
    }

    /** A marker's info window closed (GoogleMap's OnInfoWindowCloseListener). */
    public interface OnInfoWindowCloseListener {
        void onSelectionCleared(MapFeatureOverlay marker);
    }

    /** A tap on a marker's info window (GoogleMap's OnInfoWindowClickListener). */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(MapFeatureOverlay marker);
    }

    /** The map finished loading (GoogleMap's OnMapLoadedCallback). */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** End of a camera animation (GoogleMap's CancelableCallback). */
    public interface AnimationCallback {
        void onAnimationFinished();

        void onCancel();
    }

    /** The views a marker's info window is drawn with (GoogleMap's InfoWindowAdapter). */
    public interface InfoWindowAdapter {
        View getInfoWindow(MapFeatureOverlay marker);

        View getInfoContents(MapFeatureOverlay marker);
    }
}
