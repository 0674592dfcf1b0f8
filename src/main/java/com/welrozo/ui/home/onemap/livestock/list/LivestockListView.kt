/*
 * Contract between the livestock list presenter and its fragment: the presenter pushes herd lists,
 * empty, limit and selection state in through these calls and receives user actions through the
 * Observable methods.
 */
package com.welrozo.ui.home.onemap.livestock.list

import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.ui.base.onemap.pro.OneMapFarmsUpdatedSource

import rx.Observable

interface LivestockListView : OneMapFarmsUpdatedSource {
    /**
     * The fragment implements this as a live read of the presenter's selected herd uuids.
     */
    val selectedHerdIds: ArrayList<String>
        get

    fun attachToHost()
    fun registerWithHost()
    fun updateSelectionState(selectedHerds: ArrayList<HerdModel>)
    fun addArchivedHerds(archivedHerds: List<Any>)
    fun setUnarchivedHerds(unarchivedHerds: List<Any>)
    fun setupTreeView()
    fun refreshTree()
    fun setEmptyVisible(visible: Boolean)
    fun updateLimitWarning(herdsSize: Int, herdLimit: Int)
    fun observeAddClicks(): Observable<Void>
    fun observeProLimitClicks(): Observable<Void>
    fun observeCloseRequests(): Observable<Void>
    fun observeHerdClicks(): Observable<HerdModel>
    fun observeHerdMoveClicks(): Observable<HerdModel>
    fun observeHerdsSelectedClicks(): Observable<Void>
    fun observeChangesMade(): Observable<ArrayList<HerdModel>>
}
