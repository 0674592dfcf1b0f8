/*
 * Static factory for camera updates that forwards each request to one delegate installed by
 * initialize() and wraps the result in a CameraUpdateHandle. initialize() must run before any
 * factory method, otherwise getDelegate() fails its null check with "not initialized". Every
 * checked RemoteException from the delegate is rethrown as an unchecked RuntimeRemoteException.
 */
package maps.wrapper;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import maps.delegate.CameraUpdateFactoryDelegate;

public final class CameraUpdateFactories {
    /**
     * Shared by all calls; it stays null until initialize() runs, and a later initialize() call
     * replaces it.
     */
    private static CameraUpdateFactoryDelegate delegate;

    public static CameraUpdateHandle newLatLng(LatLng latLng) {
        Preconditions.checkNotNull(latLng, "latLng must not be null");

        try {
            return new CameraUpdateHandle(getDelegate().newLatLng(latLng));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Only bounds is null-checked; padding is forwarded without any range check.
     */
    public static CameraUpdateHandle newLatLngBounds(LatLngBounds bounds, int padding) {
        Preconditions.checkNotNull(bounds, "bounds must not be null");

        try {
            return new CameraUpdateHandle(getDelegate().newLatLngBounds(bounds, padding));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdateHandle newLatLngZoom(LatLng latLng, float zoom) {
        Preconditions.checkNotNull(latLng, "latLng must not be null");

        try {
            return new CameraUpdateHandle(getDelegate().newLatLngZoom(latLng, zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * It takes no arguments, so the only precondition is an installed delegate.
     */
    public static CameraUpdateHandle zoomIn() {
        try {
            return new CameraUpdateHandle(getDelegate().zoomIn());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static void initialize(CameraUpdateFactoryDelegate delegate) {
        CameraUpdateFactories.delegate = Preconditions.checkNotNull(delegate);
    }

    private static CameraUpdateFactoryDelegate getDelegate() {
        return Preconditions.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
    }
}
