/*
 * Server-side Binder stub that turns incoming transaction codes into calls on
 * MeasurementServiceInterface and leaves the implementations to a subclass. The constructor passes
 * the interface descriptor to the base class zzbn, and zza overrides its dispatch hook. Each
 * handled case reads its arguments from data in a fixed order and calls zzbo.zzc(data). It then
 * invokes the matching method and writes a no-exception header, plus any result, to reply. A true
 * return marks the code as handled. Codes with no case, such as 3 and 8, fall to default and
 * return false.
 */
package measurement.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzbo;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.da_2;
import com.google.android.gms.measurement.internal.u9_2;
import com.google.android.gms.measurement.internal.v_2;

import java.util.List;

public abstract class MeasurementServiceStub extends zzbn implements MeasurementServiceInterface {

    public MeasurementServiceStub() {
        // This descriptor string identifies the interface to the base class.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * A Parcel has no field names, so every read must follow the order in which the client wrote
     * its values. Swapping two reads of the same type would assign the values to the wrong
     * arguments without any error.
     */
    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                // Each typed argument is read through zzbo.zza with that type's CREATOR and then
                // cast back.
                v_2 _arg0 = (v_2) zzbo.zza(data, v_2.CREATOR);
                da_2 _arg1 = (da_2) zzbo.zza(data, da_2.CREATOR);
                zzbo.zzc(data);
                this.storeEvent(_arg0, _arg1);
                // The exception header is written before any result so that the caller can check
                // it first. For void methods, nothing else follows it.
                reply.writeNoException();
                break;
            }
            case 2: {
                u9_2 _arg0 = (u9_2) zzbo.zza(data, u9_2.CREATOR);
                da_2 _arg1 = (da_2) zzbo.zza(data, da_2.CREATOR);
                zzbo.zzc(data);
                this.setUserProperty(_arg0, _arg1);
                reply.writeNoException();
                break;
            }
            case 4: {
                da_2 _arg0 = (da_2) zzbo.zza(data, da_2.CREATOR);
                zzbo.zzc(data);
                this.registerApp(_arg0);
                reply.writeNoException();
                break;
            }
            case 5: {
                v_2 _arg0 = (v_2) zzbo.zza(data, v_2.CREATOR);
                // The two strings are read in parameter order, string1 and then string2.
                String _arg1 = data.readString();
                String _arg2 = data.readString();
                zzbo.zzc(data);
                this.logEventWithOrigin(_arg0, _arg1, _arg2);
                reply.writeNoException();
                break;
            }
            case 6: {
                da_2 _arg0 = (da_2) zzbo.zza(data, da_2.CREATOR);
                zzbo.zzc(data);
                this.resetAppData(_arg0);
                reply.writeNoException();
                break;
            }
            case 7: {
                da_2 _arg0 = (da_2) zzbo.zza(data, da_2.CREATOR);
                // Here the boolean comes after the da_2 value. In case 14 the order is reversed.
                boolean _arg1 = zzbo.zzf(data);
                zzbo.zzc(data);
                List _result = this.getUserProperties(_arg0, _arg1);
                reply.writeNoException();
                // writeTypedList writes the size followed by each element, and a null list is
                // written as a -1 size that reads back as null.
                reply.writeTypedList(_result);
                break;
            }
            case 9: {
                v_2 _arg0 = (v_2) zzbo.zza(data, v_2.CREATOR);
                String _arg1 = data.readString();
                zzbo.zzc(data);
                byte[] _result = this.exportEventBytes(_arg0, _arg1);
                reply.writeNoException();
                // A null array is written with length -1, so the client can tell it apart from an
                // empty array.
                reply.writeByteArray(_result);
                break;
            }
            case 10: {
                // The long must be read first to match recordTimedEvent's leading timestamp
                // parameter.
                long _arg0 = data.readLong();
                String _arg1 = data.readString();
                String _arg2 = data.readString();
                String _arg3 = data.readString();
                zzbo.zzc(data);
                this.recordTimedEvent(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                break;
            }
            case 11: {
                da_2 _arg0 = (da_2) zzbo.zza(data, da_2.CREATOR);
                zzbo.zzc(data);
                String _result = this.getAppInstanceId(_arg0);
                reply.writeNoException();
                // writeString also accepts a null instance id and writes a null marker.
                reply.writeString(_result);
                break;
            }
            case 12: {
                d_2 _arg0 = (d_2) zzbo.zza(data, d_2.CREATOR);
                da_2 _arg1 = (da_2) zzbo.zza(data, da_2.CREATOR);
                zzbo.zzc(data);
                this.registerConditionalUserProperty(_arg0, _arg1);
                reply.writeNoException();
                break;
            }
            case 13: {
                d_2 _arg0 = (d_2) zzbo.zza(data, d_2.CREATOR);
                zzbo.zzc(data);
                this.removeConditionalUserProperty(_arg0);
                reply.writeNoException();
                break;
            }
            case 14: {
                String _arg0 = data.readString();
                String _arg1 = data.readString();
                // The boolean is read before the da_2 value, which is the reverse of case 7.
                boolean _arg2 = zzbo.zzf(data);
                da_2 _arg3 = (da_2) zzbo.zza(data, da_2.CREATOR);
                zzbo.zzc(data);
                List _result = this.getUserPropertiesByOrigin(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                reply.writeTypedList(_result);
                break;
            }
            case 15: {
                String _arg0 = data.readString();
                String _arg1 = data.readString();
                String _arg2 = data.readString();
                boolean _arg3 = zzbo.zzf(data);
                zzbo.zzc(data);
                List _result = this.getFilteredUserProperties(_arg0, _arg1, _arg2, _arg3);
                reply.writeNoException();
                reply.writeTypedList(_result);
                break;
            }
            case 16: {
                String _arg0 = data.readString();
                String _arg1 = data.readString();
                // In this case the da_2 value is the last argument, read after both strings.
                da_2 _arg2 = (da_2) zzbo.zza(data, da_2.CREATOR);
                zzbo.zzc(data);
                List _result = this.getConditionalUserProperties(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeTypedList(_result);
                break;
            }
            case 17: {
                String _arg0 = data.readString();
                String _arg1 = data.readString();
                String _arg2 = data.readString();
                zzbo.zzc(data);
                List _result = this.getConditionalUserPropertiesByName(_arg0, _arg1, _arg2);
                reply.writeNoException();
                reply.writeTypedList(_result);
                break;
            }
            case 18: {
                da_2 _arg0 = (da_2) zzbo.zza(data, da_2.CREATOR);
                zzbo.zzc(data);
                this.clearDataOnStart(_arg0);
                reply.writeNoException();
                break;
            }
            case 19: {
                // The Bundle is read the same way as the other typed arguments, using
                // Bundle.CREATOR.
                Bundle _arg0 = (Bundle) zzbo.zza(data, Bundle.CREATOR);
                da_2 _arg1 = (da_2) zzbo.zza(data, da_2.CREATOR);
                zzbo.zzc(data);
                this.setDefaultEventParams(_arg0, _arg1);
                reply.writeNoException();
                break;
            }
            case 20: {
                da_2 _arg0 = (da_2) zzbo.zza(data, da_2.CREATOR);
                zzbo.zzc(data);
                this.finishSession(_arg0);
                reply.writeNoException();
                break;
            }
            default:
                // An unknown code is reported as unhandled, and nothing is read from or written to
                // the parcels.
                return false;
        }
        // Every case that breaks out of the switch reaches this line and reports the transaction
        // as handled.
        return true;
    }
}
