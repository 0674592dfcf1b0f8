package maps.delegate;

import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

import maps.model.VisibleRegion;

/**
 * Stand-in for the Google Maps SDK's projection delegate, under the name the callers use: the
 * renderer's side of ProjectionHelper (screen points travel wrapped).
 */
public interface ProjectionDelegate {
    LatLng fromScreenLocation(ObjectWrapper point) throws RemoteException;

    ObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException;

    VisibleRegion getVisibleRegion() throws RemoteException;
}
