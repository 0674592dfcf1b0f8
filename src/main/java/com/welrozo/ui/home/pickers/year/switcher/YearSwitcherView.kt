package com.welrozo.ui.home.pickers.year.switcher

import com.welrozo.data.model.YearModel
import app.mvp.MvpView
import rx.Observable

/**
 * Contract between the year switcher screen and its presenter. Show methods drive the list,
 * progress and the three copy dialogs, and observe methods hand user actions back as streams. In
 * the activity, each copy dialog emits true when dismissed and false when the user chooses to set
 * up fields. Its confirm and close actions arrive through observeBackClicks and observeDismiss.
 * returnSelectedYear only sets the result, while confirmYearSetup finishes once confirmed.
 */
interface YearSwitcherView : MvpView {

    /**
     * Show stored years in a list.
     *
     * @param years to be shown
     */
    fun showYears(years: List<YearModel>)

    /**
     * Show dialog where the user can set if worked areas should be copied from last year.
     *
     * @param currentIndex index of currentYear
     * @param selectedIndex index of [selectedYear]
     */
    fun showWorkedAreasDialog(currentYear: YearModel, selectedYear: YearModel, currentIndex: Int, selectedIndex: Int, mainYearAdded: Boolean)

    /**
     * Observe the back action of the copy dialogs.
     *
     * @return observable on back action
     */
    fun observeBackClicks(): Observable<Void>

    /**
     * Show confirm message for added year.
     *
     * @param year new year
     */
    fun confirmYearSetup(year: YearModel)

    /**
     * Show dialog about using usages from last year set up.
     *
     * @param currentIndex index of [currentYear]
     * @param selectedIndex index of [selectedYear]
     */
    fun showUsagesDialog(currentYear: YearModel, selectedYear: YearModel, currentIndex: Int, selectedIndex: Int, mainYearAdded: Boolean)

    /**
     * Return selected year as a result of this activity.
     *
     * @param year set up
     */
    fun returnSelectedYear(year: YearModel)

    /**
     * @return observable on click of any of the list items
     */
    fun observeYearClicks(): Observable<YearModel>

    /**
     * Observe closing of the copy dialogs.
     *
     * @return observable when dismissed
     */
    fun observeDismiss(): Observable<Void>

    /**
     * Observe choices in the usages dialog.
     *
     * @return observable emitting true or false depending on the chosen option
     */
    fun observeCopyUsages(): Observable<Boolean>

    /**
     * Observe choices in the subfields dialog.
     *
     * @return observable emitting true or false depending on the chosen option
     */
    fun observeCopySubfields(): Observable<Boolean>

    /**
     * Show dialog with fields from last year.
     *
     * @param currentIndex index of currentYear
     * @param selectedIndex index of selectedYear
     */
    fun showSubfieldsDialog(currentYear: YearModel, selectedYear: YearModel, currentIndex: Int, selectedIndex: Int)

    /**
     * Observe click on the year button in the toolbar.
     *
     * @return observable on click
     */
    fun observeYearButtonClicks(): Observable<Void>

    /**
     * Observe click on whole activity.
     *
     * @return observable on click
     */
    fun observeRootClicks(): Observable<Void>

    /**
     * Observe choices in the worked areas dialog.
     *
     * @return observable emitting true or false depending on the chosen option
     */
    fun observeCopyWorkedAreas(): Observable<Boolean>

    /**
     * Close the screen.
     */
    fun finish()
}
