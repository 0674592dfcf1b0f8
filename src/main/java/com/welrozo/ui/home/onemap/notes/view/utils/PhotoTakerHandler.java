/*
 * Gets photos from the gallery or the camera and publishes the file path of each processed image.
 * attach must run first: it creates the permission helper, the source-choice dialog and the weak
 * Activity reference that the other methods use. requestPhotoSource shows the dialog once
 * permission is granted, or asks for it and continues in onRequestPermissionsResult. The chosen
 * action launches the gallery picker or a camera capture into a temp file. onActivityResult then
 * passes each returned Uri to a background task that corrects orientation and emits the path on
 * pathSubject.
 */
package com.welrozo.ui.home.onemap.notes.view.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.welrozo.R;
import com.welrozo.ui.dialog.imagesource.ImageSourceAlertDialog;

import java.io.File;
import java.lang.ref.WeakReference;

import app.files.FileUtils;
import app.navigation.Navigator;
import app.permission.ExtraPermission;
import app.permission.PermissionHandler;
import rx.Observable;
import rx.subjects.PublishSubject;
import app.util.AppUtils;
import app.util.BitmapUtils;
import rx.subscriptions.CompositeSubscription;

public class PhotoTakerHandler {
    /**
     * Weak so that an image still being processed does not keep a destroyed Activity alive; get()
     * may then return null when processImage runs.
     */
    private WeakReference<Context> activityRef;
    private ImageSourceAlertDialog imageSourceDialog;
    /**
     * Tells onRequestPermissionsResult whether to skip the dialog and open the camera directly.
     * requestPhotoSource sets it to false before asking for permission.
     */
    private boolean pendingCamera;
    private PermissionHandler permissions;
    /**
     * Set by launchCamera and read when the camera result arrives, linking the capture request to
     * the file it filled.
     */
    private Uri photoUri;
    /**
     * Emits one path per processed image. Being a PublishSubject, it delivers only to observers
     * subscribed at emission time, so subscribe through getPathSubject before starting a pick.
     */
    private final PublishSubject<String> pathSubject = PublishSubject.create();

    private void launchCamera(Context context, Navigator navigator) {
        // If no temp file can be created, nothing happens and photoUri keeps its previous value.
        // If the device cannot capture, a toast is shown, but photoUri has already been updated.
        File createTempDocument = FileUtils.createTempDocument(context, ".jpg");
        if (createTempDocument != null) {
            this.photoUri = Uri.fromFile(createTempDocument);
            timber.log.Timber.tag("PhotoTakerHandler").d("New photo URI=%s", this.photoUri.getPath());
            if (!navigator.captureImage(createTempDocument)) {
                timber.log.Timber.tag("PhotoTakerHandler").d("Taking photos not supported on this device");
                Toast.makeText(context, context.getString(R.string.camera_not_supported), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void addClipItems(ClipData clipData) {
        for (int i = 0; i < clipData.getItemCount(); i++) {
            addImage(clipData.getItemAt(i).getUri());
        }
    }

    private boolean hasClipData(Intent intent) {
        return intent != null && intent.getClipData() != null;
    }

    private boolean hasData(Intent intent) {
        return intent != null && intent.getData() != null;
    }

    private void pickFromGallery(Navigator navigator, Void unused) {
        timber.log.Timber.tag("PhotoTakerHandler").d("User requested to pick from gallery");
        this.imageSourceDialog.dismiss();
        navigator.pickPhotos();
    }

    private void takePhotoFromCamera(Context context, Navigator navigator, Void unused) {
        timber.log.Timber.tag("PhotoTakerHandler").d("User requested to take photo");
        this.imageSourceDialog.dismiss();
        launchCamera(context, navigator);
    }

    private void emitPath(String path) {
        this.pathSubject.onNext(path);
    }

    private void processImage(Uri uri) {
        // The corrected image's path is published through emitPath on whichever thread
        // fixImageOrientation calls back on; no scheduler is applied here.
        BitmapUtils.fixImageOrientation(this.activityRef.get(), uri, path -> emitPath(path));
    }

    private void showSourcePicker(Context context, Navigator navigator, CompositeSubscription subscriptions, boolean cameraOnly) {
        if (cameraOnly) {
            launchCamera(context, navigator);
            return;
        }
        // Both click subscriptions are added to the caller's CompositeSubscription, so clearing it
        // stops the dialog from reacting. Each handler dismisses the dialog before navigating.
        subscriptions.add(this.imageSourceDialog.pickFileClicks().subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unused -> pickFromGallery(navigator, unused)));
        subscriptions.add(this.imageSourceDialog.takePhotoClicks().subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unused -> takePhotoFromCamera(context, navigator, unused)));
        this.imageSourceDialog.show();
    }

    private void addImage(Uri uri) {
        timber.log.Timber.tag("PhotoTakerHandler").d("Adding image to process: path=%s", uri.getPath());
        // Each image is processed on its own background task, so when several are picked their
        // paths may be emitted in any order.
        AppUtils.runInBackground(() -> processImage(uri));
    }

    /**
     * Must run before requestPhotoSource, onActivityResult or onRequestPermissionsResult, since
     * those use the objects created here.
     */
    public void attach(Activity activity) {
        this.permissions = new ExtraPermission(activity, 121);
        this.imageSourceDialog = new ImageSourceAlertDialog(activity);
        this.activityRef = new WeakReference<>(activity);
    }

    public Observable<String> getPathSubject() {
        return this.pathSubject;
    }

    // 218: result of picking from the gallery, 219: result of taking a photo
    public boolean onActivityResult(Context context, int requestCode, int resultCode, Intent intent) {
        if (requestCode == 218) {
            // Any code other than RESULT_OK, including a cancel, shows the no-photo
            // toast.
            if (resultCode == Activity.RESULT_OK) {
                // A single pick sets getData. When ClipData is present, it is used instead of getData.
                if (hasClipData(intent)) {
                    timber.log.Timber.tag("PhotoTakerHandler").d("User selected multiple photos");
                    addClipItems(intent.getClipData());
                } else if (hasData(intent)) {
                    timber.log.Timber.tag("PhotoTakerHandler").d("User selected single photo");
                    addImage(intent.getData());
                }
            } else {
                timber.log.Timber.tag("PhotoTakerHandler").d("User cancelled photo selection");
                Toast.makeText(context, context.getString(R.string.no_photo_chosen), Toast.LENGTH_LONG).show();
            }
            return true;
        } else if (requestCode != 219) {
            return false;
        } else {
            if (resultCode == Activity.RESULT_OK) {
                // photoUri is null if launchCamera never created a file; the result is then
                // ignored without a toast.
                Uri uri = this.photoUri;
                if (uri != null) {
                    addImage(uri);
                }
            } else {
                timber.log.Timber.tag("PhotoTakerHandler").d("User cancelled photo taking");
                Toast.makeText(context, context.getString(R.string.no_photo_chosen), Toast.LENGTH_LONG).show();
            }
            return true;
        }
    }

    public void onRequestPermissionsResult(Context context, Navigator navigator, CompositeSubscription subscriptions, int requestCode, String[] permissionNames, int[] grantResults) {
        // Granted: reopens the flow that was interrupted by the permission request. Denied: shows
        // a toast that asks the user to enable the camera permission in app info.
        if (this.permissions.isResultGranted(requestCode, permissionNames, grantResults)) {
            timber.log.Timber.tag("PhotoTakerHandler").d("Permission granted");
            showSourcePicker(context, navigator, subscriptions, this.pendingCamera);
            return;
        }
        Toast.makeText(context, context.getString(R.string.please_enable_the_camera_permission_in_app_info), Toast.LENGTH_SHORT).show();
    }

    public void requestPhotoSource(Context context, Navigator navigator, CompositeSubscription subscriptions) {
        timber.log.Timber.tag("PhotoTakerHandler").d("Requested photo source picker");
        if (this.permissions.isPermissionGranted()) {
            timber.log.Timber.tag("PhotoTakerHandler").d("Permission granted");
            showSourcePicker(context, navigator, subscriptions, false);
            return;
        }
        timber.log.Timber.tag("PhotoTakerHandler").d("Asking for permission");
        // Records that the flow to resume after the grant is the full source picker, not the
        // camera alone.
        this.pendingCamera = false;
        this.permissions.requestPermission();
    }
}
