/*
 * Base class for shapes painted onto a map Canvas. It keeps the vertices in order, a parallel list
 * of their coordinates, the stroke styling and flags, and a random id that alone decides equality.
 * draw checks its arguments, can skip shapes whose bounds miss the projection's visible region,
 * and otherwise hands off to the subclass's drawShape. Vertices enter only through addPoint, which
 * gives any uncoloured vertex the stroke colour.
 */
package polygon;

import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Shader;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.map.BoundsUtils;
import maps.wrapper.ProjectionHelper;

public abstract class AbstractOverlay implements MapOverlay {
	protected int zIndex = 0;
	/**
	 * addPoint keeps points and latLngs the same length and in the same order; latLngs can hold
	 * null for a vertex that has no coordinate.
	 */
	protected List<Vertex> points = new ArrayList<>();
	protected List<LatLng> latLngs = new ArrayList<>();
	protected int strokeWidth = 1;
	protected Shader shader;
	protected Paint.Join strokeJoin = Paint.Join.MITER;
	protected Paint.Cap strokeCap = Paint.Cap.ROUND;
	protected boolean enabled = true;
	protected boolean labelVisible;
	protected Integer strokeColor;
	protected boolean tappable;
	protected boolean editable;
	protected String label;
	/**
	 * A fresh random UUID per instance, so two overlays with identical points and style are still
	 * unequal.
	 */
	protected String id;
	/**
	 * Starts false and the constructor never sets it, so setVisible(true) is needed before
	 * HolePolygon paints its shape.
	 */
	protected boolean visible;
	protected PathEffect pathEffect;
	protected MaskFilter maskFilter;

	AbstractOverlay(int zIndex, List<Vertex> points, int strokeWidth, Paint.Cap strokeCap, Paint.Join strokeJoin, PathEffect pathEffect, MaskFilter maskFilter, Shader strokeShader, boolean enabled, Integer strokeColor, boolean tappable, boolean editable, String label) {
		this.zIndex = zIndex;
		this.strokeWidth = strokeWidth;
		this.strokeCap = strokeCap;
		this.strokeJoin = strokeJoin;
		this.pathEffect = pathEffect;
		this.maskFilter = maskFilter;
		this.shader = strokeShader;
		this.enabled = enabled;
		this.strokeColor = strokeColor;
		this.tappable = tappable;
		this.editable = editable;
		this.id = UUID.randomUUID().toString();
		this.label = label;
		// Runs after strokeColor is assigned above, so addPoint can copy that colour into
		// uncoloured vertices.
		if (points != null) {
			for (Vertex point : points) {
				this.addPoint(point);
			}
		}
	}

	private boolean intersectsBounds(LatLngBounds bounds) {
		LatLngBounds polygonBounds = this.getBounds();
		// When there is no bounds, draw with clipping on skips the shape entirely.
		if (polygonBounds != null && bounds != null) {
			return BoundsUtils.intersects(polygonBounds, bounds);
		}
		return false;
	}

	/**
	 * Returns null when there are no vertices, or when every vertex lacks a LatLng; otherwise it
	 * returns the box around the located vertices, skipping the rest.
	 */
	public LatLngBounds getBounds() {
		if (points.isEmpty()) {
			return null;
		} else {
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			boolean included = false;
			for (Vertex point : points) {
				if (point.getLatLng() != null) {
					builder.include(point.getLatLng());
					included = true;
				}
			}
			return included ? builder.build() : null;
		}
	}

	public boolean isLabelVisible() {
		return this.labelVisible;
	}

	protected abstract void drawShape(Canvas canvas, ProjectionHelper mapProjectionHelper, int left, int top, int right, int bottom, boolean drawLabelOnly);

	@Override
	public void draw(Canvas canvas, ProjectionHelper mapProjectionHelper, int left, int top, int right, int bottom, boolean clipToVisibleRegion, boolean drawLabelOnly) {
		if (canvas != null && mapProjectionHelper != null) {
			if (clipToVisibleRegion) {
				// Skip shapes lying completely outside the visible map area
				boolean intersectsBounds = this.intersectsBounds(mapProjectionHelper.getVisibleRegion().e);

				if (intersectsBounds) {
					drawShape(canvas, mapProjectionHelper, left, top, right, bottom, drawLabelOnly);
				}
			} else {
				this.drawShape(canvas, mapProjectionHelper, left, top, right, bottom, drawLabelOnly);
			}
		} else {
			// Checked before any drawing, whether or not clipping is requested.
			throw new IllegalStateException("Canvas and Projection cannot be null");
		}
	}

	@Override
	public int getZIndex() {
		return this.zIndex;
	}

	public AbstractOverlay addPoint(Vertex point) {
		if (point != null) {
			// Only fills in a missing colour. A vertex that already has a colour keeps it, and a
			// vertex given to two overlays takes the first overlay's stroke colour.
			if (point.getColor() == null) {
				point.setColor(strokeColor);
			}
			this.points.add(point);
			this.latLngs.add(point.getLatLng());
		}
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || this.getClass() != o.getClass()) {
			return false;
		} else {
			AbstractOverlay feature = (AbstractOverlay) o;
			String other;
			// Requires the exact same class, then compares only the ids, consistent with hashCode
			// below.
			return (other = this.id) != null ? other.equals(feature.id) : feature.id == null;
		}
	}

	/**
	 * Returns the live internal list, so a caller's changes break its alignment with points.
	 */
	public List<LatLng> getLatLngs() {
		return this.latLngs;
	}

	@Override
	public int hashCode() {
		String result = this.id;
		return result != null ? result.hashCode() : 0;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void setLabelVisible(boolean labelVisible) {
		this.labelVisible = labelVisible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
