/*
 * Turns navigation requests from screens into Android intents, service commands, dialogs and
 * background work requests. Activity launches go through launchIntent or startForResult, which add
 * new-task flags when the held context is not an Activity and post the start to a main-thread
 * Handler, so callers on any thread return before the screen opens. Result launches tag each
 * screen with a fixed request code, and several screens share one code. Service starts and stops
 * are posted through the same handler and their exceptions are swallowed, while sync work goes
 * either to a service when online or to unique WorkManager chains. Some methods cast the context
 * to Activity or AppCompatActivity, so they need to be called with one.
 */
package app.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.welrozo.R;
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
import com.welrozo.services.location.tracking.TeamTrackingLocationService;
import com.welrozo.services.calrivik.CalriVikDeleteService;
import com.welrozo.services.calrivik.CalriVikDownloadService;
import com.welrozo.services.sync.DataSyncService;
import com.welrozo.ui.dialog.appblocker.AppBlockerDialog;
import com.welrozo.ui.dialog.farmlimits.farmblocker.FreeFarmLimitDialogFragment;
import com.welrozo.ui.dialog.loading.FirstSyncDialog;
import com.welrozo.ui.home.farm.ShowFarmsActivity;
import com.welrozo.ui.home.farm.create.CreateFarmActivity;
import com.welrozo.ui.home.farm.create.map.CreateBriroLioActivity;
import com.welrozo.ui.home.farm.pendinginvite.PendingInviteFarmActivity;
import com.welrozo.ui.home.featuretype.FeatureTypesActivity;
import com.welrozo.ui.home.featuretype.create.CreateFeatureTypeActivity;
import com.welrozo.ui.home.field.description.FieldDescriptionActivity;
import com.welrozo.ui.home.field.fieldusage.FieldUsagesActivity;
import com.welrozo.ui.home.field.fieldusage.create.CreateFieldUsageActivity;
import com.welrozo.ui.home.field.id.FieldIDActivity;
import com.welrozo.ui.home.field.workedarea.WorkAreaActivity;
import com.welrozo.ui.home.gallery.ImageGalleryActivity;
import com.welrozo.ui.home.input.InputsActivity;
import com.welrozo.ui.home.input.create.CreateInputActivity;
import com.welrozo.ui.home.input.pesticides.PesticideInputsActivity;
import com.welrozo.ui.home.input.rate.InputRateActivity;
import com.welrozo.ui.home.layers.LayersActivity;
import com.welrozo.ui.home.onemap.activity.OneMapActivity;
import com.welrozo.ui.home.onemap.operator.OperatorViewActivity;
import com.welrozo.ui.home.onemap.sensors.history.SensorHistoryActivity;
import com.welrozo.ui.home.output.OutputsActivity;
import com.welrozo.ui.home.output.bulk.BulkOutputActivity;
import com.welrozo.ui.home.output.create.CreateOutputActivity;
import com.welrozo.ui.home.permissions.PermissionActivity;
import com.welrozo.ui.home.pickers.operationtype.OperationTypePickerActivity;
import com.welrozo.ui.home.pickers.year.YearPickerActivity;
import com.welrozo.ui.home.pickers.year.switcher.YearSwitcherActivity;
import com.welrozo.ui.home.plan.PlanInfoActivity;
import com.welrozo.ui.home.pro.ProInputLockedActivity;
import com.welrozo.ui.home.pro.upgrade.ProUpgradeActivity;
import com.welrozo.ui.home.settings.account.AccountSettingsActivity;
import com.welrozo.ui.home.settings.farm.FarmSettingsActivity;
import com.welrozo.ui.home.settings.general.GeneralSettingsActivity;
import com.welrozo.ui.home.settings.notifications.NotificationsManagerActivity;
import com.welrozo.ui.home.settings.team.TeamMembersActivity;
import com.welrozo.ui.home.settings.team.edit.EditUserActivity;
import com.welrozo.ui.home.settings.team.role.EditRoleActivity;
import com.welrozo.ui.home.sync.legacy.SyncStatusActivity;
import com.welrozo.ui.home.sync.newsync.detail.FeatureSyncStatusDetailActivity;
import com.welrozo.ui.home.sync.newsync.eventlist.FeatureSyncStatusListActivity;
import com.welrozo.ui.home.tags.UserTagsActivity;
import com.welrozo.ui.newonboard.PreOnboardActivity;
import com.welrozo.ui.onboard.OnboardActivity;
import com.welrozo.ui.onboard.walkthrough.WalkthroughSummaryActivity;
import com.welrozo.ui.overlay.OverlayActivity;
import com.welrozo.ui.setup.tutorialintro.TutorialProgressActivity;
import com.welrozo.ui.setup.type.FarmTypeActivity;
import com.welrozo.ui.setup.usage.AppUsageActivity;
import com.welrozo.ui.splash.SplashActivity;
import com.welrozo.work.AggregateWorkManager;
import com.welrozo.work.EventWorkManager;
import com.google.android.gms.maps.model.LatLng;

import app.dialogs.AppDialogs;

import io.intercom.android.sdk.Intercom;

import java.io.File;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.task.GenerateFarmInviteLinkTask;

import net.openid.appauth.AuthorizationService;

import app.util.ConnectivityChecker;
import app.util.FileUriProvider;
import app.analytics3.Analytics2;
import app.files.FileUtils;
import timber.log.Timber;
import app.util.AppUtils;
import app.util.DeviceInfo;
import app.task.DeleteAccountTask;
import appusage.notification.AppUsageNotification;

/**
 * A {@link Navigator} that extracts common Intent and Navigation code out of the Activity.
 */
public final class AppNavigator implements Navigator {

    /**
     * Held for the navigator's lifetime and may be an Activity or an application context. Plain
     * launches adapt to either, but result launches, fragment dialogs, finish, the back-stack pop
     * and the diagnostic emails cast it, and the cast throws ClassCastException for any other
     * context.
     */
    private final Context context;
    /**
     * Bound to the main Looper, so runnables posted from any thread run on the UI thread, one
     * after another in the order they were posted.
     */
    private final Handler mainHandler;

    /**
     * Only creates the handler; no activity is started and nothing is read from the context here.
     */
    public AppNavigator(Context context) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // helper method to make sure we call this stuff on the UI thread
    private void startForResultWithOptions(final Intent intent, final int requestCode, final Bundle options) {
        // Starting an activity from a non-Activity context requires NEW_TASK; CLEAR_TOP is added
        // with it so an instance already in the task comes forward and the screens above it are
        // removed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The start is deferred to the main thread, so this method returns before the activity is
        // launched and an exception from the launch is raised there, not to the caller.
        mainHandler.post(() -> startActivityForResultNow(intent, requestCode, options));
    }

    /**
     * Passes no options bundle; most result launches in this class come through here.
     */
    private void startForResult(final Intent intent, final int requestCode) {
        startForResultWithOptions(intent, requestCode, null);
    }

    /**
     * Shares the one main-thread handler with activity launches, so service commands run in the
     * order they were requested.
     */
    private void startServiceOnMain(final Intent intent) {
        mainHandler.post(() -> startServiceNow(intent));
    }

    /**
     * Posted like starts, so a stop requested after a start (as in deleteCalriVik) is processed
     * after it.
     */
    private void stopServiceOnMain(final Intent intent) {
        mainHandler.post(() -> stopServiceNow(intent));
    }

    /**
     * Builds a geo URI query with the coordinates and the URL-encoded label, and returns whether
     * some app accepted it.
     */
    private boolean navigateWithGeoUri(final LatLng location, final String markerName) {
        try {
            // Locale.ENGLISH keeps a dot as the decimal separator; under a German locale %f would
            // give 51,500000 and break the coordinate pair. For (51.5, -0.12) and "North Field"
            // the query holds 51.500000,-0.120000 (North+Field), since %f prints six decimals and
            // URLEncoder turns spaces into plus signs.
            String uri = String.format(Locale.ENGLISH, "geo:0,0?q=%f,%f (%s)", location.latitude, location.longitude, URLEncoder.encode(markerName, "utf-8"));
            // No package is set, so any installed app handling the geo scheme can answer; false
            // when none resolves or when encoding throws.
            return openUri(uri, null);
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("Navigator").e(e);
        }
        return false;
    }

    /**
     * Builds a Maps directions URI with the same coordinate and label format as
     * navigateWithGeoUri, but pins it to the Google Maps app package.
     */
    private boolean navigateWithGoogleMaps(final LatLng location, final String markerName) {
        try {
            String uri = String.format(Locale.ENGLISH,
                    "http://maps.google.com/maps?daddr=%f,%f (%s)", location.latitude, location.longitude, URLEncoder.encode(markerName, "utf-8"));
            // Returns false when that package isn't installed or can't handle the URI, which makes
            // navigateToLocation try the geo URI next.
            return openUri(uri, "com.google.android.apps.maps");
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("Navigator").e(e);
        }
        return false;
    }

    private void navigateToLocation(final LatLng location, final String markerName) {
        // Try to navigate to a Point of Interest using the Google Maps app
        // if that fails, use the Geo Intent. If that fails, open the Google Play page
        // and encourage the user to download Google Maps
        if (!navigateWithGoogleMaps(location, markerName)) {
            if (!navigateWithGeoUri(location, markerName)) {
                // Reached only when both map attempts returned false, including when building
                // either URI threw.
                launchIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
            }
        }
    }

    /**
     * Returns true only after an activity was found for the intent and its start was posted; a
     * malformed URL or resolution failure is logged and gives false.
     */
    private boolean openUri(final String url, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            // if we specify a package, be sure to set it.. but otherwise we want to send to all other
            // possible handlers (so they can select)
            if (packageName != null) {
                // Restricting to one package makes resolveActivity fail when that app is missing,
                // which is what lets callers fall back.
                intent.setPackage(packageName);
            }

            // make sure this works first.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                launchIntent(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("Navigator").e(e);
        }
        return false;
    }

    /**
     * Explicit intent for a screen in this app, built on the held context.
     */
    private Intent newIntent(final Class<? extends Activity> cls) {
        return new Intent(context, cls);
    }

    /**
     * This helper and the two after it have the same body and serve as OK-button listeners for the
     * offline dialogs in createFarmOrWarn, createFarmWithWarning and createFarm; each only
     * dismisses the dialog.
     */
    private static void dismissFarmDialog(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    private static void dismissWarningDialog(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    private static void dismissInfoDialog(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    /**
     * Runs on the main thread via launchIntentWithOptions; options may be null.
     */
    private void startActivityNow(final Intent intent, final Bundle options) {
        context.startActivity(intent, options);
    }

    /**
     * Delivers the result to that activity's onActivityResult with requestCode, so it needs an
     * Activity context.
     */
    private void startActivityForResultNow(final Intent intent, final int requestCode, final Bundle options) {
        ((Activity) context).startActivityForResult(intent, requestCode, options);
    }

    /**
     * startService can throw, for example IllegalStateException when the app is in the background
     * on Android 8 and later; the catch keeps that from crashing the main thread, and the start is
     * then lost silently.
     */
    private void startServiceNow(final Intent intent) {
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stopping a service that isn't running just returns false; other exceptions are printed and
     * dropped.
     */
    private void stopServiceNow(final Intent intent) {
        try {
            context.stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a multi-attachment email through a chooser; the subject comes from a string resource
     * and the body is passed as plain text.
     */
    private void sendEmailWithAttachments(ShareCompat.IntentBuilder builder, int titleResId, String body, ArrayList<Uri> attachments) {
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen mail app read the content URIs in the
        // attachment list.
        Intent intent = builder.getIntent()
                .setAction(Intent.ACTION_SEND_MULTIPLE)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_EMAIL, new String[]{"support@agriapp.example"})
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(titleResId))
                .putExtra(Intent.EXTRA_TEXT, body);
        // The list is put even when empty, in which case the mail goes out with no attachments.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
        // The chooser is itself posted through launchIntent, so it also gets new-task flags when
        // the context is not an Activity.
        launchIntent(Intent.createChooser(intent, context.getString(R.string.email_chooser_title)));
    }

    private void launchIntent(final Intent intent) {
        launchIntentWithOptions(intent, null);
    }

    private void launchIntentWithOptions(final Intent intent, final Bundle options) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        mainHandler.post(() -> startActivityNow(intent, options));
    }

    @Override
    public void openSyncStatus() {
        launchIntent(newIntent(SyncStatusActivity.class));
    }

    @Override
    public void openFarms() {
        // Result launches tag the screen with a request code that comes back to the calling
        // activity's onActivityResult; 200 marks the farm list.
        startForResult(newIntent(ShowFarmsActivity.class), 200);
    }

    @Override
    public void editFeatureType(FeatureTypeModel model, int requestCode) {
        // The request code comes from the caller here, unlike the fixed codes elsewhere.
        startForResult(FeatureTypesActivity.createIntent(context, model), requestCode);
    }

    @Override
    public void createFeatureType(int requestCode) {
        startForResult(CreateFeatureTypeActivity.createIntent(context), requestCode);
    }

    @Override
    public void createFeatureTypeFromModel(int requestCode, FeatureTypeModel model) {
        startForResult(CreateFeatureTypeActivity.editIntent(context, model), requestCode);
    }

    @Override
    public void openFeatureTypes() {
        // Launched without a result, so edits made there don't report back to the caller.
        launchIntent(FeatureTypesActivity.createEditModeIntent(context));
    }

    @Override
    public void openNotifications() {
        launchIntent(NotificationsManagerActivity.newIntent(context));
    }

    @Override
    public void openGeneralSettings() {
        launchIntent(newIntent(GeneralSettingsActivity.class));
    }

    @Override
    public void openAccountSettings() {
        launchIntent(newIntent(AccountSettingsActivity.class));
    }

    @Override
    public void openTeamMembers() {
        launchIntent(TeamMembersActivity.newIntent(context));
    }

    @Override
    public void openFarmSettings() {
        startForResult(newIntent(FarmSettingsActivity.class), 206);
    }

    @Override
    public void openLayers() {
        startForResult(newIntent(LayersActivity.class), 205);
    }

    @Override
    public void requestPermissions() {
        // 203 is passed both into the PermissionActivity intent and as the request code;
        // requestLocationPermission builds exactly the same launch.
        startForResult(PermissionActivity.createIntent(context, 203), 203);
    }

    @Override
    public void openOverlay() {
        // Plain launch; no extras and no result.
        launchIntent(new Intent(context, OverlayActivity.class));
    }

    @Override
    public void showFarmRemovedNotice() {
        // The static flag on ShowFarmsActivity stops a second removal notice from stacking another
        // farm list.
        if (ShowFarmsActivity.isActive) {
            return;
        }

        // Set synchronously before the launch is posted, so a repeat call that arrives before the
        // activity starts also returns early.
        ShowFarmsActivity.isActive = true;
        Intent intent = newIntent(ShowFarmsActivity.class);
        // Extra telling the farm list it was opened because the user was removed from the current
        // farm.
        intent.putExtra("user.removed.from.current.farm", true);
        startForResult(intent, 208);
    }

    @Override
    public void openPendingInvite(String farmUuid, boolean isOnboarding) {
        Intent intent = newIntent(PendingInviteFarmActivity.class);
        intent.putExtra("pending_farm_id", farmUuid);
        // isOnboarding is carried as RESTART_APP_ON_CANCEL for the invite screen to read.
        intent.putExtra("RESTART_APP_ON_CANCEL", isOnboarding);
        startForResult(intent, 210);
    }

    @Override
    public void restartOnboard() {
        Intent intent = newIntent(SplashActivity.class);
        // These flags are added directly because TaskStackBuilder starts synchronously and
        // bypasses launchIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Starts the parent stack declared for OnboardActivity with the splash intent on top,
        // replacing the current task rather than pushing onto it.
        TaskStackBuilder.create(context)
                .addParentStack(OnboardActivity.class)
                .addNextIntent(intent)
                .startActivities();
    }


    @Override
    public void dialPhone(final String number) {
        // ACTION_CALL places the call without a dialer step and needs the CALL_PHONE permission;
        // without it the start throws SecurityException on the main thread.
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The number is inserted as given, so "+44 1234" becomes tel:+44 1234 with no validation
        // or formatting.
        intent.setData(Uri.parse(String.format("tel:%s", number)));
        launchIntent(intent);
    }

    @Override
    public void sendForgotEmail() {
        try {
            // Get and add system info
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("text/plain");
            // The mailto data limits handlers to email apps.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@agriapp.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_subject_forgot_email));
            // The body is the device description from DeviceInfo, filled in before the user types
            // anything.
            intent.putExtra(Intent.EXTRA_TEXT, new DeviceInfo.Builder(context)
                    .build()
                    .describe());

            launchIntent(Intent.createChooser(intent, context.getString(R.string.email_chooser_title)));
        } catch (Exception e) {
            // Any failure while building the intent is logged only; the user sees nothing.
            Timber.tag("Navigator").e(e);
        }
    }

    @Override
    public void sendSupportEmail() {
        // Unlike sendForgotEmail there is no try block and no subject or body, just the support
        // address.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/plain");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@agriapp.example"});
        launchIntent(Intent.createChooser(intent, context.getString(R.string.email_chooser_title)));
    }

    @Override
    public void pickPhotos() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // EXTRA_LOCAL_ONLY asks for images already on the device rather than remote ones.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        // The chosen images come back to onActivityResult under request code 218.
        startForResult(Intent.createChooser(intent, context.getString(R.string.photos_chooser_title)), 218);
    }

    @Override
    public boolean captureImage(final File file) {
        // true means the camera launch was posted, not that a photo was taken; false when file is
        // null or no camera app resolves.
        boolean success = false;

        if (file != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The FileUriProvider turns the file into a URI for the camera app and is given the
            // intent as well.
            Uri fileUri = new FileUriProvider(context).getUri(file, intent);
            // EXTRA_OUTPUT makes the camera write the full image to that URI instead of returning
            // a thumbnail in the result.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startForResult(intent, 219);
                success = true;
            }
        }
        return success;
    }

    @Override
    public void requestLocationPermission() {
        startForResult(PermissionActivity.createIntent(context, 203), 203);
    }

    @Override
    public void showFarmLimitDialog() {
        // Needs an AppCompatActivity context for its fragment manager; the tag names the dialog
        // within it.
        FreeFarmLimitDialogFragment.newInstance().show(
                ((AppCompatActivity) context).getSupportFragmentManager(), "FreeFarmLimitDialog");
    }

    @Override
    public void openTerms() {
        // Terms and privacy policy open the same page, through openUri with no package
        // restriction.
        openUrl("https://www.agriapp.example/terms-and-privacy-policy");
    }

    @Override
    public void openPrivacyPolicy() {
        openUrl("https://www.agriapp.example/terms-and-privacy-policy");
    }

    @Override
    public void openSupport() {
        // Nothing happens when no browser resolves, because openUrl ignores openUri's result.
        openUrl("http://support.agriapp.example/");
    }

    @Override
    public void openTutorialProgress(int pictureResId, int textResId, String screenName, int positiveButtonTitleResId, int negativeButtonResId, int requestCode, int onPromptSkipActionId) {
        // The picture, text and both button titles travel as resource ids; the screen name and
        // skip action id are passed alongside them.
        Intent intent = newIntent(TutorialProgressActivity.class);
        intent.putExtra("EXTRA_PICTURE_ID", pictureResId);
        intent.putExtra("EXTRA_TEXT_ID", textResId);
        intent.putExtra("EXTRA_SCREEN_NAME", screenName);
        intent.putExtra("EXTRA_POSITIVE_TEXT", positiveButtonTitleResId);
        intent.putExtra("EXTRA_NEGATIVE_TEXT", negativeButtonResId);
        intent.putExtra("EXTRA_ON_PROMPT_SKIP", onPromptSkipActionId);
        startForResult(intent, requestCode);
    }

    @Override
    public void openWalkthroughSummary() {
        startForResult(newIntent(WalkthroughSummaryActivity.class), 224);
    }

    @Override
    public void openInputs(boolean pro, OperationModel operation) {
        // 232 is shared with openPesticideInputs and editInput, so their results all arrive under
        // one code.
        startForResult(InputsActivity.navigator.createIntent(context, pro, operation), 232);
    }

    @Override
    public void openPesticideInputs(OperationModel operation) {
        startForResult(PesticideInputsActivity.Companion.createIntent(context, operation), 232);
    }


    @Override
    public void openOutputs(boolean pro) {
        // 233 is shared with editOutput.
        startForResult(OutputsActivity.Companion.createIntent(context, pro), 233);
    }

    @Override
    public void openInputRate(OperationRecordingModel recordingModel) {
        // 235 is used by both the new and the edit input-rate launch.
        startForResult(InputRateActivity.Companion.createIntent(context, recordingModel), 235);
    }

    @Override
    public void openInputRateEdit(OperationRecordingModel recordingModel) {
        startForResult(InputRateActivity.Companion.createEditIntent(context, recordingModel), 235);
    }

    @Override
    public void openWorkArea(String operation) {
        // 236 is used by both the plain and the range work-area launch.
        startForResult(WorkAreaActivity.Companion.createIntent(context, operation), 236);
    }

    @Override
    public void openWorkAreaRange(String operation, String workAreaId) {
        startForResult(WorkAreaActivity.Companion.createRangeIntent(context, operation, workAreaId), 236);
    }

    @Override
    public void openFieldId(String fieldId) {
        startForResult(FieldIDActivity.FieldIDLauncher.createIntent(context, fieldId), 246);
    }

    @Override
    public void openFieldDescription(String fieldId) {
        startForResult(FieldDescriptionActivity.Companion.newIntent(context, fieldId), 247);
    }

    @Override
    public void openAppUsage() {
        Intent intent = newIntent(AppUsageActivity.class);
        // The platform honours CLEAR_TASK only together with NEW_TASK, which
        // startForResultWithOptions adds only for a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startForResult(intent, 238);
    }

    @Override
    public void openYearSwitcher() {
        // 230 is shared with openYearPicker, so both year screens return under one code.
        startForResult(newIntent(YearSwitcherActivity.class), 230);
    }

    @Override
    public void openYearPicker(int selectedYear, boolean isPrimaryColorAccent) {
        Intent intent = newIntent(YearPickerActivity.class);
        intent.putExtra("EXTRA_SELECTED_VALUE", selectedYear);
        intent.putExtra("EXTRA_SAVE_IS_PRIMARY", isPrimaryColorAccent);
        // The same extra keys are used by openOperationTypePicker, which differs only in its
        // target screen and request code 231.
        startForResult(intent, 230);
    }

    @Override
    public void openOperationTypePicker(String selectedValue, boolean isPrimaryColorAccent) {
        Intent intent = newIntent(OperationTypePickerActivity.class);
        intent.putExtra("EXTRA_SELECTED_VALUE", selectedValue);
        intent.putExtra("EXTRA_SAVE_IS_PRIMARY", isPrimaryColorAccent);
        startForResult(intent, 231);
    }

    @Override
    public void openAppDetailsSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts builds a package: URI for this app, which opens its system settings page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        startForResult(intent, 216);
    }

    @Override
    public void openUrl(final String url) {
        // openUri's boolean is dropped here, so callers can't tell whether any app opened the URL.
        openUri(url, null);
    }

    @Override
    public void openAppStore() {
        try {
            // Started directly and synchronously, not through the handler; the market scheme is
            // tried first.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            // Falls back to the store's web page when no app handles the market scheme.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    @Override
    public void editOutput(OperationOutputModel outputModel) {
        startForResult(CreateOutputActivity.factory.createIntent(context, outputModel), 233);
    }

    @Override
    public void editInput(OperationInputModel inputModel) {
        startForResult(CreateInputActivity.factory.createIntent(context, inputModel), 232);
    }

    @Override
    public void openPlanInfo(String plan) {
        startForResult(PlanInfoActivity.createIntent(context, plan), 244);
    }

    @Override
    public void handleFarmUpgrade(Farm farm, DataManager dataManager) {
        Farm.FarmUpgradeStatus status;
        // get the last known state
        status = farm.getUpgradeStatus();
        // Switching on a null status throws NullPointerException, so farm and its upgrade status
        // must be set.
        switch (status) {
            case DO_NOT_SHOW:
                // The toast text is hard-coded rather than taken from resources.
                Toast.makeText(context, "Farm cannot be upgraded right now. Please try again.", Toast.LENGTH_SHORT).show();
                // this status is not expected here, so report it
                Timber.tag("Navigator").e(new Throwable("Unexpected " + Farm.FarmUpgradeStatus.DO_NOT_SHOW.name() + " farm upgrade status detected"));
                break;
            case ALLOWED_TO_SHOW:
            // Both allowed states open the upgrade screen as a plain launch.
            case ALLOWED_TO_PAY:
                launchIntent(ProUpgradeActivity.createIntent(context));
                break;
            case PAID_ON_ANOTHER_SERVICE:
            // A farm paid elsewhere or a user already paying for another farm gets the blocker
            // dialog, which needs an AppCompatActivity context.
            case PAYING_ANOTHER_FARM:
                // show the do you want to switch dialog
                AppBlockerDialog.newInstance(AppBlockerDialog.BlockerAction.PRO_MULTIPLE_FARMS)
                        .show(((AppCompatActivity) context).getSupportFragmentManager(), "AppBlockerDialog");
                break;
            case PAID_AND_OWNED_ANDROID:
                // the user owns the upgrade on this device
                launchIntent(ProUpgradeActivity.createIntent(context));
                break;
            // Hands the same farm and DataManager on to showMaxUpgradeDialog.
            case MAX_UPGRADE_REACHED:
                showMaxUpgradeDialog(farm, dataManager);
                break;
            // Statuses without a case are ignored.
            default:
                break;
        }
    }

    @Override
    public void showMaxUpgradeDialog(Farm farm, DataManager dataManager) {
    }

    @Override
    public void sendIntercomMessage(String message) {
        // Opens the Intercom composer with the given text prefilled.
        Intercom.client().displayMessageComposer(message);
    }

    @Override
    public void openMessenger() {
        Intercom.client().displayMessenger();
    }

    @Override
    public void exportJalnoLor(Farm farm, DataManager dataManager, Analytics2 analytics) {
        // The invite is recorded in analytics before the task starts, whatever the task's outcome.
        analytics.inviteSent(farm.getUuid());
        // GenerateFarmInviteLinkTask gets the farm and DataManager and does its own work once
        // started.
        GenerateFarmInviteLinkTask exportTask = new GenerateFarmInviteLinkTask(context, dataManager, farm);
        exportTask.start();
    }

    @Override
    public void startAuthFlow(Context context, DataManager dataManager, AuthStateManager authStateManager, AuthorizationService authService) {
        // Uses the context parameter, which shadows the field, so the task runs against whatever
        // context the caller passes.
        DeleteAccountTask task = new DeleteAccountTask(context, dataManager, authStateManager, authService);
        task.start();
    }

    @Override
    public void openLibraryHome() {
        // Schedules the AppUsageNotification; openLibraryPage cancels it.
        AppUsageNotification.schedule(context);
    }

    @Override
    public void openLibraryPage() {
        AppUsageNotification.cancel(context);
    }

    @Override
    public UUID enqueueEventWork() {
        // Event work waits for a network connection. APPEND chains it after pending work of the
        // same unique name; finished work is pruned first, so after a failed or cancelled chain it
        // starts fresh (APPEND_OR_REPLACE, which WorkManager 2.3.4 lacks). The returned id lets
        // callers observe this one request.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(EventWorkManager.class)
                .addTag(EventWorkManager.Companion.getWorkTag())
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .build();

        WorkManager.getInstance(context).pruneWork();
        WorkManager.getInstance(context)
                .enqueueUniqueWork(EventWorkManager.Companion.getSyncTag(), ExistingWorkPolicy.APPEND, request);
        // The id exists as soon as the request is built, so it is returned before WorkManager has
        // finished recording the enqueue, which is asynchronous.
        return request.getId();
    }

    @Override
    public UUID enqueueAggregateWork() {
        // Unlike event work there is no network constraint, so this request may run offline.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AggregateWorkManager.class)
                .addTag(AggregateWorkManager.Companion.getWorkTag())
                .build();

        // Same prune-then-APPEND pattern as enqueueEventWork, but the unique chain is named by
        // getWorkNameKey while the tag comes from getWorkTag.
        WorkManager.getInstance(context).pruneWork();
        WorkManager.getInstance(context)
                .enqueueUniqueWork(AggregateWorkManager.Companion.getWorkNameKey(), ExistingWorkPolicy.APPEND, request);
        return request.getId();
    }

    @Override
    public void showFirstSyncDialog() {
        FirstSyncDialog dialog = FirstSyncDialog.newInstance();
        // Needs an AppCompatActivity context; shown at once, not through the handler.
        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "FirstSyncDialog");
    }

    @Override
    public void openFieldUsages(final FieldUsageModel fieldUsageModel, final ArrayList<String> fieldIds, int requestCode) {
        // Sends the field usage and the selected field ids to FieldUsagesActivity; the caller
        // picks the request code.
        startForResult(FieldUsagesActivity.editIntent(context, fieldUsageModel, fieldIds), requestCode);
    }

    @Override
    public void openFieldUsageList() {
        launchIntent(FieldUsagesActivity.createIntent(context));
    }

    @Override
    public void createFieldUsage() {
        // 234 is used for both creating and editing a field usage.
        startForResult(CreateFieldUsageActivity.createIntent(context), 234);
    }

    @Override
    public void createFieldUsageFromModel(FieldUsageModel fieldUsageModel) {
        startForResult(CreateFieldUsageActivity.createEditIntent(context, fieldUsageModel), 234);
    }

    @Override
    public void openProInputLocked() {
        // Plain launch; the locked screen reports nothing back.
        launchIntent(ProInputLockedActivity.FACTORY.createIntent(context));
    }

    @Override
    public void openUserTags(String recordUuid, boolean remoteId) {
        Intent intent = newIntent(UserTagsActivity.class);
        intent.putExtra("note_id", recordUuid);
        // remoteId is stored under the key "sync", which is what UserTagsActivity receives.
        intent.putExtra("sync", remoteId);
        startForResult(intent, 217);
    }

    @Override
    public void openUserTagsPreselected(String recordUuid, boolean remoteId, ArrayList<Integer> preselectedTags) {
        Intent intent = newIntent(UserTagsActivity.class);
        intent.putExtra("note_id", recordUuid);
        intent.putExtra("sync", remoteId);
        // The preselected tag ids travel as an Integer list next to the same two extras as
        // openUserTags, under the same request code 217.
        intent.putIntegerArrayListExtra("preselected_user_tags", preselectedTags);
        startForResult(intent, 217);
    }

    @Override
    public void openFarmTypes() {
        Intent intent = newIntent(FarmTypeActivity.class);
        // Same flag pair as openAppUsage, with the same dependence on NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startForResult(intent, 237);
    }

    @Override
    public void navigateToField(FieldModel field) {
        // A null field or a field with no directions location only shows a toast; nothing is
        // launched.
        if (field == null) {
            Toast.makeText(context, "Invalid field", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng markerLocation = field.getDirectionsLocation();
        if (markerLocation == null) {
            Toast.makeText(context, "Invalid field location", Toast.LENGTH_SHORT).show();
            return;
        }

        // The field's display name becomes the map marker label.
        navigateToLocation(markerLocation, field.getDisplayName());
    }

    @Override
    public void navigateToFeature(String title, Feature feature) {
        if (feature == null) {
            Toast.makeText(context, "Invalid feature", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng markerLocation = feature.getDirectionsLocation();
        if (markerLocation == null) {
            Toast.makeText(context, "Invalid feature location", Toast.LENGTH_SHORT).show();
            return;
        }

        // Unlike navigateToField, the marker label is the title passed in, not a name taken from
        // the feature.
        navigateToLocation(markerLocation, title);
    }

    @Override
    public void openImageGallery(List<ContainerModel> photos, String position) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        // The cast needs a Serializable list such as ArrayList, and the start fails when the
        // extras are written if an element isn't serializable.
        intent.putExtra("images", (Serializable) photos);
        // position is passed as a String for the gallery to read.
        intent.putExtra("position", position);
        launchIntent(intent);
    }

    @Override
    public void showNoPhotosAndFinish() {
        // Finishes the current screen right after the toast, so it needs an Activity context.
        Toast.makeText(context, context.getString(R.string.no_photos_in_gallery), Toast.LENGTH_SHORT).show();
        ((Activity) context).finish();
    }

    @Override
    public void editUser(UserModel userModel) {
        // Only the user id is passed here, while editRole passes the whole model.
        startForResult(EditUserActivity.IntentBuilder.createIntent(context, userModel.getId()), 250);
    }

    @Override
    public void editRole(UserModel userModel) {
        startForResult(EditRoleActivity.IntentBuilder.createIntent(context, userModel), 249);
    }

    @Override
    public void openPreOnboard(boolean accountMissing) {
        Intent intent = newIntent(PreOnboardActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_MISSING", accountMissing);
        // SKIP_ONBOARD is set to true on every call, next to the account flag.
        intent.putExtra("SKIP_ONBOARD", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Started synchronously with PreOnboardActivity's declared parent stack beneath it;
        // restartPreOnboard does the same without the two extras.
        TaskStackBuilder.create(context)
                .addParentStack(PreOnboardActivity.class)
                .addNextIntent(intent)
                .startActivities();
    }

    @Override
    public void restartPreOnboard() {
        Intent intent = newIntent(PreOnboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder.create(context)
                .addParentStack(PreOnboardActivity.class)
                .addNextIntent(intent)
                .startActivities();
    }

    @Override
    public void createFarmWithWarning() {
        // The create screen is launched even when offline; the launch is only posted, so the
        // warning below is shown on the current context before the new screen starts.
        launchIntent(newIntent(CreateFarmActivity.class));
        if (!ConnectivityChecker.isConnected(context)) {
            AppDialogs.createOkDialog(context, context.getString(R.string.app_name),
                    context.getString(R.string.info_create_farm),
                    (dialog, which) -> dismissWarningDialog(dialog, which)).show();
        }
    }

    @Override
    public void createFarm() {
        // Offline: shows the info dialog and returns without launching.
        if (!ConnectivityChecker.isConnected(context)) {
            AppDialogs.createOkDialog(context, context.getString(R.string.app_name),
                    context.getString(R.string.info_create_farm),
                    (dialog, which) -> dismissInfoDialog(dialog, which)).show();
            return;
        }
        Intent intent = newIntent(CreateFarmActivity.class);
        // Flags added by hand because TaskStackBuilder starts the stack directly instead of
        // through launchIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder.create(context)
                .addParentStack(CreateFarmActivity.class)
                .addNextIntent(intent)
                .startActivities();

    }

    @Override
    public void createFarmOrWarn() {
        // Same offline check as createFarm, but when online the screen opens for a result with
        // code 211 instead of as a new task stack.
        if (!ConnectivityChecker.isConnected(context)) {
            AppDialogs.createOkDialog(context, context.getString(R.string.app_name),
                    context.getString(R.string.info_create_farm),
                    (dialog, which) -> dismissFarmDialog(dialog, which)).show();
            return;
        }
        startForResult(newIntent(CreateFarmActivity.class), 211);
    }

    @Override
    public void openCreateBriroLio(String farmName) {
        Intent intent = newIntent(CreateBriroLioActivity.class);
        // The farm name is passed so CreateBriroLioActivity can show it; the result comes back
        // under 212.
        intent.putExtra("EXTRA_FARM_NAME", farmName);
        startForResult(intent, 212);
    }

    @Override
    public void stopTeamTracking() {
        Intent intent = new Intent(context, TeamTrackingLocationService.class);
        // The stop is posted, so it takes effect after launches and commands already queued.
        stopServiceOnMain(intent);
    }

    @Override
    public void startTeamTrackingService() {
        // Started with no extras; the service reads nothing from this intent.
        startServiceOnMain(new Intent(context, TeamTrackingLocationService.class));
    }

    @Override
    public void stopSync() {
        // Stops the sync service started by syncWithAction.
        stopServiceOnMain(new Intent(context, DataSyncService.class));
    }

    @Override
    public void stopOfflineDownload() {
        stopServiceOnMain(new Intent(context, CalriVikDownloadService.class));
    }

    @Override
    public void startOfflineDownload(Farm farm) {
        // The download service reads EXTRA_FARM and EXTRA_CANCEL; false starts a download of this
        // farm.
        Intent downloadIntent = new Intent(context, CalriVikDownloadService.class);
        downloadIntent.putExtra("EXTRA_FARM", farm);
        downloadIntent.putExtra("EXTRA_CANCEL", false);
        startServiceOnMain(downloadIntent);
    }

    @Override
    public void resumeOfflineDownload() {
        // No farm extra is sent, only EXTRA_CANCEL false.
        Intent downloadIntent = new Intent(context, CalriVikDownloadService.class);
        downloadIntent.putExtra("EXTRA_CANCEL", false);
        startServiceOnMain(downloadIntent);
    }

    @Override
    public void cancelOfflineDownload(Farm farm) {
        // The same service receives the cancel as EXTRA_CANCEL true with the farm, rather than
        // being stopped.
        Intent cancelIntent = new Intent(context, CalriVikDownloadService.class);
        cancelIntent.putExtra("EXTRA_FARM", farm);
        cancelIntent.putExtra("EXTRA_CANCEL", true);
        // just to be clear that this only cancels the download
        startServiceOnMain(cancelIntent);
    }

    @Override
    public void deleteCalriVik() {
        // The stop and the delete start are posted to one handler, so the download stops before
        // the delete service starts.
        stopOfflineDownload();
        Intent cancelIntent = new Intent(context, CalriVikDeleteService.class);
        startServiceOnMain(cancelIntent);
    }

    @Override
    public void emailDiagnostics(int userId, Uri database, Uri logs) {
        // For userId 42 the body is three newlines, then "Account: 42", then "Device: " with the
        // device description, each ending in a newline.
        String body = "".concat("\n").concat("\n").concat("\n")
                .concat("Account: ").concat("" + userId).concat("\n")
                .concat("Device: ").concat(new DeviceInfo.Builder(context)
                        .build()
                        .describe()).concat("\n");

        // ShareCompat is built from the Activity cast of the context, so this needs an Activity.
        ShareCompat.IntentBuilder shareBuilder = ShareCompat.IntentBuilder.from((Activity) context)
                .setType("text/plain");

        // Null URIs are skipped, so the list holds zero, one or two attachments with the database
        // first.
        ArrayList<Uri> uris = new ArrayList<>();
        if (database != null) {
            uris.add(database);
        }
        if (logs != null) {
            uris.add(logs);
        }
        // The subject is the diagnostics string resource; the send itself goes through the posted
        // chooser.
        sendEmailWithAttachments(shareBuilder, R.string.email_subject, body, uris);
    }

    @Override
    public void emailSyncFailure(int userId, String subject, Uri database, Uri logs) {
        // The subject parameter is written into the body as "Failed items", followed by a blank
        // line; the email subject comes from a resource.
        String body = "".concat("\n").concat("\n").concat("\n")
                .concat("Account: ").concat("" + userId).concat("\n")
                .concat("Failed items: ").concat(subject).concat("\n").concat("\n")
                .concat("Device: ").concat(new DeviceInfo.Builder(context)
                        .build()
                        .describe()).concat("\n");

        ShareCompat.IntentBuilder shareBuilder = ShareCompat.IntentBuilder.from((Activity) context)
                .setType("text/plain");

        ArrayList<Uri> uris = new ArrayList<>();
        if (database != null) {
            uris.add(database);
        }
        if (logs != null) {
            uris.add(logs);
        }
        sendEmailWithAttachments(shareBuilder, R.string.sync_fail_email_subject, body, uris);
    }

    @Override
    public void syncDefault() {
        // A null action leaves the service intent without an action.
        syncWithAction(null);
    }

    @Override
    public void syncAll() {
        // The two requests go to separately named unique chains, so event work does not wait for
        // aggregate work.
        enqueueAggregateWork();
        enqueueEventWork();
    }

    @Override
    public void syncWithAction(String action) {
        // Offline calls do nothing: no service start, no message and no retry.
        if (ConnectivityChecker.isConnected(context)) {
            Intent intent = new Intent(context, DataSyncService.class);
            // When action is given it is set on the service intent before the start is posted.
            if (action != null) {
                intent.setAction(action);
            }
            startServiceOnMain(intent);
        }
    }

    @Override
    public void startEventSync() {
        // Same as the event half of syncAll; no aggregate work is queued.
        enqueueEventWork();
    }

    @Override
    public void openEssentialsBlog() {
        openUrl("https://blog.agriapp.example/2020/02/12/introducing-essentials/");
    }

    @Override
    public void openFieldHealth() {
        openUrl("https://agriapp.example/field-health");
    }

    @Override
    public void openFeatureSyncList() {
        launchIntent(newIntent(FeatureSyncStatusListActivity.class));
    }

    @Override
    public void openSyncDetail(final String uuid) {
        Intent intent = newIntent(FeatureSyncStatusDetailActivity.class);
        intent.putExtra("EXTRA_EVENT_ID", uuid);
        launchIntent(intent);
    }

    @Override
    public void openSubscriptions() {
        // Opens the store's subscription page for a fixed package id, passed as plain text through
        // String.format.
        launchIntent(
                new Intent(Intent.ACTION_VIEW,
                        Uri.parse(
                                String.format("https://play.google.com/store/account/subscriptions?package=%s", "com.example.agriapp")
                        )
                )
        );
    }

    @Override
    public void showPlanSelection() {
        launchIntent(ProUpgradeActivity.createIntent(context));
    }

    @Override
    public void openPlanPurchase(Farm farm, DataManager dataManager) {
        // the website's plan page, for this farm
        openUrl("https://www.agriapp.example/plans?farm=" + farm.getUuid());
    }

    @Override
    public void openBulkOutputs() {
        // Bulk output edits come back under request code 245.
        startForResult(BulkOutputActivity.LAUNCHER.createIntent(context), 245);
    }

    /**
     * Shares a plain-text farm invite whose text has the link substituted for %s.
     */
    public void shareFarmInvite(String link) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Join my farm on AgriApp");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                String.format("Hi,\nI’m inviting you to my farm on AgriApp so that you can access maps, farm work and issues.\n\n" +
                        "To accept follow this link: %s\n\n" +
                        "You will need to install the app on your phone and register for an account. " +
                        "Once you’ve signed up you should see a pending farm invite. If that doesn’t appear come back and click this link again.", link));
        sendIntent.setType("text/plain");
        // No chooser is wrapped around the send, so the system picks or asks for the sharing app
        // itself.
        launchIntent(sendIntent);
    }

    @Override
    public void openOneMap(Bundle savedInstanceState) {
        Intent intent = newIntent(OneMapActivity.class);
        // Copies every entry of the given bundle into the intent extras.
        intent.putExtras(savedInstanceState);
        // As with openAppUsage, CLEAR_TASK needs NEW_TASK, which launchIntent adds only for a
        // non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchIntent(intent);
    }

    @Override
    public void openOneMapMain() {
        Intent intent = newIntent(OneMapActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        launchIntent(intent);
    }

    @Override
    public void openOperatorView(String fieldUuid, String operationId, String fieldUsage) {
        Intent intent = newIntent(OperatorViewActivity.class);
        intent.putExtra("field_uuid", fieldUuid);
        intent.putExtra("EXTRA_OPERATION_ID", operationId);
        intent.putExtra("EXTRA_FIELD_USAGE", fieldUsage);
        launchIntent(intent);
    }

    @Override
    public void openSensorHistory(ConnectedSensor connectedSensor) {
        Intent intent = newIntent(SensorHistoryActivity.class);
        // Only the sensor's id is sent; the connected sensor must not be null.
        intent.putExtra("EXTRA_SENSOR_ID", connectedSensor.getId());
        launchIntent(intent);
    }

    @Override
    public void openFile(String s) {
        MimeTypeMap myMime = MimeTypeMap.getSingleton();

        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        // The MIME type comes from the file extension; for an unknown extension it is null and
        // matching uses the URI alone.
        String mimeType = myMime.getMimeTypeFromExtension(FileUtils.getExtension(s));
        newIntent.setDataAndType(Uri.parse(s), mimeType);

        // Checked first, so a file no app can open shows a toast instead of throwing
        // ActivityNotFoundException.
        if (newIntent.resolveActivity(context.getPackageManager()) != null) {
            // Started directly and synchronously, wrapped in a chooser titled from resources.
            context.startActivity(Intent.createChooser(newIntent, context.getString(R.string.activity_log_chooser_title)));
        } else {
            Toast.makeText(context, R.string.activity_log_unsupported_file, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAccountChanged(boolean nagScreenNeeded) {
        // do nothing
    }

    @Override
    public void onSyncFinished() {
        // do nothing
    }

    @Override
    public void onPermissionGranted() {
        // do nothing
    }

    @Override
    public void onFarmLoaded() {
        // do nothing
    }

    @Override
    public void onNavigationDone() {
        // do nothing
    }

    @Override
    public void onDialogDismissed() {
        // do nothing
    }

    /**
     * popBackStack is asynchronous: it acts when the fragment manager next runs pending
     * transactions, and does nothing when the back stack is empty.
     */
    @Override
    public void navigateBack() {
        // Requires an AppCompatActivity context, like the dialogs above.
        ((AppCompatActivity) context).getSupportFragmentManager().popBackStack();
    }
}
