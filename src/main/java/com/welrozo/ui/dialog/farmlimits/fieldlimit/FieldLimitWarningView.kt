package com.welrozo.ui.dialog.farmlimits.fieldlimit

import ui.base2.BaseView
import rx.Observable

/**
 * Each click stream emits once per tap. publishResult receives the presenter's result string.
 */
interface FieldLimitWarningView : BaseView {
    fun upgradeClicks(): Observable<Void>
    fun switchFarmClicks(): Observable<Void>
    fun contactSupportClicks(): Observable<Void>
    fun dismissDialog()
    fun publishResult(result: String)
}
