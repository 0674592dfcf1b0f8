package mapmodel;

import com.google.android.gms.maps.model.LatLng;

import maps.descriptor.ImageBitmap;

/**
 * Stand-in for the Google Maps SDK's MarkerOptions, under the name the callers use (the Maps SDK
 * is a renderer and is stood in for here). Some callers use the shortened member names:
 * e0/icon, w/anchor, l0/zIndex, W/getIcon, V/getAnchorU, T/getAnchorV, d0/getZIndex.
 */
public class MapShapeRequest {
    private LatLng position;
    private ImageBitmap icon;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private float zIndex;

    public MapShapeRequest position(LatLng position) {
        this.position = position;
        return this;
    }

    public MapShapeRequest icon(ImageBitmap icon) {
        this.icon = icon;
        return this;
    }

    public MapShapeRequest anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MapShapeRequest zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public LatLng getPosition() {
        return position;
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

    public MapShapeRequest e0(ImageBitmap icon) {
        return icon(icon);
    }

    public MapShapeRequest w(float u, float v) {
        return anchor(u, v);
    }

    public MapShapeRequest l0(float zIndex) {
        return zIndex(zIndex);
    }

    public ImageBitmap W() {
        return icon;
    }

    public float V() {
        return anchorU;
    }

    public float T() {
        return anchorV;
    }

    public float d0() {
        return zIndex;
    }
}
