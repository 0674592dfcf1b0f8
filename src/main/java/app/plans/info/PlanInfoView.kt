/*
 * View contract that supplies the plan name and opens info URLs.
 */
package app.plans.info

import app.mvp.MvpView

interface PlanInfoView : MvpView {

    val planName: String

    fun openUrl(url: String)

    fun showMessage(message: String)

}
