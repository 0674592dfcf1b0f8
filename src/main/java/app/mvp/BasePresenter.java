package app.mvp;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.welrozo.WelrozoApp;
import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.common.NoAccountException;
import com.welrozo.common.firebase.AnalyticsTracker;
import com.welrozo.common.firebase.DeviceTokenManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.CalriVikRepository;
import com.welrozo.data.api.RetrofitException;
import com.welrozo.data.model.YearModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.farm.FarmInviteModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.response.ErrorResponse;
import com.welrozo.data.model.user.AccountPreferences;
import com.welrozo.receivers.ConnectivityChangeReceiver;
import com.welrozo.services.sync.FarmSync;
import com.welrozo.ui.base.MvpViewNotAttachedException;
import com.welrozo.ui.dialog.appblocker.AppBlockerDialog;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.revenuecat.purchases.Purchases;

import app.analytics2.ErrorHandler;

import app.prefs.FarmPreferences;
import app.prefs.SharedPreferenceStore;

import io.intercom.android.sdk.Intercom;
import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.navigation.Navigator;

import timber.log.Timber;

import mvp.MvpPresenter;

import okhttp3.ResponseBody;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import rx.subscriptions.CompositeSubscription;


import app.analytics3.Analytics2;

import com.bumptech.glide.Glide;

import app.util.AppUtils;
import app.util.UnauthorisedHandler;
import app.util.WalkthroughState;

/**
 * Base presenter responsible for attaching
 * to lifecycle events from the view
 */
public abstract class BasePresenter<T extends MvpView> implements MvpPresenter<T> {

    //Navigator for farms
    protected Navigator navigator;

    protected Analytics2 analytics;
    protected ErrorHandler errorTranslator;

    protected FarmPreferences session;
    protected DataManager dataManager;

    protected CompositeSubscription subscriptions;

    protected Farm farm;
    private T view;
    private static Date lastAuthCheck;
    protected AuthStateManager authStore;

    /**
     * Initialise a new presenter
     *
     * @param session      Stored keys and other data injected here
     * @param dataManager  For interacting with API data and cached content
     * @param farmStore    For navigating user to various areas without having
     *                     to directly reference an activity
     * @param analytics    For tracking screen views and events
     * @param errorTranslator For translating error response codes to user friendly messages
     */
    public BasePresenter(FarmPreferences session, DataManager dataManager, Navigator
            farmStore, ErrorHandler errorTranslator, Analytics2 analytics, AuthStateManager authStore) {

        this.session = session;
        this.dataManager = dataManager;
        this.navigator = farmStore;
        this.errorTranslator = errorTranslator;
        this.analytics = analytics;
        this.authStore = authStore;

        loadFarm();
    }

    public void onFarmLoaded() {

    }

    public void onViewReady() {

    }

    /**
     * The view calls this right after attachView (as the other views call onFarmLoaded); the
     * presenter's onFarmLoaded and onViewReady run then.
     */
    @Override
    public void onViewAttached() {
        onFarmLoaded();
        onViewReady();
    }

    private void reportCertError(Throwable e) {

        if (e != null) {
            String err = e.getMessage();
            // Matches on the message text only, and only logs it.
            if (err != null && err.contains("CertPathValidatorException")) {
                Timber.tag(getComponentName()).e(e);
            }
        }
    }

    /**
     * Get the stored free farm limit
     *
     * @return
     */
    private int getFreeFarmLimit() {

        // Used when reading the config throws.
        int freeFarmLimit = 3;

        try {

            freeFarmLimit = (int) dataManager.getCache().getAppConfiguration().getMaxFreeFarms();

        } catch (Exception e) {
            Timber.tag(getComponentName()).e(e);
        }

        return freeFarmLimit;
    }

    private int countFreeFarms() {
        int freeFarms = 0;
        List<Farm> farms = dataManager.listFarms();
        for (Farm farm : farms) {
            if (farm.proDefaultedPlan().isFree()) {
                freeFarms++;
            }
        }
        return freeFarms;
    }

    /**
     * Only reached from showError after the view is known to be attached, because getView() throws
     * otherwise. An HTTP error with no parseable body, or one whose body fails to read, is only
     * logged.
     */
    private void handleHttpError(RetrofitException e, boolean force) {
        if (e.getKind() == RetrofitException.Kind.HTTP) {
            try {

                ErrorResponse errorResponse = e.getErrorBodyAs(ErrorResponse.class);
                if (errorResponse != null) {

                    if ("not-farm-user".equalsIgnoreCase(errorResponse.getError())) {
                        handleRemovedFromFarm();
                    } else if ("client-version-not-supported".equalsIgnoreCase(errorResponse.getError())) {
                        showAppBlocker();
                    } else if (errorResponse.getErrorDescription() != null && errorResponse.getErrorDescription().equalsIgnoreCase("Incorrect email or password")) {
                        getView().showErrorMessage("Wrong email or password.");
                    } else {
                        String msg = errorTranslator.getMessage(errorResponse.getError());

                        // A generic translation is replaced by the first message the map's key
                        // iterator yields.
                        if (msg.contains("unexpected error") && errorResponse.getErrorMessages() != null && !errorResponse.getErrorMessages().keySet().isEmpty()) {
                            Iterator<String> iterator = errorResponse.getErrorMessages().keySet().iterator();
                            String error = iterator.next();
                            msg = errorResponse.getErrorMessages().get(error);
                        }

                        Timber.tag(getComponentName()).e(msg);

                        getView().showErrorMessage(msg);
                    }
                }

            } catch (IOException e1) {
                Timber.tag(getComponentName()).e(e1);
            }
        } else if (e.getKind() == RetrofitException.Kind.NETWORK) {
            // Connection failures are shown only when forced; any other error kind is always
            // shown.
            if (force) {
                getView().showErrorMessage(getView().getViewContext().getString(R.string.error_message_connection));
            }
        } else {
            getView().showErrorMessage(getView().getViewContext().getString(R.string.error_message_default));
        }
    }

    private static <T> Observable<T> applyComputationSchedulers(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation());
    }

    private static <T> Observable<T> applyIoToMainSchedulers(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    private static <T> Observable<T> applyIoSchedulers(Observable<T> upstream) {
        return upstream.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    private void onTrackingDisabled(ResponseBody t) {
        Timber.tag(getComponentName()).i("Tracking disabled");
    }

    private void onTrackingDisableError(Throwable e) {
        Timber.tag(getComponentName()).e("Failed to disable tracking on device: %s", e.getMessage());
    }

    private static void closeRealm(Realm realm) {
        realm.O();
    }

    private void finishLogout(Runnable onComplete) {

        Glide
                .get(WelrozoApp.getInstance())
                .clearMemory();

        navigator.onAccountChanged(false);

        if (onComplete != null) {
            onComplete.run();
        }
    }

    /**
     * Runs off the main thread. finishLogout is posted back to the main thread because it
     * navigates.
     */
    private void clearSessionData(Runnable onComplete) {
        Realm.U1().R1(BasePresenter::closeRealm);
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        Intercom.client().logout();
        DeviceTokenManager.getInstance().deleteDeviceInfo();
        AnalyticsTracker.getInstance().reset();
        new SharedPreferenceStore(WelrozoApp.getInstance()).clearAll();
        Glide.get(WelrozoApp.getInstance()).clearDiskCache();
        Purchases.getSharedInstance().logOut();

        AppUtils.runOnMainThread(() -> finishLogout(onComplete));
    }

    /**
     * Runs in the background through runCalriVikUpdate; farm must be loaded. A temporary
     * disable leaves the offline flag on, and a permanent one turns it off. Tile counts are zeroed
     * in both cases.
     */
    private void disableCalriVik(boolean disablingTemporarily, Runnable whenDone) {

        Farm farm = dataManager.getFarm(getFarmUuid());

        navigator.cancelOfflineDownload(farm);

        FarmSync.removeLocalTiles(farm.getUuid(), dataManager, new CalriVikRepository(WelrozoApp.getInstance()));

        //Clear map offline settings on farm
        farm.setCalriVikOn(disablingTemporarily);
        farm.setCalriVikTilesDownloaded(0);
        farm.setCalriVikTotalTiles(0);
        farm.setCalriVikLastSyncTime(0);

        boolean reactivateSyncWorkers = false;

        //If we're disabling offline area temporarily, record the current time as the last sync time
        if (disablingTemporarily && farm.getAreaGeoJson() != null) {
            farm.setCalriVikLastSyncTime(new Date().getTime());
            reactivateSyncWorkers = true;
        }

        //Save the farm
        dataManager.saveFarm(farm);

        // Copied into an effectively final local so the lambda can capture it.
        boolean finalReactivateSyncWorkers = reactivateSyncWorkers;
        AppUtils.runOnMainThread(() -> afterCalriVikDisabled(finalReactivateSyncWorkers, whenDone));
    }

    private void afterCalriVikDisabled(boolean reactivateSyncWorkers, Runnable whenDone) {
        //Update farm in memory
        loadFarm();
        //Restart sync workers
        if (reactivateSyncWorkers && ConnectivityChangeReceiver.isNetworkAvailable(dataManager.getCache())) {
            navigator.startOfflineDownload(farm);
        }

        whenDone.run();
    }

    /**
     * Send analytics event
     *
     * @param eventName
     * @param params
     */
    public void trackEvent(String eventName, Map<String, String> params) {
        if (analytics != null) {

            // farmUuid is added only when a subclass overrides requiresFarm and a farm is loaded.
            // It goes into the caller's map when one is given.
            if (requiresFarm() && farm != null) {

                //Ensure that there is a non-null map
                if (params == null) {
                    params = new HashMap<>();
                }

                params.put("farmUuid", farm.getUuid());
            }

            analytics.screenViewed(eventName, params);
        }
    }

    public void resetSession() {
        //Reset walkthrough state
        WalkthroughState.resetProgress(session);
    }

    protected String getComponentName() {

        if (isViewAttached()) {
            return getView().getMvpComponentName();
        }

        // Fallback log tag when no view is attached.
        return "BasePresenter";
    }

    /**
     * Update offline area settings on farm
     *
     * @param disablingTemporarily The offline area is being disabled for now, but we're planning to sync again when connected
     */
    protected void runCalriVikUpdate(boolean disablingTemporarily, Runnable whenDone) {
        AppUtils.runInBackground(() -> disableCalriVik(disablingTemporarily, whenDone));
    }

    /**
     * Get the farm from the session
     */
    protected void loadFarm() {
        if (session.hasFarmUuid()) {
            farm = dataManager.getFarm(session.getFarmUuid());
        }
    }

    protected <T> Observable.Transformer<T, T> computationTransformer() {
        return BasePresenter::applyComputationSchedulers;
    }

    protected <T> Observable.Transformer<T, T> ioToMainTransformer() {
        return BasePresenter::applyIoToMainSchedulers;
    }

    protected <T> Observable.Transformer<T, T> ioTransformer() {
        return BasePresenter::applyIoSchedulers;
    }

    /**
     * Whether tracked events should include the current farm uuid
     */
    protected boolean requiresFarm() {
        return false;
    }

    /**
     * Attach the view
     */
    public void attachView(T view) {

        //Set MVP view
        this.view = view;

        //Initialize subscriptions
        this.subscriptions = new CompositeSubscription();

        //Set current user account
        try {
            // Having no account is not an error here; the view simply gets none.
            this.view.setCurrentUserAccount(dataManager.getAccount());
        } catch (NoAccountException e) {
        }

        // Logged after the view is set so the view supplies the tag.
        Timber.tag(getComponentName()).i("Attached");
    }

    /**
     * Sometimes we don't want to bother the user with errors
     * e.g. when network refresh fails
     */
    protected boolean isThrottled() {

        // Returns true at most once per 300-second window; all presenters share it because
        // lastAuthCheck is static. The first call ever records the time and returns true. Later
        // calls return false under 300 s and do not move the mark; at 300 s or more they return
        // true and restart the window. E.g. calls at 0 s, 120 s and 310 s give true, false, true.
        boolean isThrottled = true;

        //Mark first check time since last throttle check
        if (lastAuthCheck != null) {

            Date now = new Date();
            long diff = now.getTime() - lastAuthCheck.getTime();
            long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);
            if (diffSeconds < 300) {
                isThrottled = false;
            }

            if (isThrottled) {
                lastAuthCheck = now;
            }

        } else {
            lastAuthCheck = new Date();
        }

        return isThrottled;
    }

    /**
     * Get a new auth state and persist it
     */
    public void refreshAuthState() {

        //Get previous state to fork from
        net.openid.appauth.AuthState current = authStore.getAuthState();

        //Initialize new state
        net.openid.appauth.AuthState updated = new net.openid.appauth.AuthState(current.getAuthorizationServiceConfiguration());

        //Add most recent auth response if there is one
        if (current.getLastRegistrationResponse() != null) {
            updated.update(current.getLastRegistrationResponse());
        }

        //Persist auth state
        authStore.setAuthState(updated);
    }

    /**
     * Detach the view
     */
    public void detachView() {
        // Logged before clearing the view so the tag is still the view's. The subscription set is
        // kept and emptied, not nulled.
        Timber.tag(getComponentName()).i("Detached");

        this.view = null;

        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
            subscriptions.clear();
        }
    }

    /**
     * Check if the user has exceeded the field area limit
     *
     * @return
     */
    protected boolean isOverFieldAreaLimit() {

        // A null limit means no limit, or no farm loaded. Either way this returns false before
        // getTotalFieldArea, which has no null-farm guard.
        Integer limit = getFieldAreaLimit();

        if (limit == null) {
            return false;
        }

        return getTotalFieldArea() > limit;
    }

    /**
     * See if a new field would exceed the field area limit
     *
     * @param fieldModels
     * @return
     */
    protected boolean wouldExceedFieldAreaLimit(ArrayList<FieldModel> fieldModels) {

        Integer limit = getFieldAreaLimit();

        if (limit == null) {
            return false;
        }

        // Uses each field's full size rather than the worked area per year used by
        // getTotalFieldArea. Square metres become hectares: 25,000 sqm is 2.5 ha. The total must
        // be strictly above the limit.
        float fieldArea = 0;

        try {

            List<FieldModel> allFields = dataManager.observeNotDeletedFields(getFarmUuid()).toBlocking().first();

            allFields.addAll(fieldModels);

            YearModel year = farm.getDefaultedFarmYear();

            for (FieldModel field : allFields) {

                if (field.canUseToCalculateTotalFieldArea(year)) {
                    fieldArea += field.calculateSizeSqm();
                }
            }

            return (fieldArea / 10000) > limit;

        } catch (NullPointerException e) {
            Timber.tag(getComponentName()).e("Null farm object: %s", e.getMessage());
            return false;
        }
    }

    /**
     * Check if the user has reached their free farm limit
     *
     * @return boolean
     */
    protected boolean hasReachedFarmLimit() {
        // Only farms on a free plan count. Reaching the limit counts: with limit 3, a third free
        // farm returns true.
        return countFreeFarms() >= getFreeFarmLimit();
    }

    /**
     * Get the current farm
     */
    public Farm getFarm() {
        // Reloads from the data manager on every call.
        loadFarm();
        return farm;
    }

    /**
     * Get the current farm uuid
     *
     * @return
     */
    public String getFarmUuid() {
        // Empty string when no farm is loaded; callers pass it to field queries.
        return farm != null ? farm.getUuid() : "";
    }

    /**
     * Get farm from an invite uuid
     *
     * @param farmInviteUuid
     * @return
     */
    protected Farm getFarmFromInvite(String farmInviteUuid) {
        if (!TextUtils.isEmpty(farmInviteUuid)) {
            FarmInviteModel farmInviteModel = dataManager.getFarmInvite(farmInviteUuid);
            if (farmInviteModel != null) {
                return farmInviteModel.getFarm();
            }
        }
        return null;
    }

    /**
     * Pick an invited farm
     *
     * @param listFarmInvites
     * @return
     */
    protected Farm pickInvitedFarm(List<FarmInviteModel> listFarmInvites) {
        // A null or empty list gives null. Otherwise a farm from the cached invite uuid wins, even
        // if that invite is not in the list.
        if (listFarmInvites != null && listFarmInvites.size() > 0) {

            //Try to return the farm that was cached
            Farm cachedFarm = getFarmFromInvite(dataManager.getCache().getFarmInviteUuidFromUrl());
            if (cachedFarm != null) {
                return cachedFarm;
            }

            //Otherwise just pick the first farm
            FarmInviteModel farmInvite = listFarmInvites.get(0);

            return farmInvite.getFarm();
        }

        return null;
    }

    /**
     * Get the field area limit in hectares for this farm
     *
     * @return integer
     */
    protected Integer getFieldAreaLimit() {
        try {
            return farm.proDefaultedPlan().getFieldAreaHectareLimit();
        } catch (NullPointerException e) {
            Timber.tag(getComponentName()).e("Null farm object: %s", e.getMessage());
            return null;
        }
    }

    /**
     * Get the view
     */
    public T getView() {

        if (!isViewAttached()) {
            throw new MvpViewNotAttachedException();
        }

        return view;
    }

    protected String getErrorMessage(RetrofitException error) throws IOException {
        ErrorResponse errorBody = error.getErrorBodyAs(ErrorResponse.class);
        String msg = null;

        if (errorBody != null) {
            msg = errorTranslator.getMessage(errorBody.getError());

            // Same fallback as handleHttpError. Returns "Unexpected error" when there is no error
            // body.
            if (msg.contains("unexpected error") && errorBody.getErrorMessages() != null && !errorBody.getErrorMessages().keySet().isEmpty()) {
                Iterator<String> iterator = errorBody.getErrorMessages().keySet().iterator();
                String errorKey = iterator.next();
                msg = errorBody.getErrorMessages().get(errorKey);
            }
        }

        return msg != null ? msg : "Unexpected error";
    }

    /**
     * Get total worked field area in hectares
     */
    protected float getTotalFieldArea() {

        //Get all fields
        List<FieldModel> fields = dataManager.observeNotDeletedFields(getFarmUuid()).toBlocking().first();

        YearModel year = farm.getDefaultedFarmYear();

        float fieldArea = 0;

        //Loop through each field and add its worked area
        for (FieldModel field : fields) {

            if (field.canUseToCalculateTotalFieldArea(year)) {
                fieldArea += field.getWorkedAreaForYear(year);
            }
        }

        // Square metres to hectares, e.g. 15,000 sqm gives 1.5.
        return fieldArea / 10000;
    }

    /**
     * Get the user's account preferences
     */
    public AccountPreferences getAccountPreferences() {
        return AccountPreferences.getDefaultedLocalAccountPreferences(dataManager);
    }

    /**
     * Show the blocking dialog asking for a critical app update
     */
    public void showAppBlocker() {
        // Shown only when the view context is an androidx FragmentActivity; otherwise nothing
        // happens.
        if (getView().getViewContext() instanceof androidx.fragment.app.FragmentActivity) {
            AppBlockerDialog
                    .newInstance(AppBlockerDialog.BlockerAction.CRITICAL_APP_UPDATE)
                    .show(((androidx.fragment.app.FragmentActivity) getView().getViewContext()).getSupportFragmentManager(), "AppBlockerDialog");
        }
    }

    /**
     * Handle an error, always showing its message to the view
     */
    public void handleError(Throwable e) {
        showError(e, true);
    }

    /**
     * Handle an error and show a message to the view when appropriate
     */
    public void showError(Throwable t, boolean force) {

        // Logging and the certificate check run for every error, even with no view attached. t
        // must not be null.
        t.printStackTrace();
        Timber.tag(getComponentName()).e(t);
        reportCertError(t);

        // Nothing is shown if the view is detached or its context is no longer alive.
        if (isViewAttached()) {
            if (AppUtils.isContextAlive(getView().getViewContext())) {

                // Unauthorised errors are handled before anything else, and Firestore errors are
                // dropped silently. A missing account logs out and goes to login. Any other error
                // is shown only when forced or outside the 300-second window.
                if (UnauthorisedHandler.handleUnauthorized(getView().getViewContext(), t)) {
                    return;
                }

                if (t instanceof FirebaseFirestoreException) {
                    return;
                }

                if (t instanceof RetrofitException) {
                    handleHttpError((RetrofitException) t, force);
                }

                else if (t instanceof NoAccountException) {
                    logout(true);
                }

                else if (force || isThrottled()) {
                    getView().showErrorMessage(t.getMessage());
                }
            }
        }
    }

    /**
     * farm must be loaded. Services stop and analytics use the uuid before the local farm is
     * removed. The next screen depends on whichever local farms remain.
     */
    public void handleRemovedFromFarm() {
        navigator.cancelOfflineDownload(farm);

        navigator.deleteCalriVik();

        navigator.onSyncFinished();

        navigator.onPermissionGranted();

        //Analytics
        analytics.farmDeleted(farm.getUuid());
        analytics.farmCalriVikDeactivated(farm.getUuid());

        FarmSync.removeLocalFarm(farm, dataManager, session, new CalriVikRepository(WelrozoApp.getInstance()));

        session.clearJalnoLor();

        if (dataManager.listFarms().isEmpty()) {
            navigator.createFarm();
        } else {
            navigator.openOneMapMain();
        }

        navigator.onFarmLoaded();

        navigator.onNavigationDone();

        navigator.onDialogDismissed();
    }

    /**
     * Verify that text is not null or empty
     *
     * @param charSequence
     * @return boolean
     */
    protected boolean isNotBlank(CharSequence charSequence) {
        // Whitespace-only text counts as blank.
        return charSequence != null && charSequence.toString().trim().length() > 0;
    }

    /**
     * Is view still attached
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * The session is cleared before the token is revoked. The remaining logout steps and the
     * navigation happen on completion or on error. On error the exception is also logged.
     */
    protected void logout(boolean navigateToLogin) {

        session.clearJalnoLor();

        //Log out API tokens
        Observable<ResponseBody> revokeTokenObservable = dataManager.revokeAuthToken(authStore.getAuthState().getAccessToken(), "access_token");

        // subscriptions is created in attachView, so the view must have been attached at least
        // once before this runs.
        subscriptions.add(revokeTokenObservable.compose(computationTransformer())
                .subscribe(new rx.Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody response) {
                        Timber.tag(getComponentName()).i("Successful logout");
                    }

                    @Override
                    public void onCompleted() {
                        refreshAuthState();
                        logoutAllServices(() -> finishNavigation(navigateToLogin));
                    }

                    private void finishNavigation(boolean navigateToLogin) {
                        navigator.openPreOnboard(navigateToLogin);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag(getComponentName()).e(e);
                        refreshAuthState();
                        logoutAllServices(() -> finishNavigation(navigateToLogin));
                    }
                }));
    }


    /**
     * The tracking request is not awaited; session clearing starts at once in the background.
     */
    protected void logoutAllServices(Runnable onComplete) {
        Timber.tag(getComponentName()).i("Logging out from all services");

        //Stop tracking
        navigator.stopTeamTracking();

        //Disable tracking on device
        subscriptions.add(dataManager.disableTeamLocationTracking()
                .compose(computationTransformer())
                .subscribe(this::onTrackingDisabled, this::onTrackingDisableError));

        //Reset session, file system and intercom
        AppUtils.runInBackground(() -> clearSessionData(onComplete));
    }

    /**
     * Refresh the current farm
     */
    protected void refreshFarm() {

        // Unlike loadFarm, a missing uuid clears the farm. The first local farm is used as a
        // fallback only while a view is attached.
        if (session.hasFarmUuid()) {
            farm = dataManager.getFarm(session.getFarmUuid());
        } else {
            farm = null;
        }

        //If farm is null then get the first local farm
        if (farm == null && isViewAttached()) {
            List<Farm> farms = dataManager.listFarms();
            if (!farms.isEmpty()) {
                farm = farms.get(0);
            } else {
                Timber.tag("NullFarm").e("BasePresenter.refreshFarm() set farm to null - dataManager.getLocalFarms() is empty");
            }
        } else if (farm == null) {
            Timber.tag("NullFarm").e("BasePresenter.refreshFarm() set farm to null when isViewAttached was false");
        }
    }

    public void trackEventName(String eventName) {
        trackEvent(eventName, null);
    }

    public void trackEventWithProperty(String eventName, String name, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(name, value);
        trackEvent(eventName, params);
    }
}
