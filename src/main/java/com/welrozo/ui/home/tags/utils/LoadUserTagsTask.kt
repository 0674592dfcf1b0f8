/*
 * A background task that lists the farm's active users, each marked with whether it is tagged on a
 * given parent, and passes that list to a listener. doInBackground looks up the parent as an
 * operation, falling back to a note aggregate. It sets each user's isSelected from isTagged and
 * sorts the users by name. onPostExecute hands any non-null result to the listener.
 */
package com.welrozo.ui.home.tags.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.user.UserModel
import timber.log.Timber

class LoadUserTagsTask(
    private val parentUuid: String,
    private val farm: Farm,
    private val dataManager : DataManager,
    private val listener: (List<UserModel>) -> Unit
) : CoroutineTask<Void, List<UserModel>?>() {

    private fun processUserTags() : List<UserModel> {
        // When getOperation finds an operation, it is called a second time to get the value.
        // getNoteAggregate is used only when that first call returns null.
        val op = if(dataManager.getOperation(parentUuid) != null) dataManager.getOperation(parentUuid) else dataManager.getNoteAggregate(parentUuid)
        val userSet = mutableListOf<UserModel>()
        for(user in farm.farmUsersActive) {
            user.isSelected = op.isTagged(user.id.toInt())
            userSet.add(user)
        }
        userSet.sortWith{mc1, mc2 -> mc1.compareToByName(mc2)}
        return userSet
    }

    override fun logTag(): String = "LoadUserTagsTask"

    override fun doInBackground(): List<UserModel> {
        return processUserTags()
    }

    override fun onPostExecute(result: List<UserModel>?) {
        result?.let {
            Timber.tag(logTag()).d("Finished: %d (results)", it.size)
            listener(it)
        }
    }
}
