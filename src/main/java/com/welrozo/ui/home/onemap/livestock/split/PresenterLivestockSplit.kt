/*
 * Lets the user split one loaded herd into several groups and submits the split. loadHerd reads
 * the herd and seeds newGroups with a remainder group at position 0, prefilled from the herd, plus
 * one blank group. The view event streams subscribed in start add, edit and remove entries in
 * newGroups, and each change calls updateTotals to refresh the count and the toolbar button. A
 * save click runs the checks in a fixed order, then performSave sends the first group as the
 * source herd and the others as new herds. Many methods dereference herd with !!, so loadHerd must
 * run before the user edits or saves.
 */
package com.welrozo.ui.home.onemap.livestock.split

import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.services.sync.SyncIntents
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import app.analytics2.ErrorHandler
import app.analytics3.Analytics2
import app.auth.HerdSplitRequest
import app.auth.SourceHerd
import app.auth.SplitHerd
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.util.ConnectivityChecker
import timber.log.Timber
import java.util.UUID

class PresenterLivestockSplit(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterOneMapProFragment<LivestockSplitView>(
    farmStore, dataManager, navigator, errors, analytics, authStateManager) {

    private var herd: HerdModel? = null
    /**
     * Maps a group UUID to (name, animal count, colour). Insertion order is kept, so the first
     * entry is always the remainder group from addInitialGroup, and performSave depends on that.
     */
    private val newGroups = LinkedHashMap<String, Triple<String, Int, String>>()

    override fun onFarmsUpdated() {
    }

    private fun observeAddNewGroupClicked() {
        subscriptions.add(view.observeAddMoreClicks()
            .compose(ioTransformer())
            .subscribe {
                addNewGroup()
            })
    }

    private fun observeCloseScreenClick() {
        subscriptions.add(view.observeCloseScreen()
            .compose(ioTransformer())
            .subscribe {
                if (isViewAttached) {
                    view?.navigateBack()
                }
            })
    }

    /**
     * Each event is a pair of a group UUID and a new value. An unknown UUID changes nothing, but
     * the totals are still refreshed.
     */
    private fun observeGroupColourChanged() {
        subscriptions.add(view.observeColourOfGroupChanged()
            .compose(ioTransformer())
            .subscribe { (first, second) ->
                newGroups[first]?.let { existing ->
                    newGroups[first] = Triple(existing.first, existing.second, second)
                }
                updateTotals()
            })
    }

    private fun observeGroupNameChanged() {
        subscriptions.add(view.observeNameOfGroupChanged()
            .compose(ioTransformer())
            .subscribe { (first, second) ->
                newGroups[first]?.let { existing ->
                    newGroups[first] = Triple(second, existing.second, existing.third)
                }
                updateTotals()
            })
    }

    private fun observeGroupSizeChanged() {
        subscriptions.add(view.observeNumberOfAnimalsChanged()
            .compose(ioTransformer())
            .subscribe { (first, second) ->
                newGroups[first]?.let { existing ->
                    newGroups[first] = Triple(existing.first, second, existing.third)
                }
                updateTotals()
            })
    }

    private fun observeRemoveGroupClicked() {
        subscriptions.add(view.observeRemoveGroupClicks()
            .compose(ioTransformer())
            .subscribe { uuid ->
                view.removeGroup(uuid)
                // Dropping the entry excludes the group from the totals, the validation and the
                // save request.
                newGroups.remove(uuid)
                updateTotals()
            })
    }

    private fun observeSaveClick() {
        subscriptions.add(view.observeSaveClicks()
            .compose(ioTransformer())
            .subscribe {
                // Only the first failing check shows a message. For a herd of 10, groups of 10 and
                // 0 pass the sum check but fail the positive-size check.
                if (isViewAttached) {
                    if (!isSizeComplete()) {
                        showSizeError()
                    } else if (!allGroupSizesPositive()) {
                        showMinimumHerdSizeError()
                    } else if (!isGroupsValid()) {
                        showHerdNamesError()
                    } else {
                        performSave()
                    }
                }
            })
    }

    fun allGroupSizesPositive(): Boolean {
        // With no groups this returns true, because all() is true on an empty collection.
        return newGroups.values.all { it.second > 0 }
    }

    fun showMinimumHerdSizeError() {
        view.showErrorMessage(getString(R.string.livestock_split_error_minimum_herd_size))
    }

    fun addNewGroup() {
        // New groups start unnamed, empty and in the herd's colour. A herd not found adds none.
        if (herd == null) return
        val uuid = UUID.randomUUID().toString()
        newGroups[uuid] = Triple("", 0, herd!!.colour)
        // The new key is last in the map, so its index equals the number of earlier groups. With
        // the remainder and one blank group already present, the next group gets position 2.
        val position = newGroups.keys.indexOf(uuid)
        view.addGroup(uuid, position, herd!!.colour)
    }

    /**
     * Each observer adds its subscription to subscriptions, where the base presenter holds them.
     */
    override fun start() {
        super.start()
        observeCloseScreenClick()
        observeSaveClick()
        observeAddNewGroupClicked()
        observeRemoveGroupClicked()

        observeGroupSizeChanged()
        observeGroupNameChanged()
        observeGroupColourChanged()
    }

    fun isGroupsValid(): Boolean {
        val herdNamesHaveText = newGroups.values.all { it.first.isNotEmpty() }
        val atLeastTwoGroups = newGroups.values.size >= 2
        // Despite its name, this requires every group's colour to be non-empty. It does not count
        // distinct colours.
        val atLeastTwoColours = newGroups.values.all { it.third.isNotEmpty() }
        val sizesAreNotZero = newGroups.values.all { it.second > 0 }

        return herdNamesHaveText && atLeastTwoGroups && atLeastTwoColours && sizesAreNotZero
    }

    fun getString(string: Int): String {
        return view.viewContext.getString(string)
    }

    fun showHerdNamesError() {
        view.setBadgeCount(R.string.livestock_split_error_herd_names)
    }

    fun performSave() {
        // When offline, the method returns before the busy state is set, so no request is sent.
        if (!ConnectivityChecker.isConnected(view.viewContext)) {
            view.setBadgeCount(R.string.livestock_split_network_error)
            return
        }

        view.setBusy(true, getString(R.string.livestock_split_loading))

        // The remainder's name, count and colour replace the herd's own values in SourceHerd. The
        // other fields come from the loaded herd.
        val remainderGroup = newGroups.values.first()
        val sourceHerd = SourceHerd(
            herd!!.uuid,
            herd!!.farmUuid,
            remainderGroup.first,
            herd!!.lastModifiedByUserId,
            remainderGroup.third,
            herd!!.liveStockType,
            remainderGroup.second,
            herd!!.archived,
            herd!!.version
        )
        // IMPORTANT: We must skip the first item (index 0) because that is the Remainder Group
        val newGroupList = newGroups.values.withIndex()
            .filter { it.index > 0 }
            .map {
                // Each group after the first becomes a SplitHerd. Three entries give one source
                // herd and two split herds.
                SplitHerd(
                    it.value.first,
                    it.value.second,
                    it.value.third
                )
            }
        val request = HerdSplitRequest(sourceHerd, newGroupList)

        subscriptions.add(dataManager.splitHerd(request, farmUuid, farm.defaultedFarmYear.year, herd!!.uuid)
            .compose(ioToMainTransformer())
            .subscribe({ responseBody ->
                if(!isViewAttached) return@subscribe

                // On success, a related-entities sync is sent, the loading indicator is hidden and
                // the screen finishes with a result.
                view?.let {
                    SyncIntents.sendRelatedEntitiesSync(it.viewContext)
                }
                view?.setLoadingVisible(false)
                view.finishWithResult()
            }, { error ->
                Timber.tag(componentName).e(error)
                if(!isViewAttached) return@subscribe

                view.setLoadingVisible(false)
                view.setBadgeCount(R.string.herd_split_error)
            })
        )
    }

    fun loadHerd(uuid: String) {
        herd = dataManager.getHerd(uuid)
        // After loading, a found herd gives at least two groups: the prefilled remainder at
        // position 0 and one blank group. A herd not found gives none.
        addInitialGroup()
    }

    fun addInitialGroup() {
        herd?.let {
            val uuid = UUID.randomUUID().toString()
            newGroups[uuid] = Triple(it.name, it.size, it.colour)

            // The remainder group is always placed first, matching its place in newGroups.
            val position = 0
            view.addGroupWithDetails(uuid, position, it.colour, newGroups[uuid]!!)
        }
        // This runs even when no herd was found, in which case addNewGroup returns without adding
        // anything.
        addNewGroup()
    }

    fun showSizeError() {
        val herdSize = herd!!.size
        // The message is formatted with the herd size, so the user sees the total the groups must
        // reach.
        val message = view.viewContext.getString(R.string.livestock_split_error, herdSize)
        view.showErrorMessage(message)
    }

    /**
     * Returns true only when the group counts add up exactly to the herd size. For a herd of 12,
     * groups of 7 and 5 pass, while groups of 7 and 4 fail.
     */
    fun isSizeComplete(): Boolean {
        var currentIndicatedSizes = 0
        for (group in newGroups.values) {
            currentIndicatedSizes = currentIndicatedSizes + group.second
        }
        val herdSize = herd!!.size
        return herdSize != null && currentIndicatedSizes == herdSize
    }

    fun updateTotals() {
        var total = 0
        for (group in newGroups.values) {
            total += group.second
        }

        val herdSize = herd!!.size
        // The view receives the running total together with the herd size so it can show both.
        view.updateAnimalCount(total, herdSize)

        if(herd != null) {
            // Button 0 is enabled only when every save check except the positive-size one passes.
            // The positive-size check is covered anyway by the zero-size check in isGroupsValid.
            view.setToolbarButtonState(0, isGroupsValid() && isSizeComplete())
        }
    }

}
