package maps.delegate;

import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the Google Maps SDK's camera-update factory delegate, under the name the callers
 * use: the renderer's side of CameraUpdateFactories; each update travels wrapped.
 */
public interface CameraUpdateFactoryDelegate {
    ObjectWrapper newLatLng(LatLng latLng) throws RemoteException;

    ObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;

    ObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

    ObjectWrapper zoomIn() throws RemoteException;
}
