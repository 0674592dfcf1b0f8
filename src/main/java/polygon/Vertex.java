/*
 * A map coordinate with an optional colour; the colour stays null until set, and addPoint fills it
 * with the overlay's stroke colour.
 */
package polygon;

import com.google.android.gms.maps.model.LatLng;

public class Vertex {
	private Integer color = null;
	private LatLng latLng;

	public Vertex(LatLng point) {
		this.latLng = point;

	}

	public Vertex setColor(Integer pointColor) {
		this.color = pointColor;
		return this;
	}

	public LatLng getLatLng() {
		return latLng;
	}

	public Integer getColor() {
		return color;
	}
}
