/*
 * Immutable holder for the wrapped camera-update object produced by the factory methods.
 */
package maps.wrapper;

import app.dynamic.ObjectWrapper;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Holds the wrapped camera update created by {@link CameraUpdateFactories}.
 */
public final class CameraUpdateHandle {

    private final ObjectWrapper cameraUpdate;

    /**
     * Package-private, so only code in this package can create handles; a null wrapper is
     * rejected.
     */
    CameraUpdateHandle(ObjectWrapper camUpdate) {
        cameraUpdate = Preconditions.checkNotNull(camUpdate);
    }

    public final ObjectWrapper getCameraUpdate() {
        return this.cameraUpdate;
    }

}
