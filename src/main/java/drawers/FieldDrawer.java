package drawers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.map.shape.MapShape;

import com.google.android.gms.maps.model.LatLng;

import ixmebex.FieldShape;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import maps.wrapper.MapContext;

import polygon.AbstractOverlay;
import polygon.MapOverlay;

import ui.map.drawing.MapShapeFinder;
import ui.map.drawing.ShapeCallback;

/**
 * Draws field shapes whose models are canvas overlays onto one bitmap over the map's bounds. The
 * secondary drawer draws only the labels (of shapes with labels enabled); a click finds the shape
 * under it and hands it to the idle callback.
 */
public class FieldDrawer {

    private final View view;
    private final MapContext map;
    private final float zIndex;
    private final boolean secondary;
    private final List<FieldShape> shapes = new CopyOnWriteArrayList<>();
    private ShapeCallback idleCallback;
    private int left, top, right, bottom;
    private BitmapDrawable frame;

    private FieldDrawer(Builder builder) {
        this.view = builder.view;
        this.map = builder.map;
        this.zIndex = builder.zIndex;
        this.secondary = builder.secondary;
    }

    public void setIdleCallback(ShapeCallback callback) {
        this.idleCallback = callback;
    }

    public void add(FieldShape shape) {
        if (!shapes.contains(shape)) {
            shapes.add(shape);
        }
    }

    public void remove(FieldShape shape) {
        shapes.remove(shape);
    }

    public void clear() {
        shapes.clear();
        show(null);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Redraws the visible shapes, lowest z first. */
    public void invalidate() {
        int width = right - left, height = bottom - top;
        if (width <= 0 || height <= 0) {
            return;
        }
        List<MapOverlay> overlays = new ArrayList<>();
        for (FieldShape shape : shapes) {
            if (shape.isVisible() && shape.getRawModel() instanceof MapOverlay) {
                overlays.add((MapOverlay) shape.getRawModel());
            }
        }
        overlays.sort((a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (MapOverlay overlay : overlays) {
            if (!(overlay instanceof AbstractOverlay) || ((AbstractOverlay) overlay).isVisible() || secondary) {
                overlay.draw(canvas, map.getProjection(), left, top, right, bottom, true, secondary);
            }
        }
        show(new BitmapDrawable(view.getResources(), bitmap));
    }

    /** On the main thread, puts the frame over the view's content in place of the last one. */
    private void show(BitmapDrawable next) {
        view.post(() -> {
            if (frame != null) {
                view.getOverlay().remove(frame);
            }
            frame = next;
            if (next != null) {
                next.setBounds(left, top, right, bottom);
                view.getOverlay().add(next);
            }
        });
    }

    /** The topmost visible shape containing the position goes to the idle callback. */
    public void handleClick(LatLng position) {
        List<MapShape> visible = new ArrayList<>();
        for (FieldShape shape : shapes) {
            if (shape.isVisible()) {
                visible.add(shape);
            }
        }
        MapShape shape = visible.isEmpty() ? null : MapShapeFinder.findShapeAt(position, visible);
        if (shape != null && idleCallback != null && !secondary) {
            idleCallback.onShape(shape);
        }
    }

    public static class Builder {
        private final View view;
        private final MapContext map;
        private float zIndex;
        private boolean secondary;

        public Builder(View view, MapContext map) {
            this.view = view;
            this.map = map;
        }

        public Builder zIndex(float zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public Builder secondary(boolean secondary) {
            this.secondary = secondary;
            return this;
        }

        public FieldDrawer build() {
            return new FieldDrawer(this);
        }
    }
}
