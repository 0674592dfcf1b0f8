/*
 * Upload notifications are driven by broadcasts. A receiver registered in onCreate listens for the
 * media-sync progress and finished actions and passes their counts to the upload notification
 * helper. Each broadcast carries the id of the notification it updates, so several uploads can
 * show side by side. The receiver is unregistered in onDestroy, and onStartCommand only adds
 * START_NOT_STICKY after the base class call.
 */
package com.welrozo.services.media;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.service.BaseService;

import appusage.notification.UploadNotificationHelper;

public class MediaUploadNotificationService extends BaseService {

    private UploadNotificationHelper uploadNotifier;
    private BroadcastReceiver progressReceiver;

    @Override
    protected void initialize() {

    }

    @Override
    public String getLogTag() {
        return "MediaUploadNotificationService";
    }

    private void registerProgressReceiver() {
        progressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts without an id fall back to 987, so all of them share one
                // notification.
                int notificationId = intent.getIntExtra("com.welrozo.extra_media_notification_id", 987);
                // The filter below lists only these two actions, so the receiver handles only
                // them.
                switch (intent.getAction()) {
                    case "com.welrozo.action_sync_media_finished":
                        // A missing total reads as 0.
                        int totalFiles = intent.getIntExtra("com.welrozo.extra_total_files", 0);
                        handleFinished(MediaUploadNotificationService.this, notificationId, totalFiles);
                        break;
                    case "com.welrozo.action_sync_media_progress":
                        int totalFiles2 = intent.getIntExtra("com.welrozo.extra_total_files", 0);
                        // Missing counts read as 0, so a bare progress broadcast shows 0 of 0.
                        int uploadedFiles = intent.getIntExtra("com.welrozo.extra_uploaded_files", 0);
                        handleProgress(MediaUploadNotificationService.this, notificationId, totalFiles2, uploadedFiles);
                        break;
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.welrozo.action_sync_media_progress");
        filter.addAction("com.welrozo.action_sync_media_finished");
        registerReceiver(progressReceiver, filter);
    }

    private void createNotifier() {
        uploadNotifier = new UploadNotificationHelper(this, getNotificationManager(), createNotificationBuilder());
    }

    private void updateProgress(int id, int totalFiles, int uploadedFiles) {
        uploadNotifier.showUploading(id, totalFiles, uploadedFiles);
    }

    private void notifyFinished(int id, int totalFiles) {
        uploadNotifier.showFinished(id, totalFiles);
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override public void onCreate() {
        super.onCreate();
        createNotifier();
        // The helper is created just before the receiver is registered, so the first broadcast
        // always finds it.
        registerProgressReceiver();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy where onCreate never registered the receiver.
        // Unregistering happens before the base teardown.
        if (progressReceiver != null) unregisterReceiver(progressReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return Service.START_NOT_STICKY;
    }

    /**
     * These static entry points are what the anonymous receiver calls, passing the outer service.
     */
    static void handleFinished(MediaUploadNotificationService service, int id, int totalFiles) {
        service.notifyFinished(id, totalFiles);
    }

    static void handleProgress(MediaUploadNotificationService service, int id, int totalFiles, int uploadedFiles) {
        service.updateProgress(id, totalFiles, uploadedFiles);
    }
}
