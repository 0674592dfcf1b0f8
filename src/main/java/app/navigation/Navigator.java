package app.navigation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import app.analytics3.Analytics2;
import com.welrozo.auth.AuthStateManager;
import com.welrozo.data.DataManager;
import com.welrozo.data.model.ContainerModel;
import com.welrozo.data.model.farm.Farm;
import com.welrozo.data.model.feature.Feature;
import com.welrozo.data.model.feature.FeatureTypeModel;
import com.welrozo.data.model.field.FieldModel;
import com.welrozo.data.model.field.FieldUsageModel;
import com.welrozo.data.model.note.operation.OperationInputModel;
import com.welrozo.data.model.note.operation.OperationModel;
import com.welrozo.data.model.note.operation.OperationOutputModel;
import com.welrozo.data.model.note.operation.OperationRecordingModel;
import com.welrozo.data.model.sensor.connected.ConnectedSensor;
import com.welrozo.data.model.user.UserModel;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.openid.appauth.AuthorizationService;

/**
 * Moves the user between the app's screens and starts its background work, without the caller
 * referencing an activity. AppNavigator is the implementation.
 */
public interface Navigator {

    void openSyncStatus();

    void openFarms();

    void editFeatureType(FeatureTypeModel model, int requestCode);

    void createFeatureType(int requestCode);

    void createFeatureTypeFromModel(int requestCode, FeatureTypeModel model);

    void openFeatureTypes();

    void openNotifications();

    void openGeneralSettings();

    void openAccountSettings();

    void openTeamMembers();

    void openFarmSettings();

    void openLayers();

    void requestPermissions();

    void openOverlay();

    void showFarmRemovedNotice();

    void openPendingInvite(String farmUuid, boolean isOnboarding);

    void restartOnboard();

    void dialPhone(String number);

    void sendForgotEmail();

    void sendSupportEmail();

    void pickPhotos();

    boolean captureImage(File file);

    void requestLocationPermission();

    void showFarmLimitDialog();

    void openTerms();

    void openPrivacyPolicy();

    void openSupport();

    void openTutorialProgress(int pictureResId, int textResId, String screenName, int positiveButtonTitleResId, int negativeButtonResId, int requestCode, int onPromptSkipActionId);

    void openWalkthroughSummary();

    void openInputs(boolean pro, OperationModel operation);

    void openPesticideInputs(OperationModel operation);

    void openOutputs(boolean pro);

    void openInputRate(OperationRecordingModel recordingModel);

    void openInputRateEdit(OperationRecordingModel recordingModel);

    void openWorkArea(String operation);

    void openWorkAreaRange(String operation, String workAreaId);

    void openFieldId(String fieldId);

    void openFieldDescription(String fieldId);

    void openAppUsage();

    void openYearSwitcher();

    void openYearPicker(int selectedYear, boolean isPrimaryColorAccent);

    void openOperationTypePicker(String selectedValue, boolean isPrimaryColorAccent);

    void openAppDetailsSettings();

    void openUrl(String url);

    void openAppStore();

    void editOutput(OperationOutputModel outputModel);

    void editInput(OperationInputModel inputModel);

    void openPlanInfo(String plan);

    void handleFarmUpgrade(Farm farm, DataManager dataManager);

    void showMaxUpgradeDialog(Farm farm, DataManager dataManager);

    void sendIntercomMessage(String message);

    void openMessenger();

    void exportJalnoLor(Farm farm, DataManager dataManager, Analytics2 analytics);

    void startAuthFlow(Context context, DataManager dataManager, AuthStateManager authStateManager, AuthorizationService authService);

    void openLibraryHome();

    void openLibraryPage();

    UUID enqueueEventWork();

    UUID enqueueAggregateWork();

    void showFirstSyncDialog();

    void openFieldUsages(FieldUsageModel fieldUsageModel, ArrayList<String> fieldIds, int requestCode);

    void openFieldUsageList();

    void createFieldUsage();

    void createFieldUsageFromModel(FieldUsageModel fieldUsageModel);

    void openProInputLocked();

    void openUserTags(String recordUuid, boolean remoteId);

    void openUserTagsPreselected(String recordUuid, boolean remoteId, ArrayList<Integer> preselectedTags);

    void openFarmTypes();

    void navigateToField(FieldModel field);

    void navigateToFeature(String title, Feature feature);

    void openImageGallery(List<ContainerModel> photos, String position);

    void showNoPhotosAndFinish();

    void editUser(UserModel userModel);

    void editRole(UserModel userModel);

    void openPreOnboard(boolean accountMissing);

    void restartPreOnboard();

    void createFarmWithWarning();

    void createFarm();

    void createFarmOrWarn();

    void openCreateBriroLio(String farmName);

    void stopTeamTracking();

    void startTeamTrackingService();

    void stopSync();

    void stopOfflineDownload();

    void startOfflineDownload(Farm farm);

    void resumeOfflineDownload();

    void cancelOfflineDownload(Farm farm);

    void deleteCalriVik();

    void emailDiagnostics(int userId, Uri database, Uri logs);

    void emailSyncFailure(int userId, String subject, Uri database, Uri logs);

    void syncDefault();

    void syncAll();

    void syncWithAction(String action);

    void startEventSync();

    void openEssentialsBlog();

    void openFieldHealth();

    void openFeatureSyncList();

    void openSyncDetail(String uuid);

    void openSubscriptions();

    void showPlanSelection();

    void openPlanPurchase(Farm farm, DataManager dataManager);

    void openBulkOutputs();

    void openOneMap(Bundle savedInstanceState);

    void openOneMapMain();

    void openOperatorView(String fieldUuid, String operationId, String fieldUsage);

    void openSensorHistory(ConnectedSensor connectedSensor);

    void openFile(String s);

    void onAccountChanged(boolean nagScreenNeeded);

    void onSyncFinished();

    void onPermissionGranted();

    void onFarmLoaded();

    void onNavigationDone();

    void onDialogDismissed();

    /**
     * Back to the previous screen inside the host (its fragment back stack).
     */
    void navigateBack();
}
