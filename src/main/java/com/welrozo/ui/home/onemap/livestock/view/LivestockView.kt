/*
 * Defines what a herd screen offers its presenter. It has two kinds of members. Most are observe
 * methods that turn user actions into Rx streams: back, delete, split, edit, cancel, confirm,
 * dismiss, notes, retry, refresh, swipe, info, add, move and share. The rest are commands the
 * presenter calls to show the herd and notes, switch edit mode, enable saving, and toggle the
 * progress, empty and error states. The herd uuid is returned directly, while the selected and
 * item counts come as observables, so a caller subscribes to those values rather than reading them
 * once.
 */
package com.welrozo.ui.home.onemap.livestock.view

import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.data.model.note.aggregate.NoteAggregate
import com.welrozo.data.model.touples.Triplet
import app.ui.base2.ScreenView
import rx.Observable

interface LivestockView: ScreenView {

    fun observeBackClicks(): Observable<Void>

    fun navigateBack()

    fun observeDeleteClicks(): Observable<Void>

    fun observeSplitClicks(): Observable<Void>

    fun getHerdUuid(): String

    fun showHerd(herd: HerdModel)

    fun setEditMode(editing: Boolean)

    fun getSelectedCount(): Observable<Int>

    fun hideKeyboard()

    fun observeDismissClicks(): Observable<Void>

    fun observeConfirmClicks(): Observable<Void>

    /**
     * Herd edits arrive as one Triplet per change, combining the three edited values in a single
     * event.
     */
    fun observeHerdChanges(): Observable<Triplet<Int, String, String>>

    fun setSaveEnabled(enabled: Boolean)

    fun observeCancelClicks(): Observable<Void>

    fun observeEditClicks(): Observable<Void>

    /**
     * Unlike the other observe methods, this one takes a position argument and emits Int values.
     */
    fun observeItemClicks(position: Int): Observable<Int>

    fun observeNoteClicks(): Observable<Void>

    fun observeNoteAggregate(): Observable<NoteAggregate>

    fun showNotes(notes: List<Any>)

    fun observeRetryClicks(): Observable<Void>

    fun refreshList()

    fun observeRefresh(): Observable<Void>

    fun observeSwipe(): Observable<Boolean>

    fun setProgressVisible(visible: Boolean)

    fun observeInfoClicks(): Observable<Void>

    fun showError()

    fun setEmptyVisible(visible: Boolean)

    fun showEmptyState()

    fun observeAddHerdClicks(): Observable<Void>

    fun observeMoveClicks(): Observable<Void>

    fun observeShareClicks(): Observable<Void>

    fun getItemCount(): Observable<Int>

    fun scrollToPosition(position: Int)

}
