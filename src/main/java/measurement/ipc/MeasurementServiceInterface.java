/*
 * Declares the calls that a measurement service exposes over Android Binder IPC.
 * MeasurementServiceStub reads each call's arguments from a Parcel and dispatches to these
 * methods. Every method may throw RemoteException, because a cross-process call can fail. Most
 * calls carry a da_2 value alongside their main arguments. List results are sent back as typed
 * lists, and exportEventBytes returns raw bytes.
 */
package measurement.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.da_2;
import com.google.android.gms.measurement.internal.u9_2;
import com.google.android.gms.measurement.internal.v_2;

import java.util.List;

public interface MeasurementServiceInterface extends IInterface {
    void storeEvent(v_2 event, da_2 packageInfo) throws RemoteException;

    void setUserProperty(u9_2 userPropertyInfo, da_2 packageInfo) throws RemoteException;

    void registerApp(da_2 packageInfo) throws RemoteException;

    void logEventWithOrigin(v_2 event, String string1, String string2) throws RemoteException;

    void resetAppData(da_2 packageInfo) throws RemoteException;

    /**
     * The raw List is written back by the stub with writeTypedList, so each element must be
     * Parcelable.
     */
    List getUserProperties(da_2 packageInfo, boolean bool) throws RemoteException;

    /**
     * The stub writes the returned array to the reply with writeByteArray.
     */
    byte[] exportEventBytes(v_2 event, String string1) throws RemoteException;

    /**
     * This is the only call with a leading long, and the stub reads that long before the three
     * strings.
     */
    void recordTimedEvent(long timestamp, String string1, String string2, String string3) throws RemoteException;

    String getAppInstanceId(da_2 packageInfo) throws RemoteException;

    void registerConditionalUserProperty(d_2 conditionalUserProperty, da_2 packageInfo) throws RemoteException;

    void removeConditionalUserProperty(d_2 conditionalUserProperty) throws RemoteException;

    /**
     * The boolean comes before the da_2 value here, and the stub reads them in this order.
     */
    List getUserPropertiesByOrigin(String string1, String string2, boolean bool, da_2 packageInfo) throws RemoteException;

    List getFilteredUserProperties(String string1, String string2, String string3, boolean bool) throws RemoteException;

    List getConditionalUserProperties(String string1, String string2, da_2 packageInfo) throws RemoteException;

    List getConditionalUserPropertiesByName(String string1, String string2, String string3) throws RemoteException;

    void clearDataOnStart(da_2 packageInfo) throws RemoteException;

    void setDefaultEventParams(Bundle bundle, da_2 packageInfo) throws RemoteException;

    void finishSession(da_2 packageInfo) throws RemoteException;
}
