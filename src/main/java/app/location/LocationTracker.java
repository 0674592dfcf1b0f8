/*
 * Keeps one process-wide tracker that requests fused location updates and sends each fix to an Rx
 * subject and to registered listeners. Each listener states the priority and intervals it wants.
 * startUpdates builds the request from the most demanding listener, or from an hourly no-power
 * baseline when none is registered. addListener only records a config. removeListener restarts
 * updates with the remaining listeners, or stops them when none remain.
 */
package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

import timber.log.Timber;
import androidx.core.content.ContextCompat;

public class LocationTracker {
    public static LocationTracker instance;

    /**
     * Created on the first call; later calls return the same object and ignore their context
     * argument.
     */
    public static LocationTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTracker(context);
        }
        return instance;
    }

    /**
     * A listener's wishes for request priority and intervals, plus the onLocationChanged callback
     * it inherits for receiving fixes.
     */
    public interface LocationRequestConfig extends LocationListener {
        long getIntervalMillis();

        int getPriority();

        long getFastestIntervalMillis();
    }

    protected Context context;
    private PublishSubject<Location> locationSubject = PublishSubject.create();
    private FusedLocationProviderClient fusedClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    private Location lastLocation;
    /**
     * A list of waiting requests
     */
    private List<LocationRequestConfig> listeners = new ArrayList<>();
    /**
     * Baseline config with a 60*60*1000 = 3,600,000 ms (one hour) interval, a 900,000 ms (15
     * minute) fastest interval and no-power priority; it ignores fixes. selectConfig starts from
     * it, so it wins unless a listener asks for more.
     */
    private LocationTracker.LocationRequestConfig defaultConfig = new LocationTracker.LocationRequestConfig() {
        @Override
        public long getIntervalMillis() {
            return 60 * 60 * 1000;
        }

        @Override
        public int getPriority() {
            return LocationRequest.PRIORITY_NO_POWER;
        }

        @Override
        public long getFastestIntervalMillis() {
            return 15 * 60 * 1000;
        }

        @Override
        public void onLocationChanged(Location location) {

        }
    };

    private LocationTracker(Context context) {
        // Keeps the application context so the long-lived singleton does not hold on to the
        // component that created it.
        this.context = context.getApplicationContext();

        initialize();
    }

    private void applyConfig(LocationTracker.LocationRequestConfig config) {
        // Only createRequest calls this, right after building the request, so in the flow here the
        // guard never skips.
        if (locationRequest != null) {
            applyPriority(config.getPriority());
            applyInterval(config.getIntervalMillis());
            applyFastestInterval(config.getFastestIntervalMillis());
        }
    }

    private void applyFastestInterval(long millis) {
        locationRequest.setFastestInterval(millis);
    }

    private void applyInterval(long millis) {
        locationRequest.setInterval(millis);
    }

    private void applyPriority(int priorityNoPower) {
        locationRequest.setPriority(priorityNoPower);
    }

    private void createCallback() {
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // A result may hold several fixes; only the newest is forwarded.
                handleLocation(locationResult.getLastLocation());
            }
        };
    }

    private void createRequest() {
        locationRequest = new LocationRequest();

        LocationTracker.LocationRequestConfig config = selectConfig();

        applyConfig(config);
    }

    private void initialize() {
        fusedClient = LocationServices.getFusedLocationProviderClient(context);

        createCallback();
    }

    private boolean hasListeners() {
        return !listeners.isEmpty();
    }

    private void onLastLocation(Task<Location> task) {
        // A failed task, or a device with no cached fix, yields nothing, so no update is sent.
        Location l = task.isSuccessful() ? task.getResult() : null;
        if (l != null) {
            handleLocation(l);
        }
    }

    private void handleLocation(Location l) {
        Timber.d("Location update received: %f (lat), %f (lon)", l.getLatitude(), l.getLongitude());
        // Subscribers to the subject see the fix before the listeners do.
        lastLocation = l;

        //observable update
        locationSubject.onNext(l);

        //listener updates
        notifyListeners(lastLocation);
    }

    private void notifyListeners(final Location l) {
        // Iterates over a copy, so a listener may add or remove itself inside onLocationChanged
        // without breaking the loop.
        for (LocationRequestConfig c : new ArrayList<>(listeners)) {
            c.onLocationChanged(l);
        }
    }

    /**
     * Determine what request we'll use with the FusedLocationProviderClient. There may be several listeners
     * with different wishes for the frequency & accuracy of updates.
     * We'll satisfy the needs of the most demanding listener.
     */
    private LocationRequestConfig selectConfig() {
        if (hasListeners()) {
            LocationRequestConfig bestConfig = defaultConfig;

            for (LocationRequestConfig c : listeners) {
                // A smaller priority constant means more accuracy (PRIORITY_HIGH_ACCURACY is 100,
                // PRIORITY_NO_POWER 105). The lowest priority wins, then the shorter interval.
                // Ties keep the earlier pick, and the fastest interval is taken from the winner
                // without being compared. Example: default (105, 1 h), A (102, 10 min) and B (102,
                // 5 min) select B.
                if (bestConfig.getPriority() > c.getPriority() ||//compare accuracy 1st
                        (bestConfig.getPriority() == c.getPriority() &&
                                (bestConfig.getIntervalMillis() > c.getIntervalMillis()))) {//then compare interval
                    bestConfig = c;
                }
            }

            return bestConfig;

        } else {
            return defaultConfig;
        }
    }

    @SuppressLint("MissingPermission")
    public void startUpdates() {
        // Rebuilds the request from the current listeners on every call, so a restart picks up
        // added or removed configs.
        createRequest();

        try {

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {
                Timber.d("All location conditions are satisfied");
                // Updates are delivered on the calling thread's looper. Registering the same
                // callback again replaces its earlier request.
                fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                // Also delivers the cached last fix, if there is one, so listeners need not wait
                // for the first periodic update.
                fusedClient.getLastLocation().addOnCompleteListener(task -> onLastLocation(task));
            } else {
                Timber.d("Location permission denied");
            }
        } catch (SecurityException ex) {
            Timber.e(ex);
        }
    }

    public void addListener(LocationRequestConfig config) {
        // Duplicates are detected with equals and ignored.
        if (!listeners.contains(config)) {
            listeners.add(config);
        }
    }

    public void removeListener(LocationRequestConfig config) {
        if (listeners.contains(config)) {
            listeners.remove(config);
        }
        // Runs even when the config was not registered.
        if (hasListeners()) {
            startUpdates();
        } else {
            stopUpdates();
        }
    }

    public void stopUpdates() {
        // Unregisters the shared callback; the completion handler does nothing with the result.
        fusedClient.removeLocationUpdates(locationCallback)
                .addOnCompleteListener(task -> onLocationUpdatesRemoved(task));
    }

    private static void onLocationUpdatesRemoved(Task<Void> task) {
    }
}
