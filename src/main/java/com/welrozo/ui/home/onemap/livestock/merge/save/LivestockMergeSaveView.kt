/*
 * Contract between the merge-save presenter and its screen: the presenter drives close,
 * onSaveSucceeded, setSaveButtonState and showGroupView, and it subscribes to the close, save,
 * name and colour streams.
 */
package com.welrozo.ui.home.onemap.livestock.merge.save

import com.welrozo.ui.base.onemap.pro.OneMapFarmsUpdatedSource
import rx.Observable

interface LivestockMergeSaveView : OneMapFarmsUpdatedSource {
    fun close()
    fun onSaveSucceeded()
    fun setSaveButtonState(visibility: Int, styled: Boolean)
    fun showGroupView(name : String, size : Int, colour : String)
    fun observeCloseRequested() : Observable<Void>
    fun observeSaveClicked(): Observable<Void>
    fun observeNameOfGroupChanged(): Observable<Pair<String, String>>
    fun observeColourOfGroupChanged() : Observable<Pair<String, String>>
}
