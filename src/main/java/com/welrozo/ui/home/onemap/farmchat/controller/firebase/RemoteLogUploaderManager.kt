/*
 * Watches one Firestore document per user and uploads generated log files whenever that document's
 * version number changes. initialize has to run first. It stores the user and device ids, opens
 * private preferences and attaches the snapshot listener, which stopListening later detaches. Each
 * snapshot is parsed under a lock shared by all instances and compared with the version kept in
 * preferences. A new version is saved and then triggers uploadLogs, which builds the files on an
 * IO thread and uploads each one that exists.
 */
package com.welrozo.ui.home.onemap.farmchat.controller.firebase

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import com.welrozo.WelrozoApp
import com.welrozo.data.model.touples.Touple
import com.welrozo.common.firebase.AnalyticsTracker
import com.welrozo.ui.home.onemap.activity.navigationdrawer.options.LogFileGenerator
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask

import java.io.Serializable

import timber.log.Timber

import rx.functions.Action1

class RemoteLogUploaderManager {

    /**
     * Every parameter has a default, so Kotlin generates the no-argument constructor that
     * Firestore's toObject needs.
     */
    data class RemoteLogUploadRequest(
        val version: Int = -1
    ) : Serializable

    private var userId : Int = -1
    private val TAG = "RemoteLogUploaderManager"

    /**
     * Read when building storage paths, so initialize must set it before any upload.
     */
    private lateinit var deviceId : String
    private var listenerRegistration: ListenerRegistration? = null
    private var prefs : SharedPreferences? = null

    private fun startListening() {
        // Removes any earlier registration so that calling initialize again does not leave two
        // listeners.
        stopListening()
        Timber.tag(TAG).d("Adding realtime listener")

        listenerRegistration = getUserDocumentRef().addSnapshotListener(object : EventListener<DocumentSnapshot> {
            override fun onEvent(snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?) {
                if (e != null) {
                    e.printStackTrace()
                    Timber.tag(TAG).e(e)
                } else if (snapshot != null) {
                    synchronized(LOCK) {
                        var req: RemoteLogUploadRequest?
                        try {
                            // Returns null when the document does not exist, and then no upload
                            // happens.
                            req = snapshot.toObject(RemoteLogUploadRequest::class.java)
                        } catch (e: Exception) {
                            req = null
                            e.printStackTrace()
                            Timber.tag(TAG).e(e)
                        }

                        // On the very first snapshot the doc's version is stored as the baseline.
                        // For example, with no stored key and doc version 5, 5 is saved,
                        // updateIfChanged then sees 5 against 5, and nothing is uploaded. Only a
                        // later change, say to 6, triggers an upload.
                        saveDefaultIfMissing(req)

                        if (updateIfChanged(req)) {
                            uploadLogs(req!!.version)
                        }
                    }
                }
            }
        })
    }

    private fun saveDefaultIfMissing(req: RemoteLogUploadRequest?) {
        if (prefs != null && !prefs!!.contains("version")) {
            Timber.tag(TAG).d("Data was never requested. Saving default value")

            saveRequest(req ?: RemoteLogUploadRequest(-1))
        }
    }

    private fun getUserDocumentRef(): DocumentReference {
        // The document path is built from userId, and the firestore instance is asserted to be
        // non-null.
        return AnalyticsTracker.getInstance().firestore!!.c(String.format("users/%s/meta/log", userId))
    }

    private fun saveRequest(req: RemoteLogUploadRequest) {
        // apply writes asynchronously. While prefs is null nothing is saved.
        prefs?.edit()?.putInt("version", req.version)?.apply()
    }

    private fun loadPreferences() {
        // The preference file is named after TAG and holds only the "version" int.
        prefs = WelrozoApp.getInstance().getSharedPreferences(TAG, Context.MODE_PRIVATE)
    }

    private fun uploadFileToStorage(version : Int, uri : Uri, fileName : String) {
        val firebaseStorage = FirebaseStorage.getInstance()
        val firebaseStorageRef = firebaseStorage.reference

        Timber.tag(TAG).d("Uploading file: uri=%s", uri)

        // For user 42 and version 3 the log lands at users/42/logs/3/deviceId/log_android.txt.
        firebaseStorageRef.child(String.format("users/%s/logs/%s/%s/%s",
                userId, version, deviceId, fileName)).putFile(uri)
            .addOnCompleteListener(object : OnCompleteListener<UploadTask.TaskSnapshot> {
                override fun onComplete(task: Task<UploadTask.TaskSnapshot>) {
                    if (task.isSuccessful) {
                        Timber.tag(TAG).d("Upload complete: uri=%s", uri)
                    } else {
                        Timber.tag(TAG).e(task.exception)
                    }
                }
            })
    }

    private fun uploadLogs(version: Int) {
        Timber.tag(TAG).d("Received request to upload data: version=%s", version)
        Timber.tag(TAG).d("Generating files")

        // The files are generated on the IO scheduler, and the callbacks run on the main thread.
        LogFileGenerator.generateLogFiles(WelrozoApp.getInstance()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Action1<Touple<Uri?,Uri?>> {
                override fun call(attachments: Touple<Uri?,Uri?>) {
                    Timber.tag(TAG).d("Generating files. Done")

                    // Either file may be null, and each one is uploaded independently of the
                    // other.
                    if (attachments.first != null) {
                        uploadFileToStorage(version, attachments.first!!, "log_android.txt")
                    }

                    if (attachments.second != null) {
                        uploadFileToStorage(version, attachments.second!!, "database_android.realm")
                    }
                }
            }, object : Action1<Throwable> {
                // A generation failure is only logged, and nothing is uploaded.
                override fun call(throwable: Throwable) {
                    Timber.tag(TAG).e(throwable)
                }
            })
    }

    private fun updateIfChanged(req: RemoteLogUploadRequest?): Boolean {
        // Null only when prefs was never loaded, which counts as changed.
        val oldVersion = prefs?.getInt("version", -1)
        // With stored 3, a request of 3 gives false and a request of 4 gives true and saves 4. A
        // null request always gives false.
        var hasChanged = req != null && (oldVersion == null || oldVersion != req.version)
        if (hasChanged) {
            saveRequest(req!!)
        } else {
            Timber.tag(TAG).d("Received change to the doc but it was invalid. Ignoring")
        }
        return hasChanged
    }

    fun stopListening() {
        Timber.tag(TAG).d("Removing realtime listener")

        // When nothing is registered this only logs and clears the field.
        listenerRegistration?.remove()
        listenerRegistration = null
    }

    fun initialize(userId : Int, deviceId : String) {
        Timber.tag(TAG).d("Initializing: user=%s", userId)

        this.userId = userId
        this.deviceId = deviceId

        loadPreferences()
        startListening()
    }

    companion object {
        /**
         * Lives in the companion, so snapshot handling is serialized across all instances.
         */
        private val LOCK = Object()
    }

}
