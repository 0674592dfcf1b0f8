/*
 * Holds the state of one herd merge: the destination herd, the herds merged into it, and the group
 * name, size and colour. loadHerds fetches the herds, and updateGroupSummary fills in defaults and
 * shows them. start subscribes to the view's streams, and name and colour edits overwrite the
 * defaults. performSave checks connectivity and sends a HerdMergeRequest through
 * dataManager.mergeHerd. On success it triggers a related-entities sync and tells the view; on
 * failure it logs the error and shows a message.
 */
package com.welrozo.ui.home.onemap.livestock.merge.save

import app.analytics3.Analytics2
import android.view.View
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.livestock.HerdModel
import com.welrozo.services.sync.SyncIntents
import com.welrozo.ui.base.onemap.pro.BasePresenterOneMapProFragment
import app.analytics2.ErrorHandler
import timber.log.Timber
import app.navigation.Navigator
import app.prefs.FarmPreferences
import app.auth.DestinationHerd
import app.auth.HerdMergeRequest
import app.util.ConnectivityChecker

class PresenterLivestockMergeSave(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenterOneMapProFragment<LivestockMergeSaveView>(
    farmStore,
    dataManager,
    navigator,
    errors,
    analytics,
    authStateManager
) {
    private val tag = "PresenterLivestockMergeSave"
    /**
     * The destination herd stays null until loadHerds finds it, and performSave returns early
     * while it is null.
     */
    private var herd: HerdModel? = null
    /**
     * Only the selected uuids that dataManager resolves are kept; unknown ones are dropped.
     */
    private var herds: ArrayList<HerdModel> = arrayListOf()
    /**
     * Set only by updateGroupSummary; the view cannot change it because the size field is locked.
     */
    private var herdSize: Int = 0
    private var groupName: String = ""
    private var colour: String = ""

    override fun onFarmsUpdated() {}
    fun onViewReady2() {}
    override fun start() {
        super.start()
        observeCloseScreenClick()
        observeSaveClick()
        observeGroupNameChanged()
        observeGroupColourChanged()

    }

    private fun observeCloseScreenClick() = subscriptions.add(
        view.observeCloseRequested()
            .compose(ioTransformer())
            .subscribe {
            if (isViewAttached) view?.close()
        }
    )

    private fun observeSaveClick() = subscriptions.add(
        view.observeSaveClicked()
            .compose(ioTransformer())
            .subscribe {
            if (isViewAttached) performSave()
        }
    )

    /**
     * The save button stays visible either way; only its styling reflects whether the name is
     * non-empty. The name is stored in both cases.
     */
    private fun observeGroupNameChanged() = subscriptions.add(
        view.observeNameOfGroupChanged()
            .compose(ioTransformer())
            .subscribe {
                if (it.second.isNotEmpty()) view.setSaveButtonState(View.VISIBLE, true)
                else view.setSaveButtonState(View.VISIBLE, false)
                groupName = it.second
            }
    )

    /**
     * Replaces the main herd's colour, which updateGroupSummary set as the default.
     */
    private fun observeGroupColourChanged() = subscriptions.add(
        view.observeColourOfGroupChanged()
            .compose(ioTransformer())
            .subscribe {
                colour = it.second
            }
    )





    fun performSave() {
        // The connectivity check comes first, so being offline shows the error without setting the
        // busy state.
        if (!ConnectivityChecker.isConnected(view.viewContext)) {
            view.setBadgeCount(R.string.livestock_merge_herd_error)
            return
        }
        val editedHerd = herd ?: return
        view.setBusy(true, getString2(R.string.livestock_merge_loading))

        // prepare
        val herdUuid = editedHerd.uuid
        // The merged group keeps the main herd's uuid and version. The other fields come from the
        // edited name and colour and from the computed size.
        val destinationHerd = DestinationHerd(
            herdUuid,
            farmUuid,
            groupName,
            accountPreferences.userId,
            colour,
            editedHerd.liveStockType,
            herdSize,
            false,
            editedHerd.version
        )
        // Only the other herds' uuids are listed; the main herd is sent as the destination.
        val herdsToMerge = herds.map {
            it.uuid
        }
        val herdMergeRequest = HerdMergeRequest(destinationHerd, herdsToMerge)

        // The success handler runs on the main thread and does nothing if the view has detached.
        // Errors go to handleSaveError.
        subscriptions.add(
            dataManager.mergeHerd(herdMergeRequest, farmUuid, farm.defaultedFarmYear.year, destinationHerd.uuid)
                .compose(ioToMainTransformer())
                .subscribe({
                    if (isViewAttached) {
                        view?.also { SyncIntents.sendRelatedEntitiesSync(it.viewContext) }
                        view.setLoadingVisible(false)
                        view.onSaveSucceeded()
                    }
                }, { handleSaveError(this, it) })
        )
    }
    /**
     * The list is cleared first, so repeated calls do not duplicate herds. If the main herd is not
     * found, updateGroupSummary shows nothing.
     */
    fun loadHerds(uuid: String, herds: ArrayList<String>) {
        herd = dataManager.getHerd(uuid)
        this.herds.clear()
        herds.forEach { herdUuid ->
            val herdToMerge = dataManager.getHerd(herdUuid)
            if (herdToMerge != null) {
                this.herds.add(herdToMerge)
            }
        }
        updateGroupSummary()
    }

    // indicative name derived from the main herd and the selected herds
    fun updateGroupSummary() {
        if (herd != null) {
            val editedHerd = herd!!
            val groupSuggestedName =
                "${editedHerd.name} ${herds.map { it.name }.joinToString(" ")}"
            herdSize = editedHerd.size + herds.sumOf { it.size }
            colour = editedHerd.colour
            val groupSuggestedSize: Int = herdSize
            groupName = groupSuggestedName
            view.showGroupView(groupSuggestedName, groupSuggestedSize, editedHerd.colour)
        }

    }

    /**
     * The error is always logged under the component name. The loading state and message change
     * only while the view is attached.
     */
    private fun handleSaveError(presenter: PresenterLivestockMergeSave, throwable: Throwable) {
        Timber.tag(
            presenter.componentName
        ).e(throwable)
        if (presenter.isViewAttached) {
            presenter.view.setLoadingVisible(false)
            presenter.view.setBadgeCount(R.string.error_merging_herds)
        }
    }

    /**
     * Needs an attached view that has a context.
     */
    fun getString2(string: Int) : String
        = view.viewContext.getString(string)


}
