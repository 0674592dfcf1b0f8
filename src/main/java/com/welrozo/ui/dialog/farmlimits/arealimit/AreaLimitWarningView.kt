/*
 * Screen contract for the area limit warning: one stream of upgrade clicks.
 */
package com.welrozo.ui.dialog.farmlimits.arealimit

import ui.base2.BaseView
import rx.Observable

interface AreaLimitWarningView : BaseView {
  fun upgradeClicks(): Observable<Void>
}
