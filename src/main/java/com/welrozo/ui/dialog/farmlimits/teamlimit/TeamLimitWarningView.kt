/*
 * Exposes the upgrade click stream that PresenterTeamLimitWarning subscribes to.
 */
package com.welrozo.ui.dialog.farmlimits.teamlimit

import ui.base2.BaseView
import rx.Observable

interface TeamLimitWarningView : BaseView {
    fun getUpgradeClicks(): Observable<Void>
}
