package bg;

import android.content.Context;

import clustering.Cluster;
import clustering.ClusterItem;
import clustering.ClusterManager;

import mapmodel.MapFeatureOverlay;
import mapmodel.MapShapeRequest;
import maps.wrapper.MapContext;

/**
 * Stand-in for android-maps-utils' DefaultClusterRenderer, under the shortened name the callers
 * extend (bg.b_2): draws an item as a marker at its position and a cluster as a marker at the
 * cluster's position; the callers' overrides style them. Shortened names: L/onBeforeClusterItemRendered,
 * N/onClusterItemRendered, M/onBeforeClusterRendered, P/onClusterRendered, Q/onClusterUpdated,
 * R/shouldRenderAsCluster.
 */
public class b_2<T extends ClusterItem> {

    private final ClusterManager<T> clusterManager;

    public b_2(Context context, MapContext map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    public MapFeatureOverlay renderItem(T item) {
        MapShapeRequest options = new MapShapeRequest().position(item.getPosition());
        L(item, options);
        MapFeatureOverlay marker = clusterManager.getMarkerCollection().createShape(options);
        marker.setTitle(item.getTitle());
        N(item, marker);
        return marker;
    }

    public MapFeatureOverlay renderCluster(Cluster<T> cluster) {
        MapShapeRequest options = new MapShapeRequest().position(cluster.getPosition());
        onBeforeClusterRendered(cluster, options);
        MapFeatureOverlay marker = clusterManager.getMarkerCollection().createShape(options);
        P(cluster, marker);
        return marker;
    }

    protected void L(T item, MapShapeRequest options) {
    }

    protected void N(T item, MapFeatureOverlay marker) {
    }

    protected void M(Cluster<T> cluster, MapShapeRequest options) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MapShapeRequest options) {
        M(cluster, options);
    }

    protected void P(Cluster<T> cluster, MapFeatureOverlay marker) {
    }

    protected void Q(Cluster<T> cluster, MapFeatureOverlay marker) {
    }

    /** A cluster of more than three items is drawn as one marker. */
    public boolean R(Cluster<T> cluster) {
        return cluster.getSize() > 3;
    }
}
