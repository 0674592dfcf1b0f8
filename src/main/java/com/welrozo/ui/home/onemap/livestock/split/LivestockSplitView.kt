/*
 * Defines the contract between the herd-splitting screen and its presenter. The observe methods
 * expose user input as Rx streams, and group events are tagged with the group's uuid. The other
 * methods let the presenter add and remove group views, update the animal count and toolbar
 * button, and close the screen with or without a result.
 */
package com.welrozo.ui.home.onemap.livestock.split

import com.welrozo.ui.base.onemap.pro.OneMapFarmsUpdatedSource
import rx.Observable

interface LivestockSplitView: OneMapFarmsUpdatedSource {

    fun observeCloseScreen(): Observable<Void>

    fun navigateBack()

    fun observeSaveClicks(): Observable<Void>

    fun observeAddMoreClicks(): Observable<Void>

    fun observeRemoveGroupClicks(): Observable<String>

    fun observeNumberOfAnimalsChanged(): Observable<Pair<String, Int>>

    fun observeNameOfGroupChanged(): Observable<Pair<String, String>>

    fun observeColourOfGroupChanged(): Observable<Pair<String, String>>

    fun setToolbarButtonState(visibility: Int, styled: Boolean)

    fun addGroup(uuid: String, size: Int, colour: String)

    fun addGroupWithDetails(uuid: String, size: Int, colour: String, groupDetails: Triple<String, Int, String>)

    fun removeGroup(uuid: String)

    fun finishWithResult()

    fun updateAnimalCount(current: Int, total: Int)

}
