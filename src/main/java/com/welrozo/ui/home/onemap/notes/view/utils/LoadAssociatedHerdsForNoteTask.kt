/*
 * Loads a note's non-deleted herds, sorts them by name and hands them to a listener.
 * doInBackground creates the holder and fills it through processHerds. onPostExecute logs the
 * result and calls the listener only when that result is non-null.
 */
package com.welrozo.ui.home.onemap.notes.view.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.livestock.HerdModel

class LoadAssociatedHerdsForNoteTask(private val noteUuid: String, private val dataManager: DataManager, private val listener: (AssociatedHerds) -> Unit) : CoroutineTask<Void, LoadAssociatedHerdsForNoteTask.AssociatedHerds?>() {
    open class AssociatedHerds {
        /**
         * The setter is private but the list itself is mutable, so processHerds fills it in place.
         */
        var herds = ArrayList<HerdModel>()
            private set
    }

    private fun processHerds(associatedHerds: AssociatedHerds) {
        // toBlocking().first() blocks the calling thread until the first list arrives.
        val noteHerds = dataManager.observeNoteHerdsNotDeleted(noteUuid).toBlocking().first()
        val unsortedHerds: List<HerdModel> = noteHerds.map { it.herd }
        val sortedHerds: List<HerdModel> = unsortedHerds.sortedWith { herd: HerdModel, other: HerdModel -> herd.compareToByName(other) }
        associatedHerds.herds.addAll(sortedHerds)
    }

    override fun doInBackground(): AssociatedHerds {
        val associatedHerds = AssociatedHerds()
        processHerds(associatedHerds)
        return associatedHerds
    }

    override fun onPostExecute(associatedHerds: AssociatedHerds?) {
        associatedHerds?.let { herds ->
            timber.log.Timber.tag(logTag()).d(String.format("Finished: %s", herds))
            listener(herds)
        }
    }

    override fun logTag() = "LoadAssociatedHerdsForNoteTask"
}
