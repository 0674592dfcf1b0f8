/*
 * Holds one zzef from the Google Play services internal measurement package and forwards every
 * public call to a single zzef method. Arguments pass through unchanged and results come back
 * directly, and no state is kept beyond that one reference.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;

import measurement.ipc.t_2;

import java.util.List;
import java.util.Map;

public class MeasurementClient {

    /**
     * Set once in the constructor and read by every method, so a null passed there only fails when
     * a method is first called.
     */
    private final zzef measurement;

    public MeasurementClient(zzef measurement) {
        this.measurement = measurement;
    }

    public void logEvent(String origin, String name, Bundle bundle) {
        measurement.zzw(origin, name, bundle);
    }

    public List<Bundle> getConditionalUserProperties(String origin, String propertyFilter) {
        return measurement.zzq(origin, propertyFilter);
    }

    public int getMaxUserProperties(String packageName) {
        return measurement.zza(packageName);
    }

    public Map<String, Object> getUserProperties(String origin, String propertyFilter, boolean b) {
        return measurement.zzr(origin, propertyFilter, b);
    }

    public void clearConditionalUserProperty(String mAppId, String name, Bundle clearConditionalUserPropertyParams) {
        measurement.zzz(mAppId, name, clearConditionalUserPropertyParams);
    }

    public void addEventListener(EventListener listener) {
        measurement.zzC(listener);
    }

    public void setConditionalUserProperty(Bundle conditionalUserProperty) {
        measurement.zzE(conditionalUserProperty);
    }

    public void setUserProperty(String userId, String name, Object value) {
        // The fourth argument is always true here, and callers cannot choose it.
        measurement.zzO(userId, name, value, true);
    }

    public final void setMeasurementEnabled(boolean enabled) {
        measurement.zzI(enabled);
    }


    /**
     * Adds no members to t_2; it gives callers a type in this package to pass to addEventListener.
     */
    public interface EventListener extends t_2 {}

}
