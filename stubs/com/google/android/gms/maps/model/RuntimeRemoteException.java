package com.google.android.gms.maps.model;

import android.os.RemoteException;

/**
 * Stand-in for the Google Maps SDK's RuntimeRemoteException (the Maps SDK is a renderer and is
 * stood in for here): a RemoteException from a map delegate, rethrown unchecked.
 */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
