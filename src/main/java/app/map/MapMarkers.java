/*
 * Static factories that turn points, colours and model objects into preconfigured drawing
 * requests: MapMarkerRequest for lines, MapShapeRequest for point icons, MapTapRequest and
 * PolygonBuilder for areas, and MapLayerRequest for tiles. Each method builds a fresh request,
 * sets its look, then sets its position or points. Steps that read resources or inflate views run
 * only when AppUtils.isContextAlive(context) returns true. Otherwise the request still gets its
 * geometry, width and z-index but no colour or icon. The highlight and preview lines start from
 * createDefaultPolyline and then override some settings, so the later call decides which value
 * wins. The z-indexes used range from 1 for the tile overlay to 9 for the herd marker.
 */
package app.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import maps.descriptor.BitmapDescriptors;
import mapoptions.DashPattern;
import mapoptions.DotPattern;
import mapmodel.MapLayerRequest;
import mapmodel.MapMarkerRequest;
import mapmodel.MapShapeRequest;
import mapmodel.MapTapRequest;
import mapoptions.PatternItem;
import com.google.android.gms.maps.model.TileProvider;

import com.welrozo.R;
import com.welrozo.data.model.livestock.HerdModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.user.UserModel;
import com.google.android.gms.maps.model.LatLng;

import androidx.core.content.ContextCompat;

import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.ColorUtils;
import app.util.DimensionUtils;
import app.util.DrawableUtils;

import icons.IconGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import polygon.PolygonBuilder;
import polygon.Vertex;

public class MapMarkers {

    /**
     * A single fixed-size list holding a dot of 20 followed by a dash of 20, shared by every
     * selected preview polyline built with fillStyle.
     */
    private static final List<PatternItem> dashPattern = Arrays.asList(new DotPattern(20F), new DashPattern(20F));

    /**
     * Base line with an empty point list, width 8, not clickable, z-index 6, and the accent colour
     * only when the context is alive. The highlight and both preview factories start from this
     * line and overwrite some of these values.
     */
    public static MapMarkerRequest createDefaultPolyline(Context context) {
        MapMarkerRequest polyline = new MapMarkerRequest();

        if(AppUtils.isContextAlive(context))
            polyline.color(ContextCompat.getColor(context, R.color.accent));

        polyline.addAll(new ArrayList<LatLng>());
        polyline.width(8);
        polyline.clickable(false);
        polyline.zIndex(6);
        return polyline;
    }

    /**
     * Calls createDefaultPolyline first, then changes the colour to white, the width from 8 to 14
     * and the z-index from 6 to 5. The result is a wider white line one step below a default line,
     * and its point list is still empty.
     */
    public static MapMarkerRequest createHighlightPolyline(Context context) {

        MapMarkerRequest polyline = createDefaultPolyline(context);

        if(AppUtils.isContextAlive(context))
            polyline.color(ContextCompat.getColor(context, R.color.white));

        polyline.width(14);
        polyline.zIndex(5);

        return polyline;
    }

    /**
     * Accent-tinted marker_point drawable turned into a bitmap, centred on the point by anchor
     * (0.5, 0.5), at z-index 6.
     */
    public static MapShapeRequest createPointMarker(Context context, LatLng point) {
        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.marker_point);
            DrawableUtils.tint(drawable, ContextCompat.getColor(context, R.color.accent));
            marker.icon(BitmapUtils.drawableToBitmap(drawable));
        }

        marker.position(point);
        marker.anchor(0.5f, 0.5f);
        marker.zIndex(6);

        return marker;
    }

    /**
     * Translucent white area with a transparent outline, not clickable, at z-index 6; the given
     * list goes to addAll and no holes are added.
     */
    public static MapTapRequest createPolygon(Context context, List<LatLng> latLngs) {

        MapTapRequest polygon = new MapTapRequest();

        if(AppUtils.isContextAlive(context)) {
            polygon.fillColor(ContextCompat.getColor(context, R.color.white_transparent));
            polygon.strokeColor(ContextCompat.getColor(context, R.color.transparent));
        }

        polygon.addAll(latLngs);
        polygon.clickable(false);
        polygon.zIndex(6);

        return polygon;
    }

    /**
     * Same as the default line except for the preview accent colour, which replaces the accent set
     * inside createDefaultPolyline when the context is alive.
     */
    public static MapMarkerRequest createPreviewPolyline(Context context) {

        MapMarkerRequest polyline = createDefaultPolyline(context);

        if(AppUtils.isContextAlive(context))
            polyline.color(ContextCompat.getColor(context, R.color.accent_shape_preview));

        return polyline;
    }

    /**
     * The colour is set three times, accent in the default, then preview accent, then the white
     * preview colour, and the last one wins. The width becomes 14, and the dot-dash pattern is set
     * only when fillStyle is true; otherwise no pattern is set.
     */
    public static MapMarkerRequest createSelectedPreviewPolyline(Context context, boolean fillStyle) {
        MapMarkerRequest polyline = createPreviewPolyline(context);

        if(AppUtils.isContextAlive(context))
            polyline.color(ContextCompat.getColor(context, R.color.white_shape_preview));

        polyline.width(14);
        if(fillStyle) polyline.pattern(dashPattern);

        return polyline;
    }

    /**
     * Uses the same accent icon as createPointMarker, but skips tinting and the icon when the
     * drawable is null, and sets no z-index.
     */
    public static MapShapeRequest createCheckedPointMarker(Context context, LatLng point) {
        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.marker_point);
            if(drawable != null) {
                DrawableUtils.tint(drawable, ContextCompat.getColor(context, R.color.accent));
                marker.icon(BitmapUtils.drawableToBitmap(drawable));
            }
        }

        marker.position(point);
        marker.anchor(0.5f, 0.5f);

        return marker;
    }

    /**
     * The colour string is parsed before any other step, so an unparseable value makes
     * Color.parseColor throw IllegalArgumentException and no polygon is returned. The fill is
     * ColorUtils.withAlpha of that colour with 0.85f, the outline is ColorUtils.darken of it, the
     * stroke width is 4 and the z-index is 3.
     */
    public static MapTapRequest createColoredPolygon(Context context, List<LatLng> latLngs, String color, boolean clickable,
                                                  List<List<LatLng>> holes) {

        MapTapRequest polygon = new MapTapRequest();
        AppUtils.isContextAlive(context);

        int shapeColour = Color.parseColor(color);
        polygon.addAll(latLngs);
        polygon.fillColor(ColorUtils.withAlpha(shapeColour, 0.85f));
        polygon.strokeColor(ColorUtils.darken(shapeColour));
        polygon.clickable(clickable);
        polygon.strokeWidth(4);

        // Null or empty holes add nothing; otherwise each hole is added in list order.
        if(holes != null && !holes.isEmpty()) {
            for(int i = 0; i < holes.size(); i++) {
                polygon.addHole(holes.get(i));
            }
        }

        polygon.zIndex(3);

        return polygon;
    }

    /**
     * Unlike the polygons, the colour string is parsed only when the context is alive, so with a
     * dead context the string is never read and no colour is set. The line has width 7 and z-index
     * 3.
     */
    public static MapMarkerRequest createColoredPolyline(Context context, List<LatLng> latLngs, String color, boolean clickable) {
        MapMarkerRequest polyline = new MapMarkerRequest();

        if(AppUtils.isContextAlive(context))
            polyline.color(Color.parseColor(color));

        polyline.addAll(latLngs);
        polyline.width(7);
        polyline.clickable(clickable);
        polyline.zIndex(3);

        return polyline;
    }

    /**
     * Tinting needs a non-null colourCode and the icon needs a non-null drawable, so a null
     * colourCode leaves marker_point untinted. The marker is centred at z-index 3.
     */
    public static MapShapeRequest createTintedMarker(Context context, LatLng point, String colourCode) {
        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.marker_point);

            if(colourCode!=null)
                DrawableUtils.tintFromString(drawable, colourCode);

            if(drawable!=null)
                marker.icon(BitmapUtils.drawableToBitmap(drawable));
        }

        marker.position(point);
        marker.anchor(0.5f, 0.5f);
        marker.zIndex(3);

        return marker;
    }
    
    /**
     * Builds the same polygon as createColoredPolygon, with the same stroke width of 4; the only
     * difference is z-index 2 instead of 3.
     */
    public static MapTapRequest createThinColoredPolygon(Context context, List<LatLng> latLngs, String color, boolean clickable,
                                                         List<List<LatLng>> holes) {

        MapTapRequest polygon = new MapTapRequest();
        AppUtils.isContextAlive(context);

        int shapeColour = Color.parseColor(color);
        polygon.addAll(latLngs);
        polygon.fillColor(ColorUtils.withAlpha(shapeColour, 0.85f));
        polygon.strokeColor(ColorUtils.darken(shapeColour));
        polygon.clickable(clickable);
        polygon.strokeWidth(4);

        if(holes != null && !holes.isEmpty()) {
            for(int i = 0; i < holes.size(); i++) {
                polygon.addHole(holes.get(i));
            }
        }

        polygon.zIndex(2);

        return polygon;
    }

    /**
     * Renders a view into the icon. It inflates the herd pin layout, sizes it to the pin size
     * dimension passed through DimensionUtils.toPixels, tints the background from herd.getColour()
     * and sets herd.getIcon(). IconGenerator then draws the view over a transparent background
     * into a bitmap. herd is read only while the context is alive.
     */
    public static MapShapeRequest createHerdMarker(Context context, LatLng position, HerdModel herd) {
        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {

            int size = DimensionUtils.toPixels(DimensionUtils.getDimension(context, R.dimen.map_marker_pin_size));
            View button = LayoutInflater.from(context).inflate(R.layout.view_map_marker_pin_herd, null);
            // Inflating with a null parent leaves the view without layout params from its XML
            // root, so the square size is set by hand before the view is handed to IconGenerator.
            button.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            ImageView background = (ImageView) button.findViewById(R.id.background);
            DrawableUtils.tintFromString(background.getDrawable(), herd.getColour());
            ImageView imageView = (ImageView) button.findViewById(R.id.icon);
            imageView.setImageResource(herd.getIcon());
            IconGenerator iconFactory = new IconGenerator(context.getApplicationContext());
            iconFactory.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            iconFactory.setContentView(button);
            marker.icon(BitmapDescriptors.fromBitmap(iconFactory.makeIcon()));
        }

        marker.position(position);
        // Anchor (0.5, 1) puts the bottom centre of the pin on the position, and z-index 9 is the
        // highest used in this class.
        marker.anchor(0.5f, 1f);
        marker.zIndex(9);

        return marker;
    }

    /**
     * Centred marker using the marker_point_invisible drawable, with no z-index set; with a dead
     * context or a null drawable it has no icon.
     */
    public static MapShapeRequest createInvisibleMarker(Context context, LatLng position) {
        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.marker_point_invisible);
            if (drawable != null)
                marker.icon(BitmapUtils.drawableToBitmap(drawable));
        }

        marker.position(position);
        marker.anchor(0.5f, 0.5f);

        return marker;
    }

    /**
     * Translucent white fill with a white outline of width 6, at z-index 4. Holes follow the same
     * null-or-empty rule as createColoredPolygon, and clickable is passed through.
     */
    public static MapTapRequest createHolePolygon(Context context, List<LatLng> latLngs, boolean clickable,
            List<List<LatLng>> holes) {

        MapTapRequest polygon = new MapTapRequest();

        if(AppUtils.isContextAlive(context)) {
            polygon.fillColor(ContextCompat.getColor(context, R.color.white_transparent));
            polygon.strokeColor(ContextCompat.getColor(context, R.color.white));
        }

        polygon.addAll(latLngs);
        polygon.clickable(clickable);
        polygon.strokeWidth(6);

        if(holes != null && !holes.isEmpty()) {
            for(int i = 0; i < holes.size(); i++) {
                polygon.addHole(holes.get(i));
            }
        }

        polygon.zIndex(4);

        return polygon;
    }

    /**
     * Centred marker_point_line_cap icon at z-index 4; the icon is skipped when the drawable is
     * null.
     */
    public static MapShapeRequest createLineCapMarker(Context context, LatLng position) {
        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.marker_point_line_cap);
            if (drawable != null)
                marker.icon(BitmapUtils.drawableToBitmap(drawable));
        }

        marker.position(position);
        marker.anchor(0.5f, 0.5f);
        marker.zIndex(4);

        return marker;
    }

    /**
     * White line of width 6 at z-index 4, clickable only while focused is true.
     */
    public static MapMarkerRequest createPolyline(Context context, List<LatLng> latLngs, boolean focused) {
        MapMarkerRequest polyline = new MapMarkerRequest();

        if(AppUtils.isContextAlive(context))
            polyline.color(ContextCompat.getColor(context, R.color.white));

        polyline.addAll(latLngs);
        polyline.width(6);
        polyline.clickable(focused);
        polyline.zIndex(4);

        return polyline;
    }

    /**
     * Builds a pin view as createHerdMarker does but with the plain pin layout. The image is the
     * task icon when note.isTaskable() is true and the note icon otherwise. The anchor is (0.82,
     * 0.5) and the z-index is 4.
     */
    public static MapShapeRequest createNoteMarker(Context context, LatLng point, NoteModel note) {

        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {

            int size = DimensionUtils.toPixels(DimensionUtils.getDimension(context, R.dimen.map_marker_pin_size));
            View button = LayoutInflater.from(context).inflate(R.layout.view_map_marker_pin, null);
            button.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            ImageView imageView = (ImageView) button.findViewById(R.id.image);
            imageView.setImageResource(note.isTaskable() ? R.drawable.ic_action_task : R.drawable.ic_activity_note);
            IconGenerator iconFactory = new IconGenerator(context.getApplicationContext());
            iconFactory.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            iconFactory.setContentView(button);
            marker.icon(BitmapDescriptors.fromBitmap(iconFactory.makeIcon()));
        }

        marker.position(point);
        marker.anchor(0.82f, 0.5f);
        marker.zIndex(4);

        return marker;
    }

    /**
     * Same steps and anchor as createNoteMarker, reading isTaskable from a NoteAggregate instead
     * of a NoteModel.
     */
    public static MapShapeRequest createNoteAggregateMarker(Context context, LatLng point, NoteAggregate note) {
        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {

            int size = DimensionUtils.toPixels(DimensionUtils.getDimension(context, R.dimen.map_marker_pin_size));
            View button = LayoutInflater.from(context).inflate(R.layout.view_map_marker_pin, null);
            button.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            ImageView imageView = (ImageView) button.findViewById(R.id.image);
            imageView.setImageResource(note.isTaskable() ? R.drawable.ic_action_task : R.drawable.ic_activity_note);
            IconGenerator iconFactory = new IconGenerator(context.getApplicationContext());
            iconFactory.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            iconFactory.setContentView(button);
            marker.icon(BitmapDescriptors.fromBitmap(iconFactory.makeIcon()));
        }

        marker.position(point);
        marker.anchor(0.82f, 0.5f);
        marker.zIndex(4);

        return marker;
    }

    /**
     * marker_point tinted with the note_marker colour, centred, at z-index 4; the icon is set only
     * for a non-null drawable.
     */
    public static MapShapeRequest createDefaultNoteMarker(Context context, LatLng point) {
        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.marker_point);
            DrawableUtils.tint(drawable, ContextCompat.getColor(context, R.color.note_marker));

            if(drawable != null) {
                marker.icon(BitmapUtils.drawableToBitmap(drawable));
            }
        }

        marker.position(point);
        marker.anchor(0.5f, 0.5f);
        marker.zIndex(4);

        return marker;
    }

    /**
     * Cluster pin whose text is the count turned into a string by concatenation, so 12 becomes
     * "12". The anchor is (0.82, 0.5) and the z-index is 4.
     */
    public static MapShapeRequest createClusterMarker(Context context, LatLng point, int count) {
        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {

            int size = DimensionUtils.toPixels(DimensionUtils.getDimension(context, R.dimen.map_marker_pin_size));

            View button = LayoutInflater.from(context).inflate(R.layout.view_map_marker_pin_cluster, null);
            button.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            TextView txt_text = (TextView) button.findViewById(R.id.text);
            txt_text.setText(""+count);
            IconGenerator iconFactory = new IconGenerator(context.getApplicationContext());
            iconFactory.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            iconFactory.setContentView(button);
            marker.icon(BitmapDescriptors.fromBitmap(iconFactory.makeIcon()));
        }

        marker.position(point);
        marker.anchor(0.82f, 0.5f);
        marker.zIndex(4);

        return marker;
    }

    /**
     * Follows the same colour rules as createColoredPolygon: parse first, a fill with 0.85f alpha,
     * the darkened colour and width 4. It is built on a PolygonBuilder from Vertex lists instead,
     * with the darkened colour on the vertices, id as the label and z-index 2.
     */
    public static PolygonBuilder createOverlayPolygon (Context context, List<Vertex> latLngs, String color, String id,
                                                    List<List<Vertex>> holes) {

        PolygonBuilder polygon = new PolygonBuilder(latLngs);
        AppUtils.isContextAlive(context);

        int fillColour = Color.parseColor(color);
        polygon.setFillColor(ColorUtils.withAlpha(fillColour, 0.85f));
        polygon.setVertexColor(ColorUtils.darken(fillColour));
        polygon.setStrokeWidth(4);
        polygon.setLabel(id);

        if(holes != null && !holes.isEmpty()) {
            for(int i = 0; i < holes.size(); i++) {
                polygon.addHole(holes.get(i));
            }
        }

        polygon.setZIndex(2);

        return polygon;
    }

    /**
     * Pin layout showing the data menu icon, padded by 4 passed through DimensionUtils.toPixels on
     * every side, with anchor (0.5, 0.82) and z-index 8.
     */
    public static MapShapeRequest createDataMarker(Context context, LatLng point) {

        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {

            int size = DimensionUtils.toPixels(DimensionUtils.getDimension(context, R.dimen.map_marker_pin_size));
            View button = LayoutInflater.from(context).inflate(R.layout.view_map_marker_pin, null);
            button.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            ImageView imageView = (ImageView) button.findViewById(R.id.image);
            int padding = DimensionUtils.toPixels(4);
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setImageResource(R.drawable.ic_menu_data);

            IconGenerator iconFactory = new IconGenerator(context.getApplicationContext());
            iconFactory.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            iconFactory.setContentView(button);
            marker.icon(BitmapDescriptors.fromBitmap(iconFactory.makeIcon()));
        }

        marker.position(point);
        marker.anchor(0.5f, 0.82f);
        marker.zIndex(8);

        return marker;
    }

    /**
     * Tile layer at z-index 1.0, the lowest value used in this class.
     */
    public static MapLayerRequest createTileOverlay(TileProvider provider) {
        return new MapLayerRequest()
                .tileProvider(provider)
                .zIndex(1.0f);
    }

    /**
     * Text marker labelled "--" when title is null or empty, since TextUtils.isEmpty is true for
     * both. Unlike the pin markers, no fixed size is set on the inflated view, and no z-index is
     * set.
     */
    public static MapShapeRequest createTitleMarker(Context context, LatLng point, String title) {
        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {

            View button = LayoutInflater.from(context).inflate(R.layout.view_map_marker_title, null);
            ((TextView) button.findViewById(R.id.title)).setText(TextUtils.isEmpty(title)?"--":title);
            IconGenerator iconFactory = new IconGenerator(context.getApplicationContext());
            iconFactory.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            iconFactory.setContentView(button);
            marker.icon(BitmapDescriptors.fromBitmap(iconFactory.makeIcon()));
        }

        marker.position(point);
        marker.anchor(0.5f, 0.5f);

        return marker;
    }

    /**
     * User pin sized by map_marker_pin_user_size and showing user.getInitials(), centred, at
     * z-index 7.
     */
    public static MapShapeRequest createUserMarker(Context context, LatLng point, UserModel user) {
        MapShapeRequest marker = new MapShapeRequest();

        if(AppUtils.isContextAlive(context)) {
            int size = DimensionUtils.toPixels(DimensionUtils.getDimension(context, R.dimen.map_marker_pin_user_size));
            View button = LayoutInflater.from(context).inflate(R.layout.view_map_marker_user, null);
            button.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            TextView txt_text = (TextView) button.findViewById(R.id.text);
            txt_text.setText(user.getInitials());
            IconGenerator iconFactory = new IconGenerator(context.getApplicationContext());
            iconFactory.setBackground(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
            iconFactory.setContentView(button);
            marker.icon(BitmapDescriptors.fromBitmap(iconFactory.makeIcon()));
        }

        marker.position(point);
        marker.anchor(0.5f, 0.5f);
        marker.zIndex(7);

        return marker;
    }
}
