/*
 * The service keeps one tile-download task per farm UUID. Tasks start from intents that name a
 * single farm or, when none is named, from every stored farm flagged as pending. Tasks call back
 * into the service, which turns their progress into a notification and a broadcast. When a task
 * finishes or pauses, the service removes it from activeTasks and stops itself once that map is
 * empty. An intent with EXTRA_CANCEL cancels the named farm's task, and destroying the service
 * cancels them all.
 */
package com.welrozo.services.calrivik;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import injection.DaggerAppComponent;
import app.geo.tiles.AreaTileFinder;
import hostmodule.HostModule;
import app.service.BaseService;

import appusage.notification.CalriVikNotificationHelper;

import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.CalriVikRepository;
import com.welrozo.data.model.farm.Farm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

public class CalriVikDownloadService extends BaseService implements DownloadCalriVikTask.CalriVikDownloadListener {

    DataManager dataManager;
    AreaTileFinder tileCalculator;
    CalriVikRepository calriVikRepository;

    private CalriVikNotificationHelper notifier;
    /**
     * The map is keyed by farm UUID, so a second start request for a farm whose task is still
     * tracked is ignored. Entries leave on onFinished or onPaused, or all at once in
     * cancelAllDownloads.
     */
    private final Map<String, DownloadCalriVikTask> activeTasks = new ConcurrentHashMap<>();

    private void stopIfIdle() {
        // This runs after every intent and every finished download. An intent that leaves no
        // tracked task stops the service at once, for example when no farm is pending.
        if (activeTasks.isEmpty())
            stopSelf();
    }

    private void startDownload(Farm farm) {
        // A farm that already has a tracked task keeps that task, and no second one is created.
        if (!activeTasks.containsKey(farm.getUuid())) {
            DownloadCalriVikTask task = createDownloadTask(farm);
            activeTasks.put(farm.getUuid(), task);
        }
    }

    private List<Farm> getPendingFarms() {
        List<Farm> pendingFarms = new ArrayList<>();
        // This reads every farm from the data manager and keeps those whose own flag marks a
        // pending download. The task then checks its own start conditions again.
        List<Farm> farms = dataManager.listFarms();
        for (Farm farm : farms)
            if (farm.isCalriVikPendingDownload())
                pendingFarms.add(farm);
        return pendingFarms;
    }

    private void handleIntent(Intent intent) {
        Farm farm = null;
        if (intent.hasExtra("EXTRA_FARM"))
            farm = (Farm) intent.getSerializableExtra("EXTRA_FARM");
        // A cancel intent without a farm does nothing. A start intent whose farm is missing or has
        // no UUID falls back to all pending farms that have a UUID.
        if (intent.getBooleanExtra("EXTRA_CANCEL", false)) {
            if (farm != null) cancelDownload(farm.getUuid());
        } else {
            if (farm != null && farm.getUuid() != null) startDownload(farm);
            else
                for (Farm pendingFarm : getPendingFarms())
                    if (pendingFarm.getUuid() != null)
                        startDownload(pendingFarm);
        }
        stopIfIdle();
    }

    private void saveFarm(Farm farm) {
        // only farms that are already stored get saved
        if (farm == null || dataManager.getFarm(farm.getUuid()) == null) return;
        dataManager.saveFarm(farm);
    }

    private void broadcastTileCount(Farm farm) {
        Intent event = new Intent("com.welrozo.ACTION_FARM_OFFLINE_AREA_COUNT_TILES");
        event.putExtra("EXTRA_FARM_UUID", farm.getUuid());
        sendBroadcast(event);
    }

    private void broadcastProgress(Farm farm, int totalTiles, int tilesToDownload) {
        Intent event = new Intent("com.welrozo.ACTION_FARM_OFFLINE_AREA_DOWNLOAD_PROGRESS");
        // Progress is sent as downloaded = total - remaining. For example, a total of 40 with 15
        // remaining gives 25 downloaded of 40.
        event.putExtra("EXTRA_FARM_TILES_DOWNLOADED", totalTiles - tilesToDownload);
        event.putExtra("EXTRA_FARM_TILES_TO_DOWNLOAD", totalTiles);
        event.putExtra("EXTRA_FARM_UUID", farm.getUuid());
        sendBroadcast(event);
    }

    private void createNotifier() {
        notifier = new CalriVikNotificationHelper(this, NotificationManagerCompat.from(this), new NotificationCompat.Builder(this, ensureDefaultChannel(this)));
    }

    private DownloadCalriVikTask createDownloadTask(Farm farm) {
        // The intent's copy of the farm is written over the stored record before the task starts
        // reading and saving it.
        saveFarm(farm);
        DownloadCalriVikTask task = new DownloadCalriVikTask(this, farm, tileCalculator, calriVikRepository, dataManager, this);
        task.start();
        return task;
    }

    private void cancelAllDownloads() {
        for (String farmUuid : activeTasks.keySet())
            cancelDownload(farmUuid);
        // cancelDownload only asks each task to cancel. Clearing the map afterwards means those
        // tasks' later progress callbacks find no entry and are dropped.
        activeTasks.clear();
    }

    private void cancelDownload(String taskId) {
        if (taskId == null) return;
        DownloadCalriVikTask task = activeTasks.get(taskId);
        if (task != null)
            task.cancel();
    }

    @Override
    protected void initialize() {
        // This fills dataManager, tileCalculator and calriVikRepository, and createDownloadTask
        // hands all three to each task.
        DaggerAppComponent.builder()
                .module(WelrozoApp.from(this).getAppComponent())
                .build()
                .createSubcomponent(new HostModule(this))
                .inject(this);
    }

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onProgress(Farm farm, int totalTiles, int remainingTiles) {
        DownloadCalriVikTask task = activeTasks.get(farm.getUuid());
        // Progress from a task that is no longer tracked, or that is already cancelled, is
        // dropped, so no notification or broadcast follows a cancel.
        if (task != null && !task.isCancelled()) {
            notifier.showProgress(farm.getUuid(), farm.getName(), totalTiles, totalTiles - remainingTiles);
            broadcastProgress(farm, totalTiles, remainingTiles);
            Timber.tag(getLogTag()).d("Download progress: farm=%s %s/%s", farm.getName(), totalTiles - remainingTiles, totalTiles);
        }
    }

    @Override
    public void onFinished(Farm farm, boolean success) {
        activeTasks.remove(farm.getUuid());
        // This clears the farm's notification and stops the service if this was the last tracked
        // task. The success flag is only logged.
        notifier.cancel(farm.getUuid());
        stopIfIdle();
        Timber.tag(getLogTag()).i("Download finished: farm=%s success=%s", farm.getName(), success);
    }

    @Override
    public void onPaused(Farm farm) {
        // A paused task leaves activeTasks, but here its notification is not cleared and
        // stopIfIdle is not called.
        activeTasks.remove(farm.getUuid());
        Timber.tag(getLogTag()).i("Download paused: farm=%s", farm.getName());
    }

    @Override
    public void onStarted(Farm farm) {
        notifier.showCalculating(farm.getUuid(), farm.getName());
        broadcastTileCount(farm);
        Timber.tag(getLogTag()).i("Download started: farm=%s", farm.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotifier();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every tracked task is asked to cancel first, and then the helper removes all
        // notifications.
        cancelAllDownloads();
        notifier.cancelAll();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Null intents are skipped. Each non-null intent may start or cancel tasks.
        if (intent != null) handleIntent(intent);
        return Service.START_NOT_STICKY;
    }

    @Override
    protected String getLogTag() {
        return "CalriVikDownloadService";
    }
}
