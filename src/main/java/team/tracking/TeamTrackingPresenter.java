/*
 * Shows team members' live locations on a map for the current farm. loadFarmUsers rebuilds the
 * user map from the farm's active members on a background thread, keeping locations already known.
 * It then switches to the main thread to start tracking or re-push the list. Tracking signs in,
 * then listens to the farm's userLocations Firestore collection, and each snapshot updates
 * locations and re-pushes users. The listening flag and locationListener stop a second listener
 * from being attached, and stop, reset and detach also clear users and map markers.
 */
package team.tracking;

import app.analytics2.ErrorHandler;
import app.analytics3.Analytics2;
import app.map.user2.UserMarkerItem;
import app.navigation.Navigator;
import app.prefs.FarmPreferences;
import app.util.AppUtils;
import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.common.firebase.AnalyticsTracker;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.FirebaseLocationModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.user.UserModel;
import com.welrozo.data.model.user.UserShapeModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import container.callbacks.CompletionCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

import app.mvp.BasePresenter;

public class TeamTrackingPresenter extends BasePresenter<TeamTrackingView> {

    /**
     * Static, so all presenter instances share this lock and never rebuild their user maps at the
     * same time.
     */
    private static final Object syncLock = new Object();
    private ListenerRegistration locationListener;

    /**
     * Keyed by user ID. It is written on a background thread in loadFarmUsers and read on the main
     * thread, so it must be a concurrent map.
     */
    private final Map<Integer, UserModel> users = new ConcurrentHashMap<>();

    /**
     * Becomes true as soon as tracking starts, before sign-in finishes, so repeated refreshes
     * re-push users instead of signing in again.
     */
    private boolean listening = false;

    public TeamTrackingPresenter(FarmPreferences appPrefs,
                                 DataManager dataManager,
                                 Navigator navigator,
                                 ErrorHandler errorHandler,
                                 Analytics2 analytics2,
                                 AuthStateManager authStateManager) {
        super(appPrefs,
                dataManager, navigator, errorHandler, analytics2, authStateManager);
    }

    public void stopTracking() {
        if (isViewAttached()) {
            detachLocationListener();
            clearUsers();
        }
    }

    public void refreshFarmUsers() {
        if (isViewAttached()) {
            AppUtils.runInBackground(this::loadFarmUsers);
        }
    }

    /**
     * Unlike stopTracking, this also re-reads the farm. No listener is reattached here; the next
     * refreshFarmUsers call does that.
     */
    public void resetTracking() {
        if (isViewAttached()) {
            refreshFarm();
            detachLocationListener();
            clearUsers();
        }
    }

    @Override
    public void start() {
        subscribeUserShapes();
    }

    @Override
    public void detachView() {
        detachLocationListener();
        clearUsers();
        super.detachView();
    }

    private void onLocationsChanged(final QuerySnapshot querySnapshot,
                                    final FirebaseFirestoreException e) {
        // On a listener error nothing is updated and the list is not re-pushed.
        if (e != null) {
            handleError(e);
            return;
        }
        if (isViewAttached() && querySnapshot != null) {
            for (DocumentChange documentChange : querySnapshot.getDocumentChanges()) {
                final DocumentSnapshot documentSnapshot = documentChange.getDocument();
                if (documentSnapshot.exists()) {
                    //firestore document key is user ID
                    try {
                        // A non-numeric document ID throws NumberFormatException. The catch
                        // reports it, and the loop moves on to the next change.
                        final Integer userId = Integer.parseInt(documentSnapshot.getId());
                        final FirebaseLocationModel firebaseLocationModel = documentSnapshot.toObject(
                                FirebaseLocationModel.class);
                        if (userId != null) {
                            final UserModel userModel = users.get(userId);
                            // Locations for IDs not in the map are dropped; users enter the map
                            // only through loadFarmUsers.
                            if (userModel != null) {
                                userModel.setLocation(firebaseLocationModel);
                            }
                        }
                    } catch (Exception ex) {
                        handleError(ex);
                    }
                }
            }
            // Pushes once per snapshot, after all changes are applied, even when no change matched
            // a known user.
            pushUsers();
        }
    }

    /**
     * Returns null when not signed in or when the farm ID is null. For example, farm ID "abc"
     * gives the path farms/abc/userLocations.
     */
    private CollectionReference getFarmLocationsReference(final String farmId) {
        if (AnalyticsTracker.getInstance().isSignedIn()) {
            if (farmId != null) {
                return AnalyticsTracker.getInstance().getFirestore().collection(String.format("farms/%s/userLocations", farmId));
            }
        }

        return null;
    }

    private void showUserMarker(UserShapeModel userShape) {
        final LatLng position = userShape.getUser()
                .getLocation()
                .asLatLng();

        final String content = userShape.getUser().getFullName();
        // The info window has two lines: the user's full name, then the last-seen summary
        // formatted into a string resource.
        final String infoWindowText = content.concat("\n")
                .concat(getView().getViewContext().getString(
                        R.string.team_tracking_user_last_seen,
                        userShape.getUser().getLastSeenSummary()));

        getView().getListDataSource().showInfoWindow(infoWindowText,
                -1,
                position);
    }


    private void onUserShapeReceived(UserShapeModel userShape) {
        showUserMarker(userShape);
    }

    /**
     * Runs on the main thread after users are rebuilt. The first time it starts tracking; after
     * that it only re-pushes users, because the listener already keeps locations current.
     */
    private void refreshLocations() {
        if (isViewAttached()) {
            if (!listening) {
                startTracking();
            } else {
                pushUsers();
            }
        }
    }

    private void startTracking() {
        // Any earlier listener is removed first. Setting listening before sign-in completes stops
        // a concurrent refresh from starting a second sign-in.
        detachLocationListener();
        listening = true;

        AnalyticsTracker.getInstance().signIn(new CompletionCallback() {
            @Override
            public void onComplete() {
                // The view may have detached, or tracking may have been stopped or already
                // started, while sign-in was in progress.
                if (isViewAttached() && listening && locationListener == null) {
                    listenForLocations();
                }
            }

            @Override
            public void onError(Throwable error) {
                // Clearing the flag lets the next refresh try to sign in again.
                listening = false;
                showError(error, false);
            }
        }, dataManager);

    }

    private void subscribeUserShapes() {
        // Each user shape emitted by the map data source opens that user's info window; the
        // subscription is added to the presenter's subscriptions.
        subscriptions.add(getView().getListDataSource().observeUserShapes().compose(ioTransformer())
                .subscribe(this::onUserShapeReceived));
    }

    private void listenForLocations() {
        // Read once into a local so the null check and the use see the same farm even if the field
        // changes on another thread.
        final Farm farm = this.farm;
        if (farm == null) {
            // Clearing the flag lets a later refresh retry once a farm exists.
            listening = false;
            return;
        }
        final Query locationsCollectionRef = getFarmLocationsReference(
                farm.getUuid());
        // If not signed in, no listener is attached but listening stays true, so later refreshes
        // only re-push users until tracking is reset or stopped.
        if (locationsCollectionRef != null) {
            locationListener = locationsCollectionRef.addSnapshotListener(this::onLocationsChanged);
        }
    }

    private void loadFarmUsers() {
        synchronized (syncLock) {
            refreshFarm();
            final Farm farm = this.farm;
            if (farm != null) {
                final Map<Integer, UserModel> farmUsers = farm.getFarmUsersActiveMap();

                //disassociate those users that are no longer in the farm.
                for (UserModel user : users.values()) {
                    if (!farmUsers.containsKey(user.getId())) {
                        users.remove(user.getId());
                    }
                }

                // Fresh farm user objects replace the stored ones, but each takes over the
                // location already known for its ID, so a reload does not blank the markers.
                for (UserModel user : farmUsers.values()) {
                    final UserModel existingUser = users.get(user.getId());
                    if (existingUser != null) {
                        user.setLocation(existingUser.getLocation());
                    }

                    users.put(user.getId(), user);
                }
            } else {
                Timber.tag("PresenterTeamTracking").e("Attempted to refresh users but Farm object was null.");
                // The error is shown on the main thread, and only if the view is still attached.
                AppUtils.runOnMainThread(() -> {
                    if (isViewAttached()) {
                        getView().showErrorMessage("Sorry, we could not retrieve your team. Please try again soon.");
                    }
                });
            }
        }

        // Runs outside the lock even when the farm was null. In that case tracking starts and then
        // stops in listenForLocations.
        AppUtils.runOnMainThread(() -> refreshLocations());

    }

    private void pushUsers() {
        if (isViewAttached()) {
            // Passes a copy so the map's list is not affected by later changes to the user map.
            getView().getListDataSource().showUsers(new ArrayList<>(users.values()));
        }
    }

    private void clearUsers() {
        users.clear();
        getView().getListDataSource().removeLayersOfType(UserMarkerItem.class);
    }

    private void detachLocationListener() {
        // Null-safe when no listener exists, and it always leaves listening false.
        if (locationListener != null) {
            locationListener.remove();
        }

        locationListener = null;
        listening = false;
    }

}
