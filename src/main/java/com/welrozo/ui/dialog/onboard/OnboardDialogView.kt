/*
 * Contract the onboarding dialog offers its presenter: two click streams, loading state and
 * closing.
 */
package com.welrozo.ui.dialog.onboard

import rx.Observable
import ui.base2.BaseView

interface OnboardDialogView : BaseView {
  fun setLoading(loading: Boolean)
  fun observeRpaInstructionsClick(): Observable<Void>
  fun close()
  fun observeSubfieldsLearnMoreClick(): Observable<Void>
}
