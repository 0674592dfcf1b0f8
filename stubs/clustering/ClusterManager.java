package clustering;

import android.content.Context;
import android.graphics.Point;

import bg.b_2;

import mapcollections.ClusterHelper;
import mapmodel.MapFeatureOverlay;
import maps.wrapper.MapContext;
import maps.wrapper.ProjectionHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for android-maps-utils' ClusterManager, under the name the callers use: keeps the
 * items, groups them on cluster() by a screen grid (100 dp cells at the current camera) and hands
 * the groups to its renderer, which draws them through a marker collection of the map's
 * ClusterHelper. Taps on its markers go to the cluster or item click listener. It re-clusters when
 * the camera starts to move (as registered by the callers).
 */
public class ClusterManager<T extends ClusterItem> implements MapContext.MapLoadListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final int GRID_DP = 100;

    private final Context context;
    private final MapContext map;
    private final ClusterHelper.Manager markers;
    private final List<T> items = new ArrayList<>();
    private final Map<MapFeatureOverlay, Object> rendered = new LinkedHashMap<>();
    private b_2<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, MapContext map, ClusterHelper markerManager) {
        this.context = context;
        this.map = map;
        this.markers = markerManager.createManager();
        this.markers.setOnSelected(this::onMarkerTapped);
        this.renderer = new b_2<>(context, map, this);
    }

    public void setRenderer(b_2<T> renderer) {
        this.renderer = renderer;
    }

    public b_2<T> getRenderer() {
        return renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public void clearItems() {
        items.clear();
    }

    public ClusterHelper.Manager getMarkerCollection() {
        return markers;
    }

    /** Groups the items and redraws them. */
    public void cluster() {
        for (MapFeatureOverlay marker : rendered.keySet()) {
            marker.remove();
        }
        rendered.clear();
        ProjectionHelper projection = map.getProjection();
        int cell = Math.round(GRID_DP * context.getResources().getDisplayMetrics().density);
        Map<Long, Cluster<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            Point point = projection.toScreenLocation(item.getPosition());
            long key = (((long) Math.floorDiv(point.x, cell)) << 32) ^ (Math.floorDiv(point.y, cell) & 0xffffffffL);
            Cluster<T> group = cells.get(key);
            if (group == null) {
                group = new Cluster<>();
                cells.put(key, group);
            }
            group.add(item);
        }
        for (Cluster<T> group : cells.values()) {
            if (renderer.R(group)) {
                rendered.put(renderer.renderCluster(group), group);
            } else {
                for (T item : group.getItems()) {
                    rendered.put(renderer.renderItem(item), item);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private boolean onMarkerTapped(MapFeatureOverlay marker) {
        Object target = rendered.get(marker);
        if (target instanceof Cluster) {
            return clusterClickListener != null && clusterClickListener.onClusterClick((Cluster<T>) target);
        }
        return target != null && itemClickListener != null && itemClickListener.onClusterItemClick((T) target);
    }

    @Override
    public void refreshShapes() {
        cluster();
    }
}
