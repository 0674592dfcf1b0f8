/*
 * A background task that saves tag changes for a set of users on one note or operation, then calls
 * a listener. For each user it sets the parent's tag flag from isSelected, saves the parent, and
 * stores a UserTagToSync record keyed by parent uuid and user id, stamped with the current time.
 * If the parent is missing, each user is only logged, yet the task still returns true.
 */
package com.welrozo.ui.home.tags.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.user.UserModel
import com.welrozo.data.model.user.UserTagToSync
import timber.log.Timber
import app.util.FarmUserKeys
import java.util.Date

class SaveUserTagsTask(
    private val  parentUuid: String,
    private val  modifiedUserTags: Set<UserModel>,
    private val dataManager : DataManager,
    private val listener: () -> Unit
) : CoroutineTask<Void, Boolean?>() {

    private fun saveUserTags() : Boolean {
        // Looked up once, before the loop. If it is null, nothing is saved for any user.
        val op = dataManager.getNoteOrOperation(parentUuid)

        val farmUuid = dataManager.cache.userId
        for (user in modifiedUserTags) {
            if(op != null) {
                op.setTaggedUserId(user.id.toInt(), user.isSelected)
                // Runs once per user, so the parent is saved again after each single tag change.
                dataManager.saveNote(op)
                val key = FarmUserKeys.userTagKey(parentUuid, user.id.toInt())
                // farmUuid here comes from cache.userId. The last argument is !isSelected, so a
                // selected user gives false and a deselected user gives true.
                dataManager.saveUserTag(UserTagToSync(key, parentUuid, user.id, user.id.toString(), farmUuid, Date().time, !user.isSelected))
                Timber.tag(logTag()).d("Marked tag for %s: user=%s", if(user.isSelected) "creation" else "deletion", user.fullName)
            } else {
                Timber.tag(logTag()).d("Parent not found: parent=%s", parentUuid)
            }
        }
        return true
    }

    override fun logTag(): String = "SaveUserTagsTask"

    override fun doInBackground(): Boolean {
        return saveUserTags()
    }

    /**
     * doInBackground always returns true, so the listener is called whenever that result arrives.
     */
    override fun onPostExecute(result: Boolean?) {
        result?.let {
            Timber.tag(logTag()).d("Finished: %s (result)", it)
            listener()
        }
    }
}
