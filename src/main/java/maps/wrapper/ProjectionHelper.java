/*
 * Converts between screen points and map coordinates and reports the visible region by calling a
 * projection delegate. Point arguments are wrapped and Point results unwrapped through
 * ObjectWrapperUtil. Checked RemoteExceptions are rethrown as unchecked RuntimeRemoteException.
 */
package maps.wrapper;

import android.graphics.Point;
import android.os.RemoteException;

import app.dynamic.ObjectWrapperUtil;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import maps.delegate.ProjectionDelegate;
import maps.model.VisibleRegion;

public final class ProjectionHelper {

    private final ProjectionDelegate delegate;

    public LatLng fromScreenLocation(Point point) {
        Preconditions.checkNotNull(point);

        try {
            return this.delegate.fromScreenLocation(ObjectWrapperUtil.wrap(point));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public VisibleRegion getVisibleRegion() {
        try {
            return this.delegate.getVisibleRegion();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public Point toScreenLocation(LatLng latLng) {
        Preconditions.checkNotNull(latLng);

        try {
            // The delegate returns a wrapped object, and the cast expects it to hold a Point.
            return (Point) ObjectWrapperUtil.unwrap(this.delegate.toScreenLocation(latLng));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Package-private; the delegate is stored without a null check.
     */
    ProjectionHelper(ProjectionDelegate delegate) {
        this.delegate = delegate;
    }
}
