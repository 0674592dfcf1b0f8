/*
 * Defines what the onboarding presenter may do with its screen: read tap streams, set the visible
 * step, show or hide loading, launch authorization, build the authorization service and close
 * onboarding.
 */
package com.welrozo.ui.newonboard

import android.content.Intent
import app.mvp.MvpView
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import rx.Observable

interface PreOnboardView : MvpView {
    fun backClicks(): Observable<Void>
    fun signInClicks(): Observable<Void>
    fun registerClicks(): Observable<Void>
    fun setStage(stage: Int)
    fun startAuthIntent(intent: Intent?)
    fun clickNext(): Observable<Void>
    fun showLoading()
    fun hideLoading()
    fun createAuthService(authConfiguration: AppAuthConfiguration): AuthorizationService
    fun closeOnboarding()
}
