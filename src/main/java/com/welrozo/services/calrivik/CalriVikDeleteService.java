/*
 * Each start command launches a new background task that asks the repository whether its cache is
 * available. When that task reports true, the service calls cancelAll on its notification helper
 * and logs the finish. Dependencies come from the app's injection graph in initialize, and the
 * helper is built in onCreate. onStartCommand starts a fresh task on every call and keeps no
 * reference to earlier ones.
 */
package com.welrozo.services.calrivik;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import injection.DaggerAppComponent;
import hostmodule.HostModule;
import app.service.BaseService;

import appusage.notification.CalriVikNotificationHelper;

import com.welrozo.WelrozoApp;
import com.welrozo.data.DataManager;
import com.welrozo.data.CalriVikRepository;

import timber.log.Timber;

public class CalriVikDeleteService extends BaseService implements DeleteOfflineAreasTask.OnDeleteFinishedListener {

    DataManager dataManager;
    CalriVikRepository calriVikRepository;

    private CalriVikNotificationHelper notifier;

    @Override public IBinder onBind(Intent intent) {
        return null;
    }
    
    @Override
    protected void initialize() {
        // Fills dataManager and calriVikRepository. startDeleteTask passes
        // calriVikRepository to the task, so it must be set before any start.
        DaggerAppComponent.builder()
                .module(WelrozoApp.from(this).getAppComponent())
                .build()
                .createSubcomponent(new HostModule(this))
                .inject(this);
    }

    private DeleteOfflineAreasTask startDeleteTask() {
        // The service is its own listener, so onFinished runs only when the task's completion step
        // sees a true result. A false result produces no callback.
        DeleteOfflineAreasTask offlineDeleteTask = new DeleteOfflineAreasTask(calriVikRepository, this);
        offlineDeleteTask.start();
        return offlineDeleteTask;
    }

    private void createNotifier() {
        notifier = new CalriVikNotificationHelper(this, NotificationManagerCompat.from(this), new NotificationCompat.Builder(this, ensureDefaultChannel(this)));
    }

    @Override
    public void onFinished() {
        // notifier is set in onCreate, which Android runs before any start command, so it exists
        // by the time a task can report back.
        notifier.cancelAll();
        Timber.tag(getLogTag()).i("Delete finished");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotifier();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startDeleteTask();
        // START_NOT_STICKY means that if the process is killed, the system does not restart the
        // service to redeliver this start.
        return Service.START_NOT_STICKY;
    }

    @Override
    protected String getLogTag() {
        return "CalriVikDeleteService";
    }
}
