/*
 * Mediates between the map and dashboard view and the data layer. start() subscribes the view's
 * event streams, most throttled to their first event per second and passed through ioTransformer.
 * Many handlers unpack a pair or tuple and forward the cast values to a view method; selection
 * results go to whatever screen getNoteStore() returns, if it implements the matching listener.
 * Lifecycle hooks drive remote config, remote logging, Intercom, billing messages, plan-limit
 * warnings and the onboarding walkthrough. handleIntent routes push notifications, switching farms
 * first when needed, and shared state is the inherited farm and session, the unread counter, and a
 * lazily created watcher and uploader.
 */
package com.welrozo.ui.home.onemap.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.InAppMessageParams;
import com.welrozo.R;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.common.NoAccountException;
import com.welrozo.common.firebase.AnalyticsTracker;
import com.welrozo.common.firebase.DeviceTokenManager;
import com.welrozo.ui.home.onemap.farmchat.controller.firebase.RemoteLogUploaderManager;
import com.welrozo.common.firebase.RemoteConfigManager;
import com.welrozo.common.firebase.TopicManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.AreaGeoJson;
import com.welrozo.data.model.OnboardingAppUserType;
import com.welrozo.data.model.OnboardingFarmType;
import com.welrozo.data.model.PushNotificationModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.FeatureModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.note.NoteModel;
import com.welrozo.data.model.note.aggregate.NoteAggregate;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.sensor.Sensor;
import com.welrozo.data.model.sensor.SensorReading;
import com.welrozo.data.model.sensor.manual.ManualSensor;
import com.welrozo.data.model.sensor.manual.ManualSensorReadingGroup;
import com.welrozo.data.model.touples.Touple;
import com.welrozo.data.model.touples.Triplet;
import com.welrozo.data.model.user.Account;
import com.welrozo.data.model.user.UserHash;
import com.welrozo.data.preferences.PreferenceKey;
import com.welrozo.receivers.ConnectivityChangeReceiver;
import com.welrozo.ui.dialog.appblocker.AppBlockerChecker;
import com.welrozo.ui.dialog.appblocker.AppBlockerDialog;
import com.welrozo.ui.home.onemap.dashboard.DashboardFragment;
import com.welrozo.ui.home.onemap.farmchat.fragment.FarmChatFragment;
import com.welrozo.ui.home.onemap.features.select.FeatureSelectorListener;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectionListener;
import com.welrozo.ui.home.onemap.fields.select.FieldSelectorFragment;
import com.welrozo.ui.home.onemap.livestock.create.CreateLivestockFragment;
import com.welrozo.ui.home.onemap.livestock.move.LivestockMoveFragment;
import com.welrozo.ui.home.onemap.livestock.view.LivestockDetailsFragment;
import com.welrozo.ui.home.onemap.notes.create.BaseCreateNoteFragment;
import com.welrozo.ui.home.onemap.notes.create.NoteLoadListener;
import com.welrozo.ui.home.onemap.operations.create.BaseCreateOperationFragment;
import com.welrozo.ui.home.onemap.output.NoteFieldsView;
import com.welrozo.ui.onboard.record.LocationShapeDrawingOnboardActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import farmchat.messages.UnreadWatcher;

import container.callbacks.CompletionCallback;

import app.analytics2.ErrorHandler;

import app.prefs.AppPreferences;
import app.prefs.FarmPreferences;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import listeners.HerdSelectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.navigation.Navigator;

import app.fieldnotes.FieldMapView;
import app.fieldnotes.FieldNotesView;

import okhttp3.ResponseBody;

import org.javatuples.Quintet;
import org.javatuples.Sextet;

import app.nav.NavigationActions;

import app.loading.NavigationHelper;

import app.mvp.BasePresenter;

import timber.log.Timber;

import y1.BillingClientStateListener;
import y1.InAppMessageResponseListener;
import y1.InAppMessageResult;

import app.analytics3.Analytics2;

import app.ui.base2.ScreenView;

import app.util.AppUtils;
import app.util.IntFormatter;
import app.util.WalkthroughState;

/**
 * The view type is FieldNotesView, but some methods cast getView() further: to FieldMapView to
 * refresh the map, and to OneMapActivity to show billing messages. The attached view must also be
 * those types, or the casts throw.
 */
public class OneMapPresenter extends BasePresenter<FieldNotesView> {

    /**
     * Created with the presenter and reused by startRemoteConfigListener on every resume, so
     * repeated resumes do not create new fetchers.
     */
    private final RemoteConfigManager remoteConfigFetcher = new RemoteConfigManager();
    /**
     * Unread chat counter shown on the dashboard tab. onUnreadMessagesChanged raises it to at most
     * 20, and resetUnreadCount sets it back to 0 when chat opens or the farm switches.
     */
    private int dashboardPageCount = 0;
    /**
     * May be null, in which case setupBilling returns at once and no billing connection or in-app
     * message is attempted.
     */
    private BillingClient billingClient;
    /**
     * Null until checkSelectedFarm opens a farm invite read from a link. Once it is set, later
     * calls skip the invite and run the app blocker check instead.
     */
    private String pendingFarmUuid = null;
    /**
     * Created on the first initRemoteLogging call and reused afterwards. Until then it is null,
     * which is why detachView and stopUnreadWatcher check it first.
     */
    private UnreadWatcher unreadWatcher;
    /**
     * Same lifecycle as unreadWatcher: created by initRemoteLogging, null-checked in detachView
     * before stopListening.
     */
    private RemoteLogUploaderManager remoteLogUploader;

    public OneMapPresenter(FarmPreferences session, DataManager dataManager, Navigator navigationManager, ErrorHandler dataHelper, Analytics2 analytics, BillingClient billingClient, AuthStateManager authStateManager) {
        super(session, dataManager, navigationManager, dataHelper, analytics, authStateManager);
        this.billingClient = billingClient;
    }

    /**
     * A null uuid counts as the selected farm, so a notification without a farm is handled against
     * the current one. Example: session farm "A" with argument "B" gives false; argument "A" or
     * null gives true.
     */
    private boolean isSelectedFarm(String farmUuid) {
        return farmUuid == null || farmUuid.equals(session.getFarmUuid());
    }

    /**
     * The triplet slots are cast to Integer, Double and Double in that order, matching the
     * arguments of showLocation; a payload of other types fails the cast inside the subscriber.
     */
    private void handleLocationPicked(Triplet triplet) {
        getView().showLocation((Integer) triplet.getFirst(), (Double) triplet.getSecond(), (Double) triplet.getThird());
    }

    /**
     * throttleFirst keeps only the first event in each one-second window, so repeated taps hand a
     * loaded note or aggregate to the current screen at most once per second.
     */
    private void subscribeFarmAndAggregates() {
        subscriptions.add(getView().observeNote()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(model -> applyNoteModel(model)));
        subscriptions.add(getView().observeCurrentAggregate()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(aggregate -> applyNoteAggregate(aggregate)));
    }

    /**
     * Skipped when no view is attached, because the fragment manager is taken from the view's
     * context, which must be a FragmentActivity.
     */
    private void showAppBlockerDialog(AppBlockerDialog dialog) {
        if (isViewAttached()) {
            dialog.show(((FragmentActivity) getView().getViewContext()).getSupportFragmentManager(), "AppBlockerErrorDialog");
        }
    }

    /**
     * The preference is marked before the onboarding activity starts, so a second request will not
     * launch the walkthrough again even if the first is still opening. showError receives shapeId
     * whether or not the walkthrough was started.
     */
    private void onRecordShapeRequested(String shapeId) {
        if (isViewAttached()) {
            AppPreferences cache = dataManager.getCache();
            PreferenceKey key = PreferenceKey.SEEN_WALKTHROUGH_RECORD_SHAPE;
            // The shape drawing walkthrough is only shown the first time
            if (!cache.isPreferenceSet(key)) {
                dataManager.getCache().markPreferenceTrue(key);
                getView().getViewContext()
                        .startActivity(new Intent(getView().getViewContext(), LocationShapeDrawingOnboardActivity.class));
            }
            getView().showError(shapeId);
        }
    }

    private void subscribeFieldsAndTriplets() {
        subscriptions.add(getView().observeOperationModel()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(model -> showOperationDetails(model)));
        subscriptions.add(getView().observeOperation()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(triplet -> showOperationTriplet(triplet)));
    }

    private void openPlanScreen() {
        navigator.showPlanSelection();
    }

    /**
     * Wired to the view's cancel stream; it only hides the progress indicator.
     */
    private void onDashboardRefreshed(Void v) {
        getView().hideProgress();
    }

    private void subscribeLocationPicks() {
        subscriptions.add(getView().observeLocation()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(triplet -> handleLocationPicked(triplet)));
    }

    /**
     * Runs on each event from the view's saved stream. A farm with no plan opens plan selection
     * after a 200 ms delay on the main thread; any other farm goes through the free-plan user
     * warning check. Exceptions, including a null farm, are logged instead of reaching the stream.
     */
    private void onPlanChecked(Void v) {
        try {
            if (farm.hasEmptyPlan()) {
                AppUtils.runOnMainThreadDelayed(() -> openPlanScreen(), 200L);
            } else {
                checkFreePlanWarningInternal();
            }
        } catch (Exception e) {
            Timber.tag(getComponentName()).e(e);
        }
    }

    private void showSensorDetails(Sensor sensor) {
        getView().showSensor(sensor);
    }

    private void subscribeOnboardingWalkthrough() {
        subscriptions.add(getView().observeSubtitle()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(shapeId -> onRecordShapeRequested(shapeId)));
    }

    /**
     * Forwards the visibility-change value to setRefreshing.
     */
    private void applyAccountFlag(Boolean refreshing) {
        getView().setRefreshing(refreshing);
    }

    /**
     * pair.first is passed as the id list and pair.second as the Boolean flag of setFieldIds.
     */
    private void showTodoList(Pair pair) {
        getView().setFieldIds((ArrayList) pair.first, (Boolean) pair.second);
    }

    /**
     * Not throttled, unlike most subscriptions here, so every cancel event hides the progress.
     */
    private void subscribeRefreshRequests() {
        subscriptions.add(getView().observeCancel()
                .compose(ioTransformer())
                .subscribe(v -> onDashboardRefreshed(v)));
    }

    /**
     * pair.first is cast to the String title and pair.second to the item list.
     */
    private void showNotesList(Pair pair) {
        getView().showNoteItems((String) pair.first, (ArrayList) pair.second);
    }

    private void openInviteScreen(Void v) {
        navigator.openFarms();
    }

    private void subscribeSensorSelections() {
        subscriptions.add(getView().observeSensor()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(sensor -> showSensorDetails(sensor)));
    }

    private void showMessage(String message) {
        getView().showMessage(message);
    }

    /**
     * Goes through openFarmChat, so the unread counter resets before chat is shown. It reads
     * farm.getUuid(), so it needs a loaded farm.
     */
    private void openDefaultChat(Void v) {
        openFarmChat(farm.getUuid(), null, null);
    }

    private void subscribeFeatureMenu() {
        subscriptions.add(getView().observeFieldIdsResult()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(pair -> showTodoList(pair)));
    }

    private void showFocusedField(FieldModel field) {
        getView().drawField(field);
    }

    private void showNoteTitleText(String title) {
        getView().showMapMessage(title);
    }

    /**
     * Every extra is optional. A missing preselected shape or previous shapes becomes null, and a
     * missing edit mode becomes -1, so drawAreaLabel must accept those defaults.
     */
    private void handleBundleEvent(Bundle bundle) {
        String preselectedShape = bundle.containsKey("EXTRA_EDIT_PRESELECTED_SHAPE")
                ? bundle.getString("EXTRA_EDIT_PRESELECTED_SHAPE") : null;
        AreaGeoJson previousShapes = bundle.containsKey("EXTRA_PREVIOUS_SHAPES")
                ? (AreaGeoJson) bundle.getSerializable("EXTRA_PREVIOUS_SHAPES") : null;
        int editMode = bundle.containsKey("EXTRA_EDIT_MODE") ? bundle.getInt("EXTRA_EDIT_MODE") : -1;
        getView().drawAreaLabel(preselectedShape, previousShapes, editMode);
    }

    /**
     * Used by onViewResumed when the map was not yet available. It does the same banner update and
     * map refresh as the branch taken when the map is already ready.
     */
    private void onFirstLoadDone(Void v) {
        updateOfflineBanner();
        ((FieldMapView) getView()).refreshMap();
    }

    /**
     * The view's dismiss stream is not throttled; each event opens the current farm's chat.
     */
    private void subscribeDashboardRefresh() {
        subscriptions.add(getView().observeDismiss()
                .compose(ioTransformer())
                .subscribe(v -> openDefaultChat(v)));
    }

    /**
     * Slot one is the ManualSensor and slot two its reading group.
     */
    private void showManualSensorReading(Touple touple) {
        getView().showManualReadings((ManualSensor) touple.getFirst(), (ManualSensorReadingGroup) touple.getSecond());
    }

    /**
     * Sends the stored app-usage answers for the current farm. The session is marked complete only
     * when a response arrives; an error is only logged and the flag stays unset, so
     * checkWalkthroughProgress may submit again on a later resume.
     */
    private void submitOnboardingUserType(List types) {
        subscriptions.add(dataManager.markTutorialComplete(new OnboardingAppUserType(types), farm.getUuid())
                .subscribe(new rx.Subscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        OneMapPresenter.this.session.markAppUsageCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag(OneMapPresenter.this.getComponentName()).e(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    private void subscribeTitleUpdates() {
        subscriptions.add(getView().observeNoteTitlePair()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(title -> showNoteTitleText(title)));
    }

    private void showFieldListView(Void v) {
        getView().clearFields();
    }

    /**
     * Sends the farm-type answers for the current farm. The session flag is set only when a
     * response arrives; an error is logged and changes nothing.
     */
    private void submitOnboardingFarmType(List types) {
        subscriptions.add(dataManager.setFarmType(new OnboardingFarmType(types), farm.getUuid())
                .subscribe(new rx.Subscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        OneMapPresenter.this.session.markFarmTypeCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.tag(OneMapPresenter.this.getComponentName()).e(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    private void onFarmSetupRequested(Void v) {
        getView().showNoData();
    }

    /**
     * The hash is cached before Intercom is set up, so the next refreshIntercomUserHash finds it
     * non-empty and skips the server request.
     */
    private void applyUserHash(UserHash hash) {
        dataManager.getCache().setIntercomHmacHash(hash);
        setupIntercom(hash.getUserHash());
    }

    private void showCreateLivestock(CreateLivestockFragment.Factory.Properties2 properties) {
        getView().showCreateLivestock(properties);
    }

    /**
     * One of the two onboarding cards built through showOnboardingCard; only the texts, image and
     * title differ from the field-usage card.
     */
    private void showFirstFieldOnboarding() {
        showOnboardingCard(R.string.first_field, R.drawable.onboarding_first_field, "First Field", R.string.register_next,
                R.string.skip);
    }

    /**
     * Slot one is the note edit type and slot two the aggregate; showOperationEdit uses the same
     * layout with an operation edit type and a NoteModel.
     */
    private void showNoteEdit(Touple touple) {
        getView().startAggregateEdit((BaseCreateNoteFragment.EditType) touple.getFirst(), (NoteAggregate) touple.getSecond());
    }

    private void showOperationEdit(Touple touple) {
        getView().startNoteEdit((BaseCreateOperationFragment.EditType) touple.getFirst(), (NoteModel) touple.getSecond());
    }

    /**
     * A null pair is ignored instead of failing on getFirst.
     */
    private void showNoteComments(Touple touple) {
        if (touple != null) {
            getView().showNoteFlow((NoteModel) touple.getFirst(), (String) touple.getSecond());
        }
    }

    private void subscribeAccountFlag() {
        subscriptions.add(getView().observeVisibilityChange()
                .compose(ioTransformer())
                .subscribe(refreshing -> applyAccountFlag(refreshing)));
    }

    /**
     * Called on every resume, and its callbacks can arrive after the view has detached, so each
     * one checks isViewAttached first. onChanged reruns the setup that depends on config: topic
     * replacement, remote logging and the recommended-version prompt. It then broadcasts the
     * change so other components can react.
     */
    private void startRemoteConfigListener() {
        remoteConfigFetcher.fetch(dataManager, new RemoteConfigManager.Listener() {
            @Override
            public void onFetched() {
                if (OneMapPresenter.this.isViewAttached()) {
                    OneMapPresenter.this.analytics.remoteConfigFetched();
                }
            }

            @Override
            public void onChanged() {
                if (OneMapPresenter.this.isViewAttached()) {
                    OneMapPresenter.this.updateCrashReportUser();
                    OneMapPresenter.this.initRemoteLogging();
                    OneMapPresenter.this.checkRecommendedVersion();
                    OneMapPresenter.this.getView().sendBroadcast(new Intent("com.welrozo.ACTION_REMOTE_CONFIG_CHANGED"));
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same null guard and slot layout as showNoteComments, but the result goes to drawNoteDetail.
     */
    private void showNoteDiscussion(Touple touple) {
        if (touple != null) {
            getView().drawNoteDetail((NoteModel) touple.getFirst(), (String) touple.getSecond());
        }
    }

    private void subscribeNotesFilter() {
        subscriptions.add(getView().observeTitleAndIds()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(pair -> showNotesList(pair)));
    }

    /**
     * Reads the walkthrough app-usage list on the calling thread and posts only the network
     * submission to the background. Without a farm it does nothing, because the submission reads
     * farm.getUuid().
     */
    private void loadFarmFields() {
        if (farm != null) {
            List types = session.getWalkthroughAppUsage();
            AppUtils.runInBackground(() -> submitOnboardingUserType(types));
        }
    }

    /**
     * A null title leaves the current title unchanged.
     */
    private void showFarmTitle(String title) {
        if (title != null) {
            getView().showTitle(title);
        }
    }

    private void subscribeMessages() {
        subscriptions.add(getView().observeStatus()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(message -> showMessage(message)));
    }

    /**
     * Like loadFarmFields, this does nothing without a farm, because submitOnboardingFarmType reads
     * farm.getUuid().
     */
    private void loadOnboardingFarmTypes() {
        if (farm != null) {
            List types = session.getWalkthroughFarmType();
            AppUtils.runInBackground(() -> submitOnboardingFarmType(types));
        }
    }

    /**
     * The V2 flag is read from the cached app configuration for each event, so a config change
     * applies to the next edit without resubscribing.
     */
    private void showOperationFlow(Touple touple) {
        Boolean useV2Flow = dataManager.getCache().getAppConfiguration().shouldShowV2FieldJobFlow();
        getView().openOperationEditor((BaseCreateOperationFragment.EditType) touple.getFirst(), (NoteModel) touple.getSecond(), useV2Flow);
    }

    private void subscribeFieldFocus() {
        subscriptions.add(getView().observeField()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(field -> showFocusedField(field)));
    }

    private void initFirebaseLogs() {
        DeviceTokenManager.getInstance().fetchToken(dataManager);
    }

    /**
     * Null pairs are ignored. The V2 flag is read fresh for each event, as in showOperationFlow.
     */
    private void showNoteEditorDialog(Touple touple) {
        if (touple != null) {
            Boolean useV2Flow = dataManager.getCache().getAppConfiguration().shouldShowV2FieldJobFlow();
            getView().updateNote((NoteModel) touple.getFirst(), (String) touple.getSecond(), useV2Flow);
        }
    }

    private void subscribeBundleInvites() {
        subscriptions.add(getView().observeArguments()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(bundle -> handleBundleEvent(bundle)));
    }

    /**
     * The branch depends on getView().isActive(). This runs only from start(), so it is not
     * re-evaluated when the view resumes.
     */
    private void configureFirestoreLogging() {
        if (getView().isActive()) {
            FirebaseFirestore.h().d();
        } else {
            FirebaseFirestore.h().b();
        }
    }

    /**
     * Slot order here is title first and note second, the reverse of showNoteComments.
     */
    private void showOperationSummary(Touple touple) {
        getView().showNoteTitle((NoteModel) touple.getSecond(), (String) touple.getFirst());
    }

    private void subscribeSensorSelection() {
        subscriptions.add(getView().observeManualReadings()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> showManualSensorReading(touple)));
    }

    /**
     * Called from start, after a remote config change and after a farm switch. The watcher and
     * uploader are created once, and each call signs in again. The completion callback arrives
     * asynchronously, so it checks that the view is attached and a farm is loaded before starting
     * them for that farm and the cached user.
     */
    private void initRemoteLogging() {
        if (unreadWatcher == null) {
            // Unread changes go to onUnreadMessagesChanged and watcher errors go to handleError.
            unreadWatcher = new UnreadWatcher(() -> onUnreadMessagesChanged(), this::handleError);
        }
        if (remoteLogUploader == null) {
            remoteLogUploader = new RemoteLogUploaderManager();
        }
        AnalyticsTracker.getInstance().signIn(new CompletionCallback() {
            @Override
            public void onComplete() {
                if (OneMapPresenter.this.isViewAttached() && OneMapPresenter.this.farm != null) {
                    OneMapPresenter.this.unreadWatcher.start(OneMapPresenter.this.farm,
                            OneMapPresenter.this.dataManager.getCache().getUserId());
                    OneMapPresenter.this.remoteLogUploader.initialize(OneMapPresenter.this.dataManager.getCache().getUserId(),
                            OneMapPresenter.this.dataManager.getCache().getDeviceUuid());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Sign-in failures are passed to showError with false as its second argument, and
                // neither the watcher nor the uploader is started.
                OneMapPresenter.this.showError(e, false);
            }
        }, dataManager);
    }

    /**
     * Same reversed slot order as showOperationSummary: title first, aggregate second.
     */
    private void showNoteAggregateSummary(Touple touple) {
        getView().showAggregateTitle((NoteAggregate) touple.getSecond(), (String) touple.getFirst());
    }

    private void subscribeFieldSwitch() {
        subscriptions.add(getView().observeDone()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(v -> showFieldListView(v), this::handleError));
    }

    /**
     * Passes the session's farm uuid to TopicManager.replaceTopic, and is skipped when no view is
     * attached. It runs from start and after remote config changes.
     */
    private void updateCrashReportUser() {
        if (isViewAttached()) {
            TopicManager.replaceTopic(session.getFarmUuid());
        }
    }

    /**
     * Slot one is the shape GeoJSON and slot two the Boolean passed to drawArea.
     */
    private void showShapeRecord(Touple touple) {
        getView().drawArea((AreaGeoJson) touple.getFirst(), (Boolean) touple.getSecond());
    }

    private void subscribeNoteRefresh() {
        subscriptions.add(getView().observeBack()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(v -> onFarmSetupRequested(v)));
    }

    /**
     * A cached hash is used directly. Only a null or empty cache fetches it from the server,
     * through ioToMainTransformer rather than the ioTransformer used for view streams;
     * applyUserHash then caches it. Fetch errors go to handleError and Intercom is not set up.
     */
    private void refreshIntercomUserHash() {
        if (TextUtils.isEmpty(dataManager.getCache().getIntercomHmacHash())) {
            Timber.tag(getComponentName()).d("Refreshing Intercom user hash");
            subscriptions.add(dataManager.getUserHmac().compose(ioToMainTransformer())
                    .subscribe(hash -> applyUserHash(hash), this::handleError));
        } else {
            setupIntercom(dataManager.getCache().getIntercomHmacHash());
        }
    }

    private void showOfflineMapDownload(Void v) {
        getView().resetScreen();
    }

    private void subscribeFieldDetailRefresh() {
        subscriptions.add(getView().observeCreateLivestock()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(properties -> showCreateLivestock(properties), this::handleError));
    }

    /**
     * The hash is set before the identified user is registered, and the name and email are updated
     * afterwards. With no account, registration still stands; only the attribute update is
     * skipped, the error is reported and a warning is logged.
     */
    private void setupIntercom(String userHash) {
        Timber.tag(getComponentName()).d("Setting up Intercom with user hash");
        Intercom.client().setUserHash(userHash);
        // The cached numeric user id is formatted into the string id Intercom registers.
        Registration registration = Registration.create()
                .withUserId(IntFormatter.Companion.format(dataManager.getCache().getUserId()));
        Intercom.client().registerIdentifiedUser(registration);
        try {
            UserAttributes attributes = new UserAttributes.Builder().withName(dataManager.getAccount().getFullName())
                    .withEmail(dataManager.getAccount().getEmail()).build();
            Intercom.client().updateUser(attributes);
        } catch (NoAccountException e) {
            handleError(e);
            Timber.tag(getComponentName()).w("Unable to update Intercom user due to NoAccountException");
        }
    }

    private void showRecommendations(Void v) {
        getView().showEmptyState();
    }

    private void subscribeNoteUpdates() {
        subscriptions.add(getView().observeAggregateEditRequest()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> showNoteEdit(touple)));
        subscriptions.add(getView().observeEditTarget()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> showOperationEdit(touple)));
    }

    /**
     * With no account it reports the error and identifies nobody. When the session has no farm
     * uuid, an empty string is sent instead of null.
     */
    private void identifyUserAnalytics() {
        Account account;
        try {
            account = dataManager.getAccount();
        } catch (NoAccountException e) {
            handleError(e);
            return;
        }
        analytics.userIdentified(account.getId(), account.getEmail(), account.getFirstName(), account.getLastName(),
                session.hasFarmUuid() ? session.getFarmUuid() : "");
    }

    /**
     * Success path of leaving a farm: the same cleanup as being removed from it.
     */
    private void onPlanUpdated(ResponseBody responseBody) {
        handleRemovedFromFarm();
    }

    private void subscribeNoteDiscussions() {
        subscriptions.add(getView().observeNoteTitle()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> showNoteComments(touple)));
    }

    /**
     * Wired to the view's close stream. It asks the data manager to leave the current farm; on
     * success handleRemovedFromFarm moves the session to another farm, and failures go to
     * handleError.
     */
    private void updateFarmPlan(Void v) {
        subscriptions.add(dataManager.leaveFarm(farm).compose(ioToMainTransformer())
                .subscribe(responseBody -> onPlanUpdated(responseBody), this::handleError));
    }

    private void subscribeNoteReplies() {
        subscriptions.add(getView().observeNoteWithTitle()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> showNoteDiscussion(touple)));
    }

    /**
     * The unread badge is reset before chat is shown, so messages counted so far are cleared.
     * secondArg and thirdArg are passed through unchanged, and both callers here pass null.
     */
    private void openFarmChat(String farmUuid, String secondArg, String thirdArg) {
        resetUnreadCount();
        getView().showFarmChat(farmUuid, secondArg, thirdArg);
    }

    private void openFarmInviteScreen(Void v) {
        navigator.openFarms();
    }

    /**
     * The second argument to updateFeature is always true on this path, as in the
     * feature-notification branch of handleIntent.
     */
    private void showFeatureDetails(FeatureModel feature) {
        getView().updateFeature(feature, true);
    }

    private void subscribeShapeFlow() {
        subscriptions.add(getView().observeEditRequest()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> showOperationFlow(touple)));
    }

    private void showFieldSelectorWithMap(Triplet triplet) {
        getView().showFilters((HashMap) triplet.getFirst(), (String) triplet.getSecond(), (Integer) triplet.getThird());
    }

    private void subscribeShapeSelection() {
        subscriptions.add(getView().observeNoteAndTitle()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> showNoteEditorDialog(touple)));
    }

    /**
     * Has no attachment check of its own; its only caller is reached from onChanged, which checks
     * isViewAttached first.
     */
    private void showAppUpdateDialog() {
        AppBlockerDialog.newInstance(AppBlockerDialog.BlockerAction.RECOMMENDED_APP_UPDATE)
                .show(((FragmentActivity) getView().getViewContext()).getSupportFragmentManager(), "AppBlockerDialog");
    }

    private void showFieldSummary(FieldModel field) {
        getView().drawField(field);
    }

    private void subscribeOperationUpdates() {
        subscriptions.add(getView().observeNoteName()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> showOperationSummary(touple)));
        subscriptions.add(getView().observeAggregate()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> showNoteAggregateSummary(touple)));
    }

    /**
     * Slots 0 to 4 are cast to the filter map, title, Integer, selector type and flag, in that
     * order.
     */
    private void showFieldSelector(Quintet quintet) {
        getView().applyFilters((HashMap) quintet.getValue0(), (String) quintet.getValue1(), (Integer) quintet.getValue2(),
                (FieldSelectorFragment.FieldSelectorType) quintet.getValue3(), (Boolean) quintet.getValue4());
    }

    private void subscribeShapeRecords() {
        subscriptions.add(getView().observeArea()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> showShapeRecord(touple)));
    }

    /**
     * Same as showFieldSelector, plus two lists in slots 4 and 5.
     */
    private void showFieldSelectorWithLists(Sextet sextet) {
        getView().showFilteredFields((HashMap) sextet.getValue0(), (String) sextet.getValue1(), (Integer) sextet.getValue2(),
                (FieldSelectorFragment.FieldSelectorType) sextet.getValue3(), (ArrayList) sextet.getValue4(),
                (ArrayList) sextet.getValue5());
    }

    private void subscribeDashboardReload() {
        subscriptions.add(getView().observeStart()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(v -> showOfflineMapDownload(v)));
    }

    /**
     * Unlike showFieldSelectorWithLists, slot 0 here is an ArrayList, not a HashMap.
     */
    private void showHerdSelector(Sextet sextet) {
        getView().showFieldPicker((ArrayList) sextet.getValue0(), (String) sextet.getValue1(), (Integer) sextet.getValue2(),
                (FieldSelectorFragment.FieldSelectorType) sextet.getValue3(), (ArrayList) sextet.getValue4(),
                (ArrayList) sextet.getValue5());
    }

    private void subscribeDashboardResults() {
        subscriptions.add(getView().observeEmpty()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(v -> showRecommendations(v)));
    }

    /**
     * The dialog shows when the remote recommended version is above 965 and differs from the last
     * one stored. Example: remote 980 with 970 stored shows the dialog and stores 980; a later
     * call with 980 shows nothing; a bump to 990 prompts once more.
     */
    private void checkRecommendedVersion() {
        long appRecommendedVersion = dataManager.getCache().getAppConfiguration().getAppRecommendedVersion();
        // Prompt only once for each recommended version
        if (965 < appRecommendedVersion && dataManager.getCache().getLastRecommendedVersion() != appRecommendedVersion) {
            showAppUpdateDialog();
            dataManager.getCache().setLastRecommendedVersion(appRecommendedVersion);
        }
    }

    /**
     * Wired to the view's ready stream; it only notifies the navigator that a dialog was
     * dismissed.
     */
    private void checkDefaultFarmIfNeeded(Void v) {
        navigator.onDialogDismissed();
    }

    /**
     * Success path of deleting a farm, sharing the cleanup used after leaving one.
     */
    private void onFarmRemoved(ResponseBody responseBody) {
        handleRemovedFromFarm();
    }

    private void subscribeSaveEvents() {
        subscriptions.add(getView().observeCreate()
                .compose(ioTransformer())
                .subscribe(v -> openFarmInviteScreen(v)));
    }

    /**
     * Does nothing unless the client is both ready and connected. The response listener ignores
     * its result, and getView() is cast to OneMapActivity, so the view must be that activity.
     */
    private void launchPurchaseFlow() {
        // Category 2: transactional in-app messages
        InAppMessageParams params = InAppMessageParams.newBuilder().addInAppMessageCategoryToShow(2).build();
        // Connection state 2: connected
        if (billingClient.isReady() && billingClient.getConnectionState() == 2) {
            billingClient.showInAppMessages((OneMapActivity) getView(), params, new InAppMessageResponseListener() {
                @Override
                public void onInAppMessageResponse(InAppMessageResult result) {
                }
            });
        }
    }

    /**
     * Wired to the view's refresh stream. It deletes the current farm through the data manager,
     * and failures go to handleError.
     */
    private void removeFarm(Void v) {
        subscriptions.add(dataManager.deleteFarm(farm).compose(ioToMainTransformer())
                .subscribe(responseBody -> onFarmRemoved(responseBody), this::handleError));
    }

    private void subscribeFarmPlanChanges() {
        subscriptions.add(getView().observeFeature()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(feature -> showFeatureDetails(feature), this::handleError));
    }

    /**
     * Does nothing when the session has no farm uuid. It reloads the farm, then shows the map's
     * progress indicator only if the view is not active, a farm loaded and it reports
     * calriVikDownloaded. Example: an inactive view with a downloaded farm shows it; an active
     * view hides it.
     */
    private void updateOfflineBanner() {
        if (session.hasFarmUuid()) {
            loadFarm();
            boolean offlineMode;
            Farm currentFarm;
            if (!getView().isActive() && (currentFarm = this.farm) != null && currentFarm.calriVikDownloaded()) {
                offlineMode = true;
            } else {
                offlineMode = false;
            }
            getView().getMapView().setProgressVisible(offlineMode);
        }
    }

    private void showLivestockMoveEdit(LivestockDetailsFragment.Factory.HerdArgsBuilder builder) {
        getView().showLivestockView(builder);
    }

    private void subscribeFieldMaps() {
        subscriptions.add(getView().observeFilters()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(triplet -> showFieldSelectorWithMap(triplet)));
    }

    /**
     * The checker decides whether a blocker applies and hands back a dialog; showAppBlockerDialog
     * checks attachment again before showing it.
     */
    private void checkAppBlocker() {
        if (isViewAttached()) {
            new AppBlockerChecker(dataManager, dialog -> showAppBlockerDialog(dialog)).showBlockerIfNeeded();
        }
    }

    private void showLivestockMove(LivestockMoveFragment.Factory.Arguments properties) {
        getView().showLivestockMove(properties);
    }

    private void subscribeFieldSummaries() {
        subscriptions.add(getView().observeFieldSelected()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(field -> showFieldSummary(field), this::handleError));
    }

    /**
     * Wired to the view's finish stream; the navigator receives the current farm and the data
     * manager.
     */
    private void openFarmPermissions(Void v) {
        navigator.handleFarmUpgrade(farm, dataManager);
    }

    /**
     * The three selector streams differ only in payload shape: a quintet, a sextet with a map, and
     * a sextet with a list in the first slot.
     */
    private void subscribeFieldSelections() {
        subscriptions.add(getView().observeFilterState()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(quintet -> showFieldSelector(quintet)));
        subscriptions.add(getView().observeFieldSelection()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(sextet -> showFieldSelectorWithLists(sextet)));
        subscriptions.add(getView().observeFieldSelector()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(sextet -> showHerdSelector(sextet)));
    }

    private void showOfflineMaps(Void v) {
        getView().hideLoading();
    }

    /**
     * Not throttled; every ready event reaches checkDefaultFarmIfNeeded.
     */
    private void subscribeSensorReadings() {
        subscriptions.add(getView().observeReady()
                .compose(ioTransformer())
                .subscribe(v -> checkDefaultFarmIfNeeded(v)));
    }

    private void showSensorReading(SensorReading reading) {
        getView().showReading(reading);
    }

    /**
     * The result goes to the current screen from getNoteStore. If that screen does not implement
     * FeatureSelectorListener, an IllegalStateException is passed to handleError rather than
     * thrown, so the stream keeps running. A missing finished extra reads as false.
     */
    private void applyFeatureSelection(Bundle bundle) {
        boolean finished = bundle.getBoolean("EXTRA_FINISHED_FEATURES");
        HashMap features = (HashMap) bundle.getSerializable("EXTRA_FEATURES");
        if (getView().getNoteStore() instanceof FeatureSelectorListener) {
            ((FeatureSelectorListener) getView().getNoteStore()).onFieldsSelected(features, finished);
        } else {
            handleError(new IllegalStateException("Current screen cannot handle feature selection"));
        }
    }

    private void subscribeFieldSelectionResult() {
        subscriptions.add(getView().observeLivestockView()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(builder -> showLivestockMoveEdit(builder), this::handleError));
    }

    /**
     * Same delivery rule as applyFeatureSelection, but for FieldSelectionListener with the field
     * extras.
     */
    private void applyFieldSelection(Bundle bundle) {
        boolean finished = bundle.getBoolean("EXTRA_FINISHED_FIELDS");
        HashMap fields = (HashMap) bundle.getSerializable("EXTRA_FIELDS");
        if (getView().getNoteStore() instanceof FieldSelectionListener) {
            ((FieldSelectionListener) getView().getNoteStore()).applySelection(fields, finished);
        } else {
            handleError(new IllegalStateException("Current screen cannot handle field selection"));
        }
    }

    private void subscribeHerdSelection() {
        subscriptions.add(getView().observeLivestockMoveResult()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(properties -> showLivestockMove(properties), this::handleError));
    }

    /**
     * The list is delivered only if the current screen is a NoteFieldsView; otherwise the error is
     * reported.
     */
    private void applyOutputSelection(List fields) {
        if (getView().getNoteStore() instanceof NoteFieldsView) {
            ((NoteFieldsView) getView().getNoteStore()).showNoteFields(fields);
        } else {
            handleError(new IllegalStateException("Current screen cannot handle field output selection"));
        }
    }

    /**
     * The herd list comes from the view's field-ids stream and goes to a HerdSelectionListener
     * screen.
     */
    private void applyHerdSelection(ArrayList herds) {
        if (getView().getNoteStore() instanceof HerdSelectionListener) {
            ((HerdSelectionListener) getView().getNoteStore()).onHerdsSelected(herds);
        } else {
            handleError(new IllegalStateException("Current screen cannot handle herd selection"));
        }
    }

    private void subscribeOfflineMaps() {
        subscriptions.add(getView().observeRetry()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(v -> showOfflineMaps(v)));
    }

    /**
     * The middle argument is false here, while handleIntent passes the notification's discussion
     * flag in that position.
     */
    private void openNote(Touple touple) {
        getView().showNoteDetails((NoteModel) touple.getFirst(), false, (Boolean) touple.getSecond());
    }

    private void subscribeReadings() {
        subscriptions.add(getView().observeReading()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(reading -> showSensorReading(reading)));
    }

    /**
     * Counts only while the dashboard, not chat, is the current screen. Example: a count of 19
     * becomes 20 and 20 is shown; at 20 it stays 20, but the tab and dashboard are still updated.
     * On other screens the change is ignored and the count is left alone.
     */
    private void onUnreadMessagesChanged() {
        ScreenView screen = getView().getNoteStore();
        if (!(screen instanceof FarmChatFragment) && screen instanceof DashboardFragment) {
            int count = this.dashboardPageCount;
            // The unread badge count is capped at 20
            if (count < 20) {
                this.dashboardPageCount = count + 1;
            }
            getView().setTabPosition(true, this.dashboardPageCount);
            ((DashboardFragment) screen).setTabIndex(this.dashboardPageCount);
        }
    }

    /**
     * Same layout as openNote, for an aggregate.
     */
    private void openNoteAggregate(Touple touple) {
        getView().showAggregate((NoteAggregate) touple.getFirst(), false, (Boolean) touple.getSecond());
    }

    private void subscribeFeatureSelection() {
        subscriptions.add(getView().observeRestoredState()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(bundle -> applyFeatureSelection(bundle)));
    }

    /**
     * The note goes to the current screen if it implements NoteLoadListener; applyNoteAggregate
     * follows the same rule for aggregates.
     */
    private void applyNoteModel(NoteModel model) {
        if (getView().getNoteStore() instanceof NoteLoadListener) {
            ((NoteLoadListener) getView().getNoteStore()).onNoteLoaded(model);
        } else {
            handleError(new IllegalStateException("Current screen cannot handle note editing"));
        }
    }

    private void subscribeFieldSelectionBundle() {
        subscriptions.add(getView().observeExtras()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(bundle -> applyFieldSelection(bundle)));
    }

    private void applyNoteAggregate(NoteAggregate aggregate) {
        if (getView().getNoteStore() instanceof NoteLoadListener) {
            ((NoteLoadListener) getView().getNoteStore()).onNoteAggregateLoaded(aggregate);
        } else {
            handleError(new IllegalStateException("Current screen cannot handle note editing"));
        }
    }

    private void subscribeOutputSelection() {
        subscriptions.add(getView().observeNoteFields()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(fields -> applyOutputSelection(fields)));
    }

    /**
     * Returns WalkthroughState.needsPrompt for the signed-in user and the given step;
     * continueWalkthrough acts on a step when this returns false.
     */
    private boolean isWalkthroughSeen(int step) {
        return WalkthroughState.needsPrompt(session, getAccountPreferences().getUserId(), step);
    }

    private void showOperationDetails(OperationModel model) {
        getView().showOperation(model);
    }

    private void subscribeHerdSelections() {
        subscriptions.add(getView().observeFieldIds()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(herds -> applyHerdSelection(herds)));
    }

    /**
     * The counter is zeroed unconditionally, but the view's tab is cleared only while the
     * dashboard is the current screen.
     */
    private void resetUnreadCount() {
        dashboardPageCount = 0;
        if (getView().getNoteStore() instanceof DashboardFragment) {
            getView().setTabPosition(false, dashboardPageCount);
        }
    }

    /**
     * Slots are the operation, its field list and a Boolean, in that order.
     */
    private void showOperationTriplet(Triplet triplet) {
        getView().showOperationFields((OperationModel) triplet.getFirst(), (List) triplet.getSecond(), (Boolean) triplet.getThird());
    }

    /**
     * Both streams pass errors to handleError, so a bad payload does not end the subscription
     * silently.
     */
    private void subscribeNoteOperations() {
        subscriptions.add(getView().observeNoteFlag()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> openNote(touple), this::handleError));
        subscriptions.add(getView().observeAggregateFlag()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(touple -> openNoteAggregate(touple), this::handleError));
    }

    /**
     * Not throttled; each map-ready event opens the farms screen.
     */
    void subscribeInviteUpdates() {
        subscriptions.add(getView().observeMapReady()
                .compose(ioTransformer())
                .subscribe(v -> openInviteScreen(v)));
    }

    void navigateBack() {
        navigator.navigateBack();
    }

    /**
     * Order matters. Walkthrough and navigation state come first, then the plan limits, unforced,
     * so the warning appears only until it is marked seen. Remote config follows. If the map is
     * not yet available, the banner and refresh wait for the map's clear stream, and first() takes
     * a single event so later clears do not repeat them. Billing runs last.
     */
    void onViewResumed() {
        checkWalkthroughProgress();
        navigator.onNavigationDone();
        checkPlanLimits(false);
        startRemoteConfigListener();
        if (getView().getMapView().isMapAvailable()) {
            updateOfflineBanner();
            ((FieldMapView) getView()).refreshMap();
        } else {
            subscriptions.add(getView().getMapView().getClearStream().first().subscribe(v -> onFirstLoadDone(v)));
        }
        setupBilling();
    }

    /**
     * The watcher and uploader can still be null if start never ran, so both are checked. They are
     * stopped before super.detachView runs.
     */
    @Override
    public void detachView() {
        UnreadWatcher unreadWatcher = this.unreadWatcher;
        if (unreadWatcher != null) {
            unreadWatcher.stop();
        }
        RemoteLogUploaderManager remoteLogUploader = this.remoteLogUploader;
        if (remoteLogUploader != null) {
            remoteLogUploader.stopListening();
        }
        // These run while the view is still attached, before super.detachView releases it.
        TopicManager.unsubscribeAll();
        navigator.onDialogDismissed();
        navigator.onNavigationDone();
        navigator.onSyncFinished();
        super.detachView();
    }

    /**
     * Stops only the unread watcher; the remote log uploader keeps running until detachView.
     */
    void stopUnreadWatcher() {
        UnreadWatcher unreadWatcher = this.unreadWatcher;
        if (unreadWatcher != null) {
            unreadWatcher.stop();
        }
    }

    /**
     * A tab-destination extra only hides the keyboard, and the resume extra returns without doing
     * anything. Otherwise the notification is read from its serialized extra, or rebuilt from all
     * the extras when that extra is absent.
     */
    void handleIntent(Intent intent) {
        if (intent.hasExtra("EXTRA_TAB_DESTINATION")) {
            getView().hideKeyboard();
            return;
        }
        if (intent.hasExtra("com.fieldmarginjust.resume")) {
            return;
        }
        PushNotificationModel notification;
        if (intent.hasExtra("push_notification")) {
            notification = (PushNotificationModel) intent.getSerializableExtra("push_notification");
        } else {
            notification = PushNotificationModel.build(intent.getExtras());
        }
        // A missing or invalid notification falls through to the default tab.
        if (notification != null && notification.isValid()) {
            if (notification.isFarmInviteNotification()) {
                navigator.openFarms();
            } else if (!isSelectedFarm(notification.getFarmUuid())) {
                Farm notificationFarm = dataManager.getFarm(notification.getFarmUuid());
                if (notificationFarm != null) {
                    session.switchFarm(notificationFarm);
                    loadFarm();
                    // The topic follows the switched farm, as updateCrashReportUser does for the
                    // session farm.
                    TopicManager.replaceTopic(notificationFarm.getUuid());
                    Intent switchIntent = new Intent();
                    switchIntent.setAction("com.welrozo.ACTION_FARM_SWITCH");
                    getView().sendBroadcast(switchIntent);
                }
            }
            if (isSelectedFarm(notification.getFarmUuid())) {
                if (notification.isFarmChatNotification()) {
                    getView().selectTab(DashboardFragment.Tab.DEFAULT);
                    // Needs a loaded farm, since it reads farm.getUuid().
                    openFarmChat(farm.getUuid(), null, null);
                } else if (notification.isFieldNotification()) {
                    getView().selectTab(DashboardFragment.Tab.FIELDS);
                    FieldModel field = dataManager.getField(notification.getFieldUuid());
                    // A field not stored locally is replaced by a bare model that carries only the
                    // notification's uuid; the feature, sensor, note and operation branches do the
                    // same.
                    if (field == null) {
                        field = new FieldModel();
                        field.setUuid(notification.getFieldUuid());
                    }
                    getView().drawField(field);
                } else if (notification.isFeatureNotification()) {
                    getView().selectTab(DashboardFragment.Tab.DEFAULT);
                    getView().showNoteList();
                    FeatureModel feature = dataManager.getFeature(notification.getFeatureUuid());
                    if (feature == null) {
                        feature = new FeatureModel();
                        feature.setUuid(notification.getFeatureUuid());
                    }
                    getView().updateFeature(feature, true);
                } else if (notification.isSensorNotification()) {
                    getView().selectTab(DashboardFragment.Tab.DEFAULT);
                    getView().showLoading();
                    Sensor sensor = dataManager.getSensor(notification.getSensorUuid());
                    if (sensor == null) {
                        // A missing sensor falls back to a ManualSensor with the notification id.
                        sensor = new ManualSensor();
                        sensor.setId(notification.getSensorUuid());
                    }
                    getView().showSensor(sensor);
                } else if (notification.isNoteNotification()) {
                    getView().selectTab(DashboardFragment.Tab.DEFAULT);
                    NoteAggregate aggregate = dataManager.getNoteAggregate(notification.getNoteUuid());
                    if (aggregate == null) {
                        aggregate = new NoteAggregate();
                        aggregate.setUuid(notification.getNoteUuid());
                    }
                    // The discussion flag from the notification is passed as the second argument;
                    // openNoteAggregate passes false there.
                    getView().showAggregate(aggregate, notification.isOperationOrNoteDiscussionNotification(), false);
                } else if (notification.isOperationNotification()) {
                    getView().selectTab(DashboardFragment.Tab.TODO);
                    NoteModel operation = dataManager.getOperation(notification.getOperationUuid());
                    if (operation == null) {
                        operation = new OperationModel();
                        operation.setUuid(notification.getOperationUuid());
                    }
                    getView().showNoteDetails(operation, notification.isOperationOrNoteDiscussionNotification(), false);
                } else {
                    getView().selectTab(DashboardFragment.Tab.DEFAULT);
                }
            } else {
                getView().selectTab(DashboardFragment.Tab.DEFAULT);
            }
        } else {
            getView().selectTab(DashboardFragment.Tab.DEFAULT);
        }
    }

    /**
     * Order matters: the farm is refreshed first so that remote logging restarts for the new farm,
     * and the seen-warning flag is cleared before a forced limit check, so the new farm's warning
     * can appear.
     */
    void onFarmSwitched() {
        refreshFarm();
        resetUnreadCount();
        initRemoteLogging();
        dataManager.getCache().clearSawLimitWarning();
        checkPlanLimits(true);
    }

    /**
     * Wired to the view's saved stream, without throttling.
     */
    void subscribeFarmSwitch() {
        subscriptions.add(getView().observeSaved()
                .compose(ioTransformer())
                .subscribe(v -> onPlanChecked(v)));
    }

    @Deprecated
    void openLegacyScreen() {
        navigator.openGeneralSettings();
    }

    /**
     * Opens the overlay at most once; the seen flag is set right after it opens.
     */
    public void openSignIn() {
        if (!session.isAppUsageOverlaySeen()) {
            navigator.openOverlay();
            session.markAppUsageOverlaySeen();
        }
    }

    /**
     * Subscriptions are set up first, then the one-off setup. A default sync runs only when the
     * network is available. A farm with no plan opens plan selection immediately, while a null
     * farm is only logged.
     */
    @Override
    public void start() {
        subscribeAccountFlag();
        subscribeDashboardRefresh();
        subscribeRefreshRequests();
        subscribeSaveEvents();
        subscribeNoteOperations();
        subscribeFarmPlanChanges();
        subscribeFieldSummaries();
        subscribeSensorReadings();
        subscribeNoteUpdates();
        subscribeNoteReplies();
        subscribeShapeFlow();
        subscribeShapeSelection();
        subscribeNoteRefresh();
        subscribeFieldSwitch();
        subscribeFieldDetailRefresh();
        subscribeFieldSelectionResult();
        subscribeHerdSelection();
        subscribeOperationUpdates();
        subscribeBundleInvites();
        subscribeOnboardingWalkthrough();
        subscribeFieldSelections();
        subscribeFieldSelectionBundle();
        subscribeHerdSelections();
        subscribeFarmTitle();
        subscribeOutputSelection();
        subscribeSensorSelections();
        subscribeSensorSelection();
        subscribeFarmAndAggregates();
        subscribeLocationPicks();
        subscribeShapeRecords();
        subscribeDashboardReload();
        subscribeDashboardResults();
        subscribeReadings();
        subscribeFeatureMenu();
        subscribeOfflineMaps();
        subscribeFieldsAndTriplets();
        subscribeFieldFocus();
        subscribeFarmUsage();
        subscribeInviteUpdates();
        subscribeFarmSwitch();
        subscribeDashboardLoading();
        subscribeFarmPlanUpdates();
        subscribeTitleUpdates();
        subscribeMessages();
        subscribeNotesFilter();
        subscribeFieldMaps();
        subscribeFeatureSelection();
        subscribeNoteDiscussions();
        updateCrashReportUser();
        configureFirestoreLogging();
        initRemoteLogging();
        initFirebaseLogs();
        refreshIntercomUserHash();

        if (ConnectivityChangeReceiver.isNetworkAvailable(dataManager.getCache())) {
            navigator.syncDefault();
        }
        NavigationHelper.Companion.dismiss(navigator);
        NavigationActions.Companion.popBackstack(navigator);
        if (farm != null && farm.hasEmptyPlan()) {
            navigator.showPlanSelection();
        } else if (farm == null) {
            Timber.tag(getComponentName()).w("Could not check plan - farm is null");
        }
    }

    void subscribeFarmTitle() {
        subscriptions.add(getView().observeTitle()
                .throttleFirst(1L, TimeUnit.SECONDS).compose(ioTransformer())
                .subscribe(title -> showFarmTitle(title)));
    }

    /**
     * Without a stored first-field id the screen closes; otherwise the field is looked up locally
     * and drawn.
     */
    void showFirstFieldDetails() {
        Log.d(WalkthroughState.getWalkthroughKey(), "showFirstFieldDetailsView");
        String fieldUuid = WalkthroughState.Companion.readFieldId(session);
        if (fieldUuid == null) {
            getView().closeScreen();
        } else {
            getView().drawField(dataManager.getField(fieldUuid));
        }
    }

    /**
     * Progress moves to step 2 before the card appears 500 ms later, so a resume in between does
     * not re-enter the step-1 branch of continueWalkthrough.
     */
    void scheduleFirstFieldOnboarding() {
        WalkthroughState.setProgress(session, WalkthroughState.getStep2());
        AppUtils.runOnMainThreadDelayed(() -> showFirstFieldOnboarding(), 500L);
    }

    @Override
    public void handleRemovedFromFarm() {
        // The base handling runs first, and analytics sign-out follows before the farm is
        // refreshed.
        super.handleRemovedFromFarm();
        AnalyticsTracker.getInstance().signOut();
        // The map that opens shows the first farm left (none left: farm creation opens instead).
        refreshFarm();
        if (farm != null) {
            session.switchFarm(farm);
        }
        // The list refresh and the busy reset happen whether or not any farm remains.
        getView().refreshList();
        getView().setBusy(false, null);
    }

    /**
     * Both onboarding cards pass through here with the same fixed 240 and step-4 arguments to
     * openTutorialProgress.
     */
    void showOnboardingCard(int messageRes, int imageRes, String title, int positiveRes, int negativeRes) {
        navigator.openTutorialProgress(imageRes, messageRes, title, positiveRes, negativeRes, 240,
                WalkthroughState.getStep4());
    }

    @Override
    public void onViewReady() {
        // Base setup runs before the user is identified to analytics.
        super.onViewReady();
        identifyUserAnalytics();
    }

    void subscribeDashboardLoading() {
        subscriptions.add(getView().observeClose()
                .compose(ioTransformer())
                .subscribe(v -> updateFarmPlan(v)));
    }

    /**
     * Unless forced, it runs only until the warning has been seen. Only free or empty-plan farms
     * are checked. Area uses integer division: 123456 m² gives 12 ha, so a 10 ha limit is
     * exceeded, while 109999 m² gives 10 and is not. Users: 4 active against a limit of 3 is
     * exceeded. The seen mark is set only when something is exceeded, and exceptions from plan
     * lookups are logged with no warning shown.
     */
    void checkPlanLimits(boolean force) {
        AppPreferences cache = dataManager.getCache();
        // Starts true and is cleared only when active users fit the limit. It is read only inside
        // the plan branch, where that check has already run.
        boolean usersExceeded = true;
        if (force || !cache.isSawLimitWarning()) {
            Farm currentFarm = this.farm;
            if (currentFarm == null) {
                Log.e(getComponentName(), "Farm is null");
                return;
            }
            if (currentFarm.hasFreePlan() || this.farm.hasEmptyPlan()) {
                try {
                    boolean areaExceeded;
                    // Field area is stored in square metres; the plan limit is in hectares
                    if (session.getTotalFieldSize() / 10000L > this.farm.proDefaultedPlan().getFieldAreaHectareLimit().intValue()) {
                        areaExceeded = true;
                    } else {
                        areaExceeded = false;
                    }
                    if (this.farm.getFarmUsersActive().size() <= this.farm.proDefaultedPlan().getUserLimit().intValue()) {
                        usersExceeded = false;
                    }
                    boolean blocked = this.farm.isBlocked();
                    boolean owner = this.farm.isOwner(cache.getUserId());
                    if (areaExceeded || usersExceeded) {
                        cache.markSawLimitWarning();
                        getView().setToolbarFlags(areaExceeded, usersExceeded, owner, blocked);
                    }
                } catch (Exception e) {
                    Timber.tag(getComponentName()).e(e);
                }
            }
        }
    }

    /**
     * With a ready client it shows the messages directly; otherwise it connects first and shows
     * them from the setup callback.
     */
    void setupBilling() {
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            return;
        }
        if (!billingClient.isReady()) {
            startBillingConnection();
        } else {
            launchPurchaseFlow();
        }
    }

    /**
     * Checks free plans only and ignores the seen-warning flag. The toolbar warning is set only
     * for a non-owner when users exceed the limit; the area result is passed along but does not
     * trigger anything on its own.
     */
    void checkFreePlanWarningInternal() {
        AppPreferences cache = dataManager.getCache();
        Farm currentFarm = this.farm;
        if (currentFarm == null) {
            Log.e(getComponentName(), "Farm is null");
            return;
        }
        if (currentFarm.hasFreePlan()) {
            try {
                boolean areaExceeded = session.getTotalFieldSize() / 10000L > this.farm.proDefaultedPlan().getFieldAreaHectareLimit().intValue();
                boolean usersExceeded = this.farm.getFarmUsersActive().size() > this.farm.proDefaultedPlan().getUserLimit().intValue();
                boolean owner = this.farm.isOwner(cache.getUserId());
                boolean blocked = this.farm.isBlocked();
                if (usersExceeded && !owner) {
                    getView().setToolbarFlags(areaExceeded, true, false, blocked);
                }
            } catch (Exception e) {
                Timber.tag(getComponentName()).e(e);
            }
        }
    }

    /**
     * Only RESULT_OK continues the walkthrough, and request code 232 returns without continuing.
     */
    public void checkWalkthroughProgressResult(int requestCode, int resultCode) {
        new WalkthroughState(session);
        Log.d(WalkthroughState.getWalkthroughKey(), "checkWalkthroughProgressResult()");
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 232) {
                return;
            }
            checkWalkthroughProgress();
        }
    }

    /**
     * Wired to the view's refresh stream without throttling; each event deletes the current farm.
     */
    void subscribeFarmPlanUpdates() {
        subscriptions.add(getView().observeRefresh()
                .compose(ioTransformer())
                .subscribe(v -> removeFarm(v)));
    }

    /**
     * A non-default progress means a walkthrough is under way, and it takes precedence over
     * submitting answers. Otherwise the app-usage and farm-type answers are each submitted, while
     * the view is active, if not yet sent or completed; both can run in one call. Exceptions are
     * logged.
     */
    void checkWalkthroughProgress() {
        try {
            if (session.isProgressNotDefault()) {
                continueWalkthrough();
                return;
            }
            if (!session.isAppUsageDataSent() && !session.isAppUsageCompleted() && getView().isActive()) {
                loadFarmFields();
            }
            if (!session.isFarmTypeDataSent() && !session.isFarmTypeCompleted() && getView().isActive()) {
                loadOnboardingFarmTypes();
            }
        } catch (Exception e) {
            Timber.tag(getComponentName()).e(e);
        }
    }

    /**
     * launchPurchaseFlow runs after setup whatever the billing result; it checks readiness and
     * connection state again, so a failed setup shows nothing. Disconnection is not handled here,
     * and the next resume calls setupBilling again.
     */
    void startBillingConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                OneMapPresenter.this.launchPurchaseFlow();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Field-usage counterpart of showFirstFieldOnboarding; the step-3 branch of
     * continueWalkthrough calls it.
     */
    void showFieldUsageOnboarding() {
        showOnboardingCard(R.string.field_created, R.drawable.create_field_usage, "Field Usage", R.string.start, R.string.skip);
    }

    /**
     * Wired to the view's finish stream; each event opens the farm upgrade flow.
     */
    void subscribeFarmUsage() {
        subscriptions.add(getView().observeFinish()
                .compose(ioTransformer())
                .subscribe(v -> openFarmPermissions(v)));
    }

    /**
     * Looks for the session's farm among the stored farms. With no uuid, no farms or no match, the
     * farms screen opens. A match with no plan also opens plan selection, and the pending-invite
     * or app-blocker step below still runs.
     */
    void checkSelectedFarm() {
        List<Farm> farms = dataManager.listFarms();
        boolean hasFarmUuid = session.hasFarmUuid();
        boolean found = false;
        if (hasFarmUuid && farms != null && !farms.isEmpty()) {
            for (Farm candidate : farms) {
                if (session.getFarmUuid().equals(candidate.getUuid())) {
                    if (candidate.hasEmptyPlan()) {
                        navigator.showPlanSelection();
                    }
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            navigator.openFarms();
        } else {
            Farm pendingFarm;
            String linkUuid;
            // The pending uuid is read while the field is still null, and taken as handled once its
            // invite's farm is found and opened; otherwise the app blocker check runs.
            if (pendingFarmUuid == null && !TextUtils.isEmpty(linkUuid = dataManager.getCache().getFarmInviteUuidFromUrl())
                    && (pendingFarm = getFarmFromInvite(linkUuid)) != null) {
                pendingFarmUuid = linkUuid;
                navigator.openPendingInvite(pendingFarm.getUuid(), false);
            } else {
                checkAppBlocker();
            }
        }
    }

    int getDashboardPageCount() {
        return dashboardPageCount;
    }

    /**
     * Dispatches on the stored progress step, and at most one branch runs per call. Most branches
     * mark their step seen for this user before acting, so the prompt is not repeated; the step-13
     * branch has no such check and opens the overlay on every call. The step-3 branch moves
     * progress to step 6 after its card, so a later call reaches the step-6 branch.
     */
    void continueWalkthrough() {
        int step = session.getWalkthroughProgress();
        if (step == WalkthroughState.getStep0() && !isWalkthroughSeen(WalkthroughState.getStep0())) {
            WalkthroughState.markSeen(session, getAccountPreferences().getUserId(), WalkthroughState.getStep0());
            navigator.openFarmTypes();
        } else if (step == WalkthroughState.getStep1() && !isWalkthroughSeen(WalkthroughState.getStep1())) {
            WalkthroughState.markSeen(session, getAccountPreferences().getUserId(), WalkthroughState.getStep1());
            scheduleFirstFieldOnboarding();
        } else if (step == WalkthroughState.getStep2() && !isWalkthroughSeen(WalkthroughState.getStep4())) {
            WalkthroughState.markSeen(session, getAccountPreferences().getUserId(), WalkthroughState.getStep4());
            getView().showNoData();
        } else if (step == WalkthroughState.getStep3() && !isWalkthroughSeen(WalkthroughState.getStep3())) {
            WalkthroughState.markSeen(session, getAccountPreferences().getUserId(), WalkthroughState.getStep3());
            showFieldUsageOnboarding();
            WalkthroughState.setProgress(session, WalkthroughState.getStep6());
        } else if (step == WalkthroughState.getStep5() && !isWalkthroughSeen(WalkthroughState.getStep6())) {
            WalkthroughState.markSeen(session, getAccountPreferences().getUserId(), WalkthroughState.getStep6());
            showFirstFieldDetails();
        } else if (step == WalkthroughState.getStep11() && !isWalkthroughSeen(WalkthroughState.getStep11())) {
            WalkthroughState.markSeen(session, getAccountPreferences().getUserId(), WalkthroughState.getStep11());
            getView().showMapHelp();
        } else if (step == WalkthroughState.getStep12() && !isWalkthroughSeen(WalkthroughState.getStep12())) {
            WalkthroughState.markSeen(session, getAccountPreferences().getUserId(), WalkthroughState.getStep12());
            navigator.openWalkthroughSummary();
        } else if (step == WalkthroughState.getStep13()) {
            navigator.openOverlay();
        } else if (step == WalkthroughState.getStep6()
                && !WalkthroughState.needsPrompt(session, getAccountPreferences().getUserId(), WalkthroughState.getStep6())) {
            WalkthroughState.markSeen(session, getAccountPreferences().getUserId(), WalkthroughState.getStep6());
            showFirstFieldDetails();
        }
    }

    void onNoOp() {
    }
}
