/*
 * Polygon layer that adds label drawing and turns projected coordinates into a screen Path.
 * Subclasses call buildPath and drawLabel from their own drawShape. This class's own drawShape
 * throws, so any subclass that is drawn must override it.
 */
package polygon;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import maps.wrapper.ProjectionHelper;

public class StyledPolygon extends AbstractOverlay {

	StyledPolygon(int zIndex, List<Vertex> points, int strokeWidth, Paint.Cap strokeCap, Paint.Join strokeJoin, PathEffect pathEffect, MaskFilter maskFilter, Shader strokeShader, boolean clickable, Integer strokeColor, boolean tappable, boolean editable, String label) {
		super(zIndex, points, strokeWidth, strokeCap, strokeJoin, pathEffect, maskFilter, strokeShader, clickable, strokeColor, tappable, editable, label);

	}

	/**
	 * Centres the label on the middle of the vertices' lat/lng bounds, which for concave shapes
	 * can lie outside the shape; an empty label draws nothing.
	 */
	protected void drawLabel(Canvas canvas, List<Vertex> points, ProjectionHelper mapProjectionHelper, int left, int top, int right, int bottom) {
		if (!TextUtils.isEmpty(this.label) ) {
			Paint labelPaint = new Paint();
			labelPaint.setColor(Color.WHITE);
			// 15 sp is converted with the system display metrics, not with any particular window's
			// metrics.
			float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, Resources.getSystem().getDisplayMetrics());
			labelPaint.setTextSize(size);
			labelPaint.setStrokeWidth(2);
			labelPaint.setShadowLayer(1, 2, 2, Color.BLACK);
			labelPaint.setAntiAlias(true);
			labelPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));

			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			// LatLngBounds.Builder.build fails when nothing was included, so at least one vertex
			// is needed here.
			for (Vertex point : points) {
				builder.include(point.getLatLng());
			}
			LatLngBounds bounds = builder.build();
			LatLng center = bounds.getCenter();

			Point centerPoint = mapProjectionHelper.toScreenLocation(center);

			float width = labelPaint.measureText(this.label);

			// Label is centred horizontally on the centre of the shape's bounds
			canvas.drawText(this.label, ((float) centerPoint.x) - (width / 2), (float) centerPoint.y, labelPaint);
		}
	}

	@Override
	protected void drawShape(Canvas canvas, ProjectionHelper mapProjectionHelper, int left, int top, int right, int bottom, boolean drawLabelOnly) {
		throw new AbstractMethodError();
	}

	/**
	 * Moves to the first vertex, draws a line to each later one, then close adds the last edge. A
	 * triangle gives one move, two lines and a closing edge. An empty list fails at get(0), and
	 * the pixel-bound parameters are not used.
	 */
	Path buildPath(ProjectionHelper mapProjectionHelper, List<Vertex> points, int left, int top, int right, int bottom) {
		Path path = new Path();
		Point startPoint = mapProjectionHelper.toScreenLocation(points.get(0).getLatLng());
		path.moveTo((float) startPoint.x, (float) startPoint.y);
		for (int x = 1, n = points.size(); x < n; ++x) {
			LatLng lnt = points.get(x).getLatLng();
			Point screenLocation = mapProjectionHelper.toScreenLocation(lnt);
			path.lineTo((float) screenLocation.x, (float) screenLocation.y);
		}
		path.close();
		return path;
	}

	/**
	 * Unboxes the field, so it fails if the stroke colour is null.
	 */
	public int getStrokeColor() {
		return this.strokeColor;
	}

	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}
}
