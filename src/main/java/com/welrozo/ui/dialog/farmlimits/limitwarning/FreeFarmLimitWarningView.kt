package com.welrozo.ui.dialog.farmlimits.limitwarning

import ui.base2.BaseView
import rx.Observable

interface FreeFarmLimitWarningView : BaseView {
    fun upgradeClicks(): Observable<Void>
}
