package mapmodel;

import com.google.android.gms.maps.model.LatLng;

import maps.descriptor.ImageBitmap;

/**
 * Stand-in for the Google Maps SDK's Marker, under the name the callers use: a marker kept by the
 * map with its position, icon, anchor, z-index, alpha, visibility, title and info-window state.
 * Shortened member names some callers use: a/getAlpha, j/setAlpha, b/getId, c/getPosition,
 * h/isVisible, p/setVisible, i/remove.
 */
public class MapFeatureOverlay {
    private final String id;
    private final Runnable remover;
    private LatLng position;
    private final ImageBitmap icon;
    private final float anchorU;
    private final float anchorV;
    private float zIndex;
    private float alpha = 1f;
    private boolean visible = true;
    private String title;
    private boolean infoWindowShown;

    public MapFeatureOverlay(String id, MapShapeRequest options, Runnable remover) {
        this.id = id;
        this.remover = remover;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.zIndex = options.getZIndex();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public ImageBitmap getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** showInfoWindow */
    public void show() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        remover.run();
    }

    public float a() {
        return getAlpha();
    }

    public void j(float alpha) {
        setAlpha(alpha);
    }

    public String b() {
        return id;
    }

    public LatLng c() {
        return position;
    }

    public boolean h() {
        return visible;
    }

    public void p(boolean visible) {
        setVisible(visible);
    }

    public void i() {
        remove();
    }
}
