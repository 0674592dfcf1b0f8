/*
 * Base for the app's WorkManager workers, giving them injected data access, a farm-switch check
 * and tagged logging. Subclasses call injectDependencies at the start of doWork and supply
 * getWorkName as the log tag.
 */
package com.welrozo.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welrozo.WelrozoApp
import com.welrozo.data.DataManager
import javax.inject.Inject
import timber.log.Timber
import app.prefs.FarmPreferences

abstract class BaseWorkManager(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    companion object {
        private val statusKey = "STATUS"
        private val progressKey = "PROGRESS"
    }

    abstract fun getWorkName(): String

    @Inject lateinit var dataManager: DataManager
    @Inject lateinit var farmStore: FarmPreferences

    /**
     * True when the stored farm differs from the UUID the caller read earlier.
     */
    fun isFarmChanged(currentFarmUuid: String): Boolean = currentFarmUuid != farmStore.getFarmUuid()

    fun injectDependencies() {
        (applicationContext as WelrozoApp).appComponent.injectWorkManager(this)
    }

    fun logMessage(str: String) {
        Timber.tag(getWorkName()).d(str)
    }
}
