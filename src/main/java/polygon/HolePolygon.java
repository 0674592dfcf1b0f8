/*
 * Polygon with optional holes, drawn in a single pass. It first fills the outer ring, then erases
 * each hole from that fill with CLEAR transfer mode and outlines the hole, then outlines the outer
 * ring. When the shape is not drawn and its label is visible, only the label is painted.
 */
package polygon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import maps.wrapper.ProjectionHelper;

import java.util.ArrayList;
import java.util.List;

public class HolePolygon extends StyledPolygon {
	private Shader shader2;
	private Paint.Style style = Paint.Style.FILL_AND_STROKE;
	/**
	 * The constructor always overwrites this default with the value it is given.
	 */
	private Integer fillColor = Color.WHITE;

	private List<List<Vertex>> holes = new ArrayList<>();

	HolePolygon(int zIndex
			, List<Vertex> points
			, List<List<Vertex>> holes
			, int strokeWidth
			, Paint.Cap strokeCap
			, Paint.Join strokeJoin
			, PathEffect pathEffect
			, MaskFilter maskFilter
			, boolean clickable
			, Integer vertexColor, boolean tappable
			, boolean editable, Shader shader1, Shader shader2, Paint.Style style, Integer fillColor, String label) {
		// The clickable argument lands in the base class's enabled field.
		super(zIndex, points, strokeWidth, strokeCap, strokeJoin, pathEffect, maskFilter, shader1, clickable, vertexColor, tappable, editable, label);
		this.shader2 = shader2;
		this.style = style;
		this.fillColor = fillColor;
		if (holes != null) {
			addHoles(holes);
		}
	}

	/**
	 * Uses a fixed width of 4 rather than strokeWidth. The unboxing of strokeColor means a null
	 * stroke colour cannot be drawn.
	 */
	private void drawStroke(Canvas canvas, Path path) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(this.strokeColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		canvas.drawPath(path, paint);

	}

	@Override
	public void drawShape(Canvas canvas, ProjectionHelper mapProjectionHelper, int left, int top, int right, int bottom, boolean drawLabelOnly) {
		if (!drawLabelOnly && this.isVisible()) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(this.fillColor);
			paint.setStyle(this.style);
			paint.setShader(this.shader2);
			// The bounds arguments are passed in a different order than buildPath declares, but
			// buildPath does not read them.
			Path pointsPath = buildPath(mapProjectionHelper, points, left, right, bottom, top);
			canvas.drawPath(pointsPath, paint);
			if (holes != null) {
				for (List<Vertex> h : holes) {
					Path holePath = buildPath(mapProjectionHelper, h, left, right, bottom, top);
					// Clear the hole area out of the already filled outer shape
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
					canvas.drawPath(holePath, paint);
					// Drawn right after the hole is cleared, so the hole's edge is visible on top
					// of the erased area.
					drawStroke(canvas, holePath);
				}
			}
			// Drawn last, so the outer outline sits on top of the fill and the hole edges.
			drawStroke(canvas, pointsPath);
		} else if (isLabelVisible()) {
			drawLabel(canvas, this.points, mapProjectionHelper, left, right, bottom, top);
		}
	}

	public void addHole(List<Vertex> hole) {
		if (hole != null) {
			this.holes.add(hole);
		}
	}

	public void addHoles(List<List<Vertex>> holes) {
		if (holes != null) {
			for (List<Vertex> hole : holes) {
				this.addHole(hole);
			}
		}
	}

	public int getFillColor() {
		return fillColor;
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}

	/**
	 * Key is "p." followed by the random id, so it is unique per instance.
	 */
	public String getKey() {
		return "p." + this.id;
	}


}
