/*
 * Fluent builder that collects vertices, holes and some style settings, then creates a HolePolygon
 * from them. Only a few fields have setters; the rest keep their defaults, such as a MITER join, a
 * ROUND cap, FILL_AND_STROKE style, no shaders and no label. Null points and null holes are
 * silently dropped.
 */
package polygon;

import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class PolygonBuilder {
	private int zIndex = 0;
	private List<Vertex> points = new ArrayList<>();
	private List<List<Vertex>> holes = new ArrayList<>();
	private int strokeWidth = 1;
	private Shader strokeShader;
	private Paint.Join strokeJoin = Paint.Join.MITER;
	private Paint.Cap strokeCap = Paint.Cap.ROUND;
	private boolean clickable = true;
	/**
	 * Becomes the polygon's stroke colour, and through addPoint the colour of any vertex that has
	 * none.
	 */
	private Integer vertexColor = Color.BLACK;
	private boolean tappable = true;
	private boolean editable =  true;
	private String label;
	private Paint.Style fillStyle = Paint.Style.FILL_AND_STROKE;
	private Shader fillShader;
	/**
	 * Transparent by default, so only outlines show unless a fill colour is set.
	 */
	private Integer fillColor = Color.TRANSPARENT;
	private PathEffect pathEffect;
	private MaskFilter maskFilter;


	public PolygonBuilder(List<Vertex> points) {
		this.addPoints(points);
	}

	public PolygonBuilder addPoints(List<Vertex> points) {
		if (points != null) {
			for (Vertex point : points) {
				this.addPoint(point);
			}
		}
		return this;
	}

	public PolygonBuilder addHole(List<Vertex> hole) {
		if (hole != null) {
			holes.add(hole);
		}
		return this;
	}

	public PolygonBuilder addPoint(Vertex point) {
		if (point != null) {
			this.points.add(point);
		}
		return this;
	}

	public PolygonBuilder setFillColor(Integer fillColor) {
		this.fillColor = fillColor;
		return this;
	}

	public PolygonBuilder setVertexColor(Integer vertexColor) {
		this. vertexColor = vertexColor;
		return this;
	}

	/**
	 * The polygon copies the point references but keeps the same hole lists. Building twice shares
	 * Vertex objects, which the first build may already have coloured.
	 */
	public HolePolygon build() {
		return new HolePolygon(this.zIndex, this.points, this.holes, this.strokeWidth, this.strokeCap, this.strokeJoin, this.pathEffect, this.maskFilter, this.clickable, this.vertexColor, this.tappable, this.editable, this.strokeShader, this.fillShader, this.fillStyle, this.fillColor, this.label);
	}


	public PolygonBuilder setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
		return this;
	}

	public PolygonBuilder setLabel(String label) {
		this.label = label;
		return this;
	}

	public PolygonBuilder setZIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}
}
