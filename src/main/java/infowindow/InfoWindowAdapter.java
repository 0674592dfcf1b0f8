package infowindow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import mapmodel.MapFeatureOverlay;
import maps.wrapper.MapContext;

/**
 * The map's info window: the title set last (and the icon resource set with it, when not 0) on a
 * text view; the map's default frame is kept (getInfoWindow gives null).
 */
public class InfoWindowAdapter implements MapContext.InfoWindowAdapter {

    private final Activity activity;
    private String title;
    private int index;

    public InfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public View getInfoWindow(MapFeatureOverlay marker) {
        return null;
    }

    @Override
    public View getInfoContents(MapFeatureOverlay marker) {
        TextView view = new TextView(activity);
        view.setText(title);
        if (index != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(index, 0, 0, 0);
        }
        return view;
    }
}
