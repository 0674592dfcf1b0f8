/*
 * Binder interface under the IObjectWrapper descriptor. Stub is the base for the local
 * implementation, and asInterface gives callers a typed view of any IBinder.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {
  public static abstract class Stub extends zzb implements ObjectWrapper {

    public Stub() {
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    /**
     * Cast an IBinder object into an IObjectWrapper interface, generating a proxy if needed.
     */
    public static ObjectWrapper asInterface(IBinder binder) {
      // A null binder yields null rather than a proxy.
      if (binder == null) {
        return null;
      } else {
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        // An implementation living in the same process is returned as is; otherwise a new
        // ObjectWrapperProxy wraps the binder.
        return (ObjectWrapper) (iInterface instanceof ObjectWrapper
                ? iInterface
                : new ObjectWrapperProxy(binder));
      }
    }
  }
}
