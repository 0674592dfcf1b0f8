/*
 * Loads, in the background, the herds linked to a note, sorted by name, and delivers them to the
 * listener.
 */
package com.welrozo.ui.home.onemap.notes.view.utils

import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.aggregate.NoteHerdAggregate
import timber.log.Timber

class LoadAssociatedHerdsForNoteAggregateTask(
    private val noteUuid: String,
    private val dataManager: DataManager,
    private val listener: (HerdsResult) -> Unit
) : CoroutineTask<Void, LoadAssociatedHerdsForNoteAggregateTask.HerdsResult?>() {

    open class HerdsResult {
        val herds = ArrayList<HerdModel>()
    }

    private fun loadHerds(result: HerdsResult) {
        // Blocks for the first emission of the observable, drops aggregates without a herd and
        // sorts the remaining herds by name.
        val herds: List<HerdModel> =
            dataManager.observeNoteHerdAggregates(noteUuid).toBlocking().first()
                .filter { a: NoteHerdAggregate -> a.herd != null }
                .map { a -> a.herd }
                .sortedWith(Comparator { a, b -> a.compareToByName(b) })

        result.herds.addAll(herds)
    }

    override fun doInBackground(): HerdsResult {
        val result = HerdsResult()
        loadHerds(result)
        return result
    }

    /**
     * doInBackground never returns null, so the listener is always invoked on completion.
     */
    override fun onPostExecute(result: HerdsResult?) {
        if (result != null) {
            Timber.tag(logTag()).d(String.format("Finished: %s", result))
            listener.invoke(result)
        }
    }

    override fun logTag(): String {
        return "LoadAssociatedHerdsForNoteTask"
    }
}
