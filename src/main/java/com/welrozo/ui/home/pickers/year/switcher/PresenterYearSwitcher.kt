/*
 * Drives a year-picker screen that returns a chosen farm year and, when that year holds no data
 * yet, can walk the user through copying data from the year before. start() subscribes to the view
 * streams and then loads the year list through a LoadJalnoLorTask, whose result fills
 * availableYears. Choosing a year stores it as destinationYear. If a previous year exists, the
 * chosen year is found empty and the previous one has subfields, worked areas or usages,
 * beginCopyFlow builds the step list, and advanceStep and goBackStep move through it, showing one
 * dialog per step. Answering the last step runs the copy with the collected flags; the other paths
 * return the year to the view and close it.
 */
package com.welrozo.ui.home.pickers.year.switcher

import com.welrozo.auth.AuthStateManager
import com.welrozo.data.DataManager
import com.welrozo.data.model.YearModel
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.field.SubfieldCopyModel
import com.welrozo.ui.home.onemap.dashboard.utils.LoadJalnoLorTask
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.navigation.Navigator
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import app.mvp.BasePresenter
import timber.log.Timber
import app.analytics3.Analytics2

class PresenterYearSwitcher(
    farmStore: FarmPreferences,
    dataManager: DataManager,
    navigator: Navigator,
    errors: ErrorHandler,
    analytics: Analytics2,
    authStateManager: AuthStateManager
) : BasePresenter<YearSwitcherView>(
    farmStore, dataManager, navigator, errors, analytics, authStateManager
) {
    companion object {
        val TAG = "YearSwitcherPresenter"
    }

    /**
     * Kept so that a repeat loadYears() cancels the load still running before it starts a new one.
     */
    private var loadTask: LoadJalnoLorTask? = null

    /**
     * Set by beginCopyFlow to the entry one year before the chosen year, as found in
     * availableYears; null until a copy flow begins.
     */
    private var sourceYear: YearModel? = null
    /**
     * Stored before any emptiness check, so dismissing a copy dialog can still return this year.
     */
    private var destinationYear: YearModel? = null

    /**
     * Copy choices collected from the step dialogs; each stays false unless its step is shown and
     * answered, so a step left out of steps never copies that data.
     */
    private var copySubfields: Boolean = false
    private var copyUsages: Boolean = false
    private var copyWorkedAreas: Boolean = false

    /**
     * Null until the first advanceStep(); after that it always holds one of the entries in steps.
     */
    private var currentStep: StepNames? = null

    /**
     * Filled by the load listener; findPreviousYear searches only this list, so a year missing
     * here counts as having no previous year.
     */
    private var availableYears = ArrayList<YearModel>()
    /**
     * Steps of the copy flow in the order they are shown; beginCopyFlow appends only the steps
     * whose data exists in the previous year.
     */
    private var steps: ArrayList<StepNames> = ArrayList<StepNames>()

    enum class StepNames {
        SUBFIELDS,
        AREAS,
        USAGES,
    }

    override fun start() {
        observeCloseClick()
        observeYearSelected()
        observeCopyUsages()
        observeCopySubfields()
        observeCopyWorkedAreas()
        observeBackPressed()
        observeDismissPressed()

        loadYears()
    }

    /**
     * Clicks on the root area or on the year button close the screen without returning a year.
     */
    private fun observeCloseClick() {
        subscriptions.add(
            Observable.merge(
                view.observeRootClicks(),
                view.observeYearButtonClicks()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { view?.finish() }
        )
    }

    private fun observeYearSelected() {
        subscriptions.add(
            view.observeYearClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onYearSelected, { handleError(it) })
        )
    }

    /**
     * Returns the year to the view and closes the screen; each path that ends without copying goes
     * through here.
     */
    private fun deliverYear(year: YearModel) {
        view?.returnSelectedYear(year)
        view?.finish()
    }

    fun observeCopySubfields() {
        subscriptions.add(
            view.observeCopySubfields()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The answer is recorded first, because advanceStep may start the copy at once
                    // when this was the last step.
                    setCopySubfields(it)
                    advanceStep()
                }, { handleError(it) })
        )
    }

    fun observeCopyUsages() {
        subscriptions.add(
            view.observeCopyUsages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setCopyUsages(it)
                    advanceStep()
                }, { handleError(it) })
        )
    }

    fun observeCopyWorkedAreas() {
        subscriptions.add(
            view.observeCopyWorkedAreas()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setCopyWorkedAreas(it)
                    advanceStep()
                }, { handleError(it) })
        )
    }

    fun observeDismissPressed() {
        subscriptions.add(
            view.observeDismiss()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Dismissing a dialog skips any remaining steps and the copy and returns the
                    // chosen year as it is; nothing happens when no year has been chosen yet.
                    val year = destinationYear
                    if (year != null) {
                        deliverYear(year)
                    }
                }, { handleError(it) })
        )
    }

    fun setCopySubfields(copy: Boolean) {
        this.copySubfields = copy
    }

    fun setCopyUsages(copy: Boolean) {
        this.copyUsages = copy
    }

    fun setCopyWorkedAreas(copy: Boolean) {
        this.copyWorkedAreas = copy
    }

    /**
     * Moves to the next step, or on the last step starts the copy instead of showing a dialog.
     * goingBack is false only for the first step. With steps [SUBFIELDS, AREAS, USAGES], the calls
     * show SUBFIELDS at index 0, AREAS at 1 and USAGES at 2, and the fourth call copies.
     */
    fun advanceStep() {
        val currentStep = currentStep
        var goingBack = true
        if (currentStep == null) {
            // first() throws on an empty list; onYearSelected reaches beginCopyFlow only when at
            // least one kind of data was found, so at least one step is added.
            this.currentStep = steps.first()
            goingBack = false
        } else if (steps.indexOf(currentStep) == steps.size - 1) {
            copyFromPreviousYear()
            return
        } else {
            this.currentStep = steps[steps.indexOf(currentStep) + 1]
        }

        val current = this.currentStep
        val source = sourceYear
        val destination = destinationYear

        // Without both years the step still changes but no dialog is shown.
        if (source != null && destination != null) {
            dispatchStep(
                current!!, source, destination, steps.size,
                steps.indexOf(current), goingBack
            )
        }
    }

    /**
     * Back presses do nothing before the flow starts or on the first step. Going from USAGES at
     * index 2 to AREAS at index 1 shows AREAS with shouldGoBack true; reaching index 0 passes
     * false.
     */
    fun goBackStep() {
        val currentStep = currentStep
        if (currentStep != null && steps.indexOf(currentStep) > 0) {
            val nextStep = steps.get(steps.indexOf(currentStep) - 1)
            this.currentStep = nextStep
            val shouldGoBack = steps.indexOf(nextStep) > 0
            // Both years are set once beginCopyFlow has run, since onYearSelected stores
            // destinationYear and found the previous year before starting the flow.
            val source = sourceYear!!
            val destination = destinationYear!!
            dispatchStep(
                nextStep,
                source,
                destination,
                steps.size,
                steps.indexOf(nextStep),
                shouldGoBack
            )
        }
    }

    fun dispatchStep(
        step: StepNames,
        sourceYear: YearModel,
        destinationYear: YearModel,
        stepCount: Int,
        stepIndex: Int,
        shouldGoBack: Boolean
    ) {
        // Only the usages and worked-area dialogs receive shouldGoBack; the subfields dialog gets
        // only the years, stepCount and stepIndex.
        when (step) {
            StepNames.SUBFIELDS -> {
                view.showSubfieldsDialog(sourceYear, destinationYear, stepCount, stepIndex)
            }
            StepNames.USAGES -> {
                view.showUsagesDialog(sourceYear, destinationYear, stepCount, stepIndex, shouldGoBack)
            }
            StepNames.AREAS -> {
                view.showWorkedAreasDialog(sourceYear, destinationYear, stepCount, stepIndex, shouldGoBack)
            }
        }
    }

    /**
     * Steps are added in the fixed order subfields, worked areas, usages, which sets the order of
     * the dialogs. Subfields are checked by the year number one less than the chosen year, and the
     * other two by the previous YearModel. sourceYear is set before advanceStep, which needs it to
     * show the first dialog.
     */
    fun beginCopyFlow(selectedYear: YearModel) {
        val lastYear = findPreviousYear(selectedYear)
        val hasSubfields = hasSubfields(selectedYear.year - 1)
        val hasUsages = hasFieldUsage(lastYear)
        val hasWorkedAreas = hasWorkedAreas(lastYear)
        if (hasSubfields) steps.add(StepNames.SUBFIELDS)
        if (hasWorkedAreas) steps.add(StepNames.AREAS)
        if (hasUsages) steps.add(StepNames.USAGES)
        sourceYear = lastYear
        advanceStep()
    }

    fun onYearSelected(year: YearModel) {
        destinationYear = year
        val lastYear = findPreviousYear(year)
        if (lastYear == null) { // No previous year to copy from
            deliverYear(year)
        } else {
            // The year counts as empty only when none of the sources reports data
            val yearIsEmptyObservable = Observable.merge(
                observeHasNotes(year.year),
                observeHasOperations(year.year),
                observeHasSubfields(year.year),
                observeHasFieldUsage(year),
            ).all { it == false }
            // all() emits a single true only if each of the four sources emitted false; any true
            // makes the year count as non-empty. Observable.just evaluates its argument when it is
            // built, so the operation, subfield and usage lists are read while this observable is
            // assembled.
            subscriptions.add(yearIsEmptyObservable
                .subscribe({ yearIsEmpty ->
                    val lastYear = findPreviousYear(year)
                    // The copy flow starts only when the chosen year is empty and the previous
                    // year holds at least one kind of data to copy.
                    if (yearIsEmpty && lastYear != null && (
                                hasSubfields(year.year - 1)
                                        || hasFieldUsage(lastYear)
                                        || hasWorkedAreas(lastYear)
                                )
                    ) {
                        // Any failure while building the flow is logged, and the year is returned
                        // without copying.
                        try {
                            beginCopyFlow(year)
                        } catch (e: Exception) {
                            Timber.tag(TAG).e(e)
                            deliverYear(year)
                        }
                    } else {
                        deliverYear(year)
                    }
                }, { handleError(it) }))
        }
    }

    override fun getFarm(): Farm {
        return farm
    }

    fun getDestinationYear(): YearModel? {
        return destinationYear
    }

    /**
     * Year number of the farm's defaulted year, not of destinationYear.
     */
    fun getCurrentYear(): Int {
        return getDefaultYear().year
    }

    fun getDefaultYear(): YearModel {
        return farm.getDefaultedFarmYear()
    }

    fun observeHasNotes(year: Int): Observable<Boolean> {
        // Takes only the first aggregate emission and reports whether any aggregate belongs to the
        // year, so this source completes and all() can finish.
        return dataManager.observeNoteAggregates(farm.uuid).first().map {
            it.any { it.year == year }
        }.distinctUntilChanged()
    }

    fun observeHasOperations(year: Int): Observable<Boolean> {
        return Observable.just(dataManager.listOperationsForFarm(farm.uuid).any { it.year == year })
    }

    fun observeHasSubfields(year: Int): Observable<Boolean> {
        return Observable.just(dataManager.listFieldsByFarm(farm.uuid).any {
            it.getYearFieldSubfields(year).isNotEmpty()
        })
    }

    fun observeHasFieldUsage(yearModel: YearModel): Observable<Boolean> {
        return Observable.just(dataManager.listFieldsByFarm(farm.uuid).any {
            it.getFieldUsage(yearModel) != null
        })
    }

    /**
     * Same test as observeHasSubfields but returns a plain Boolean, used after the emptiness check
     * to decide on the copy flow.
     */
    fun hasSubfields(year: Int): Boolean {
        return dataManager.listFieldsByFarm(farm.uuid).any { it.getYearFieldSubfields(year).isNotEmpty() }
    }

    fun hasFieldUsage(year: YearModel?): Boolean {
        // A null year means there is no previous year, which counts as no usage to copy.
        return if (year == null) {
            false
        } else {
            dataManager.listFieldsByFarm(farm.uuid).any {
                it.getFieldUsage(year) != null
            }
        }
    }

    fun hasWorkedAreas(year: YearModel?): Boolean {
        return if (year == null) {
            false
        } else {
            dataManager.listFieldsByFarm(farm.uuid).any {
                it.hasWorkedAreaForYear(year)
            }
        }
    }

    /**
     * SubfieldCopyModel takes the flags in the order usages, subfields, worked areas and then the
     * two years, unlike this method's parameters.
     */
    fun createCopyModel(
        sourceYear: Int, destinationYear: Int,
        copySubfields: Boolean, copyUsages: Boolean, copyWorkedAreas: Boolean
    ): SubfieldCopyModel {
        return SubfieldCopyModel(
            copyUsages, copySubfields, copyWorkedAreas,
            sourceYear, destinationYear
        )
    }


    /**
     * Shows the loading state and replaces any running load; when the view is detached, the
     * listener ignores the result and leaves the loading state as it was.
     */
    fun loadYears() {
        view?.setLoadingVisible(true)
        loadTask?.cancel()
        loadTask = LoadJalnoLorTask(
            view.getViewContext(),
            dataManager,
            session,
            LoadJalnoLorTask.LoadType.YEARS,
            object : LoadJalnoLorTask.NoOpLoadListener() {
                override fun onYearsLoaded(
                    result: LoadJalnoLorTask.LoadResultBuilder,
                    currentYear: YearModel
                ) {
                    if (isViewAttached()) {
                        availableYears = result.years as ArrayList<YearModel>
                        showYears(result.years)
                    }
                }
            })
        loadTask?.start()
    }

    fun showYears(years: List<YearModel>) {
        view?.setLoadingVisible(false)
        view?.showYears(years)
    }

    fun findPreviousYear(yearModel: YearModel): YearModel? {
        // Matches by year number only: a chosen year N finds the entry for N - 1, or null when the
        // loaded list lacks it.
        return availableYears.find { it.year == yearModel.year - 1 }
    }

    /**
     * The copy source is recomputed as destinationYear.year - 1, the same year number that
     * findPreviousYear matched for sourceYear.
     */
    fun copyFromPreviousYear() {
        val destinationYear = destinationYear
        if (destinationYear != null) {
            val copySubfieldsDisposable = dataManager.copySubfieldsAndUsages(
                farm.uuid,
                createCopyModel(
                    destinationYear.year - 1,
                    destinationYear.year,
                    copySubfields, copyUsages, copyWorkedAreas
                )
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success the screen is left through navigateBack, and the view is told
                    // which year was set up instead of getting it through deliverYear.
                    navigator.navigateBack()
                    view.confirmYearSetup(getDestinationYear()!!)
                }, { handleError(it) })
            subscriptions.add(copySubfieldsDisposable)
        } else {
            Timber.tag(TAG).w("performCopySubfieldsFromPreviousYear() called with null destinationYear")
        }
    }

    /**
     * Back clicks go to goBackStep, which only moves within a started copy flow.
     */
    fun observeBackPressed() {
        subscriptions.add(
            view.observeBackClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ goBackStep() }, { handleError(it) })
        )
    }
}
