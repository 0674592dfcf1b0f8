/*
 * Runs a pre-onboarding screen: a step pager moved by next and back clicks, plus sign-in and
 * sign-up through AppAuth requests opened in a browser custom tab. startAuth checks the
 * configuration and queues initAppAuth on a single-thread executor. initAppAuth rebuilds the
 * service, settles the service configuration and client ID, then builds login and register
 * requests whose tab intents are prepared on that executor and released through latches. The
 * redirect enters handleAuthResponse, which exchanges the code for tokens, loads and saves the
 * remote account, syncs farms and picks the next screen from invitations and farms.
 */
package com.welrozo.ui.newonboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.auth.Configuration
import com.welrozo.common.NoAccountException
import com.welrozo.common.firebase.AnalyticsTracker
import com.welrozo.data.DataManager
import com.welrozo.data.api.UnauthorisedException
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.farm.FarmInviteModel
import com.welrozo.data.model.touples.Touple
import com.welrozo.data.model.user.Account
import com.welrozo.services.sync.FarmSync
import app.analytics2.ErrorHandler
import app.prefs.FarmPreferences
import app.navigation.Navigator
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.AnyBrowserMatcher
import app.mvp.BasePresenter
import timber.log.Timber
import app.analytics3.Analytics2
import app.util.AppUtils
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/**
 * Parameters without val go only to BasePresenter; authStateManager is passed on and also kept,
 * together with configuration, for the auth steps.
 */
class PreOnboardPresenter(
        farmPreferences: FarmPreferences,
        dataManager: DataManager,
        navigator: Navigator,
        errorHandler: ErrorHandler,
        analytics: Analytics2,
        private val authStateManager: AuthStateManager,
        private val configuration: Configuration) :
    BasePresenter<PreOnboardView>(
            farmPreferences,
            dataManager,
            navigator,
            errorHandler,
            analytics,
            authStateManager
    ) {
    /**
     * The page shown through view.setStage. The click handlers move it only within 0 to 3, but
     * goNextStep and goBackStep do not bound it themselves.
     */
    private var stepIndex = 0
    // Additional state
    @JvmField
    var authService: AuthorizationService? = null

    /**
     * setupAuthRequests replaces these whole, with new AtomicReference objects, and
     * recreateAuthService clears their contents. The launch methods read them with !!, and an
     * exception there ends in the click handler's error badge.
     */
    private var loginAuthRequest: AtomicReference<AuthorizationRequest?> = AtomicReference(null)
    private var registerAuthRequest: AtomicReference<AuthorizationRequest?> = AtomicReference(null)

    /**
     * Built off the main thread by prepareAuthIntent; may hold null when no auth service could be
     * created.
     */
    private val loginAuthIntent: AtomicReference<CustomTabsIntent> = AtomicReference(null)
    private val registerAuthIntent: AtomicReference<CustomTabsIntent> = AtomicReference(null)
    /**
     * Set by setupClientId from the static configuration; createAuthRequest needs it non-null.
     */
    private val clientId: AtomicReference<String?> = AtomicReference(null)

    private val logTag = "PresenterLogin"
    /**
     * One worker thread runs the initAppAuth and prepareAuthIntent jobs in submission order, so
     * auth setup stays off the main thread and these jobs never overlap.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Key read from the authorization response's extra parameters. When absent, the flow defaults
     * to signInFlow, and only signUpFlow triggers the registration analytics in trackSignIn.
     */
    private val loginFlow = "login_flow"
    private val signUpFlow = "sign_up"
    private val signInFlow = "sign_in"

    /**
     * Each latch starts at one and is counted down once by prepareAuthIntent. setupAuthRequests
     * swaps in new ones before each rebuild, and the launch methods do nothing while the current
     * count is above zero.
     */
    var loginLatch = CountDownLatch(1)
    var registerLatch = CountDownLatch(1)



    enum class AuthDestination {
        LOGIN, REGISTER
    }

    /**
     * Takes the client authentication from the current auth state and asks AppAuth to send the
     * token request. If no authentication can be built for the token endpoint, the error is shown
     * and the callback is never called; showError also hides the loading indicator.
     */
    private fun exchangeCodeForTokens(request: TokenRequest, callback: AuthorizationService.TokenResponseCallback) {
        val clientAuth: ClientAuthentication
        try {
            clientAuth = authStore.current().clientAuthentication
        } catch (ex: ClientAuthentication.UnsupportedAuthenticationMethod) {
            Log.d(logTag,
                    "Token request cannot be made, client authentication for the token endpoint "
                            + "could not be constructed (%s)",
                    ex)
            showError("Client authentication method is unsupported")
            return
        }

        val service = getAuthService()
        service?.performTokenRequest(request, clientAuth, callback)
    }

    private fun showLoading() {
        if (getView() == null) return

        getView()!!.showLoading()
    }

    private fun hideLoading() {
        getView()?.hideLoading()
    }

    /**
     * Records the time only when the session reports 0 for this email. A null result or any
     * non-zero time leaves it alone, so repeat sign-ins keep the first recorded time.
     */
    private fun persistEmailIfNew(email: String) {
        val firstLoginTime = session.getLoginRegisterTime(email)

        if (firstLoginTime != null && firstLoginTime == 0L) {
            session.recordLoginRegister(email)
        }
    }

    fun logDebug(message: String) {
        Log.d(logTag, message)
    }

    /**
     * Steps back only from step 1 or later, so this path never takes stepIndex below 0.
     */
    fun observeBackClicks() {
        subscriptions.add(
                getView()
                        ?.backClicks()
                        ?.subscribe { _ ->
                            if (isViewAttached && stepIndex > 0) {
                                goBackStep()
                            }
                        })
    }

    /**
     * Runs on the executor: builds a tab intent for the request's URI, tints the toolbar when a
     * view is attached, stores the intent and releases the latch. With no service the latch is
     * still counted down and the stored intent is null. The request reference must already hold a
     * request; otherwise the !! throws on the worker thread before countDown.
     */
    private fun prepareAuthIntent(authRequestRef: AtomicReference<AuthorizationRequest?>,
                                  authIntentRef: AtomicReference<CustomTabsIntent>,
                                  latch: CountDownLatch) {
        executor.execute {
            Log.i(logTag, "Warming up browser instance for auth login request")

            val intentBuilder = getAuthService()?.createCustomTabsIntentBuilder(
                    authRequestRef.get()!!.toUri()
            )

            val view = if (isViewAttached) getView() else null

            if (view != null && intentBuilder != null) {
                intentBuilder.setToolbarColor(
                        ContextCompat.getColor(
                                view.getViewContext(),
                                R.color.accent_dark
                        )
                )
            }
            authIntentRef.set(intentBuilder?.build())
            latch.countDown()
        }
    }


    /**
     * Advances only up to step 3; a click on the last step is ignored.
     */
    fun observeNextClicks() {
        subscriptions.add(
                getView()
                        ?.clickNext()
                        ?.subscribe {
                            if (isViewAttached && stepIndex < 3) {
                                goNextStep()
                            }
                        })
    }

    /**
     * Any exception from launching, including a missing request, ends in the default error badge
     * and the subscription keeps running.
     */
    fun observeLoginClicks() {
        subscriptions.add(
                getView()
                        ?.signInClicks()
                        ?.subscribe {
                            try {
                                launchLogin()
                            } catch (e: Exception) {
                                showErrorFor(e)
                            }
                        })
    }

    fun observeRegisterClicks() {
        subscriptions.add(
                getView()
                        ?.registerClicks()
                        ?.subscribe {
                            try {
                                launchRegister()
                            } catch (e: Exception) {
                                showErrorFor(e)
                            }
                        })
    }

    /**
     * Builds an authorization-code request from the stored service configuration and client ID,
     * both required non-null. LOGIN sends prompt consent and REGISTER sends prompt create, and
     * access_type=offline goes as an extra parameter. A login hint is added only when non-empty,
     * so the empty hint from setupAuthRequests adds none.
     */
    private fun createAuthRequest(
            loginHint: String?,
            destination: AuthDestination): AtomicReference<AuthorizationRequest?> {
        Log.i(logTag, "Creating auth request for login hint: $loginHint")
        val authRequestBuilder = AuthorizationRequest.Builder(
                authStore.current().authorizationServiceConfiguration!!,
                clientId.get()!!,
                "code",
                configuration.redirectUri()
        )
                .setPrompt(if (destination == AuthDestination.LOGIN) "consent" else "create")
                .setAdditionalParameters(object : HashMap<String, String>() {
                    init {
                        put("access_type", "offline")
                    }
                })
                .setScope(configuration.scope())

        if (!TextUtils.isEmpty(loginHint)) {
            authRequestBuilder.setLoginHint(loginHint)
        }

        return AtomicReference(authRequestBuilder.build())
    }

    /**
     * Disposes any previous service before creating a new one, and clears both requests and
     * intents so nothing built for the old service is reused. A creation failure is only logged.
     */
    fun recreateAuthService() {
        if (authService != null) {
            Log.i(logTag, "Discarding existing AuthService instance")
            authService!!.dispose()
        }
        try {
            authService = createAuthService()
        } catch (ex: Exception) {
            Timber.tag(componentName).w("Unable to create auth service: ${ex.message}")
        }

        loginAuthRequest.set(null)
        registerAuthRequest.set(null)
        registerAuthIntent.set(null)
        loginAuthIntent.set(null)
    }

    /**
     * Any browser may serve the flow, and connections go through the configured connection
     * builder. The view builds the service, so this returns null while no view is attached.
     */
    private fun createAuthService(): AuthorizationService? {
        Log.i(logTag, "Creating authorization service")
        val builder = AppAuthConfiguration.Builder()
        builder.setBrowserMatcher(AnyBrowserMatcher.INSTANCE)
        builder.setConnectionBuilder(configuration.connectionBuilder())
        val view = if (isViewAttached) getView() else null
        return view?.createAuthService(builder.build())
    }

    /**
     * The view must be attached, because the first call uses !!.
     */
    private fun showError(msg: String) {
        getView()!!.showErrorMessage(msg)
        getView()?.hideLoading()
    }

    /**
     * When the count is above zero, a click before the intent is ready is dropped, not queued, and
     * the user has to click again.
     */
    private fun launchLogin() {
        if (loginLatch.count > 0L) {
            Log.w(logTag, "Auth intent not ready yet")
            return
        }
        try {
            // Goes ahead only once prepareAuthIntent has counted down the latch that was current
            // when this call read the field. setupAuthRequests swaps in fresh latches, so each
            // rebuild holds launches back until the new intent is ready.
            loginLatch.await()
        } catch (e: InterruptedException) {
            Log.w(logTag, "Interrupted while waiting for auth intent")
        }

        // The request must be present; the tab intent may be null if prepareAuthIntent could not
        // build one.
        val testable = getAuthService()
        val intent = testable?.getAuthorizationRequestIntent(
                loginAuthRequest.get()!!,
                loginAuthIntent.get()
        )

        getView()?.startAuthIntent(intent)
    }

    /**
     * Same gating as launchLogin. A missing browser activity is caught here and shown as the
     * activity-not-found badge; other failures reach the click handler.
     */
    private fun launchRegister() {
        if (registerLatch.count > 0L) {
            Log.w(logTag, "Auth intent not ready yet")
            return
        }
        try {
            registerLatch.await()
        } catch (e: InterruptedException) {
            Log.w(logTag, "Interrupted while waiting for auth intent")
        }

        try {
            val testable = getAuthService()
            val intent = testable?.getAuthorizationRequestIntent(
                    registerAuthRequest.get()!!,
                    registerAuthIntent.get()
            )

            getView()?.startAuthIntent(intent)
        } catch (exception: ActivityNotFoundException) {
            Timber.tag(componentName).e(exception)
            getView()?.setBadgeCount(R.string.login_activity_not_found)
        }
    }

    /**
     * Shows loading, then turns the authorization code into a token request. The result comes back
     * through handleTokenResponse, with the flow carried along.
     */
    private fun exchangeAuthorizationCode(response: AuthorizationResponse, flow: String) {
        showLoading()
        val request = response.createTokenExchangeRequest()
        exchangeCodeForTokens(request) { tokenResponse, e ->
            handleTokenResponse(tokenResponse, e, flow)
        }
    }

    /**
     * The token outcome is stored in the auth state first, so isAuthorized reflects this exchange.
     * On failure the error is posted to the main thread; on success the account is loaded for the
     * same flow.
     */
    private fun handleTokenResponse(tokenResponse: TokenResponse?, e: AuthorizationException?,
                                    flow: String) {
        authStore.updateAfterTokenResponse(tokenResponse, e)
        if (!authStore.current().isAuthorized) {
            val message = "Authorization Code exchange failed" + (e?.error ?: "")
            AppUtils.runOnMainThread {
                showError(message)
                hideLoading()
            }
        } else {
            loadAccountInfo(flow)
        }
    }

    /**
     * Only a statically set client ID is handled. Without one no requests are built and the
     * latches stay at one, so login and register clicks keep being ignored.
     */
    fun setupClientId() {
        if (configuration.clientId() != null) {
            Log.i(logTag, "Using static client ID: " + configuration.clientId())
            // use a statically configured client ID
            clientId.set(configuration.clientId())
            AppUtils.runOnMainThread {
                setupAuthRequests()
            }
        } else {
            Log.i(logTag, "Client ID is null")
        }
    }

    // Start destination codes: 1 = invite screen, 3 = main farm screen, 0 = create farm screen
    private fun resolveStartDestination(farms: List<Farm>,
                                        invitations: List<FarmInviteModel?>):
            Touple<Int, List<Farm>> {
        // Invitations win over existing farms: with any invitation, the result holds only the farm
        // chosen by pickInvitedFarm. Example: one invite and two farms gives (1, [that farm]); no
        // invites and two farms gives (3, both farms); neither gives (0, empty list).
        val result: Touple<Int, List<Farm>>

        if (invitations.isNotEmpty())  {
            val invitedFarms: MutableList<Farm> = ArrayList()
            val invitedFarm = pickInvitedFarm(invitations)
            invitedFarms.add(invitedFarm)
            result = Touple(1, invitedFarms)
        } else if (farms.isNotEmpty()) {
            result = Touple(3, farms)
        } else {
            result = Touple(0, farms)
        }
        return result
    }

    /**
     * Identifies the current account to analytics on each successful sign-in. Only the sign-up
     * flow also records a registration and marks it in the session. Nothing is sent when no
     * account can be read.
     */
    protected fun trackSignIn(flow: String) {
        val account = currentAccount
        if (account != null) {
            analytics.userIdentified(
                    account.id.toInt(), account.email,
                    account.firstName, account.lastName,
                    ""
            )

            if (flow == signUpFlow) {
                analytics.userRegistered(
                        account.id.toInt(), account.email,
                        account.firstName, account.lastName
                )
                session.markRegistered(account.id.toString())
            }
        }
    }

    /**
     * Both step methods change stepIndex only while a view is attached, so the index and the stage
     * shown move together.
     */
    fun goNextStep() {
        val view = getView()
        if (view != null) {
            stepIndex += 1
            view.setStage(stepIndex)
        }
    }

    fun goBackStep() {
        val view = getView()
        if (view != null) {
            stepIndex -= 1
            view.setStage(stepIndex)
        }
    }

    /**
     * Destination 1 opens the invite for the first farm, which resolveStartDestination always
     * supplies. 0 opens farm creation, and any other value, including 3 or null, opens the main
     * map. The onboarding screen closes afterwards in every case, and the view must be attached.
     */
    protected fun onSignInSuccess(appFlow: Touple<Int, List<Farm>>) {
        logDebug("Sign in process is successful")
        getView()!!.setBusy(false, null)
        val destination = appFlow.first
        val farms = appFlow.second
        if (destination != null && destination == 1) {
            logDebug("Opening invite screen")
            val farm = farms[0]
            navigator.openPendingInvite(farm.uuid, true)
        } else if (destination != null && destination == 0) {
            logDebug("Opening create farm screen")
            navigator.createFarm()
        } else {
            logDebug("Opening main farm screen")
            navigator.openOneMapMain()
        }

        getView()!!.closeOnboarding()
    }

    /**
     * Any failure reading the stored account gives null rather than an exception.
     */
    protected val currentAccount: Account?
        get() {
            var account: Account? = null
            try {
                account = dataManager.account
            } catch (exception: Exception) {

            }
            return account
        }

    fun getStepIndex(): Int {
        return stepIndex
    }

    /**
     * Logs the exception but shows only the generic error badge, not the exception's message.
     */
    fun showErrorFor(e: Exception) {
        Timber.tag(componentName).e(e)
        getView()?.setBadgeCount(R.string.error_message_default)
    }


    /**
     * Called on the main thread after a farm sync. A logout is reported as an unauthorised error
     * ahead of any error message; otherwise a non-empty message is reported. On success it blocks
     * for the first emission of invite drafts, then navigates and records analytics, in that
     * order.
     */
    fun onFarmSyncFinished(
            errorMessage: String?, loggedOut: Boolean, flow: String) {
        logDebug("Farm sync has finished")

        if (loggedOut) {
            handleError(UnauthorisedException())
            hideLoading()
        } else if (!TextUtils.isEmpty(errorMessage)) {
            handleError(Exception(errorMessage))
            hideLoading()
        } else {
            val farms: List<Farm> = dataManager.listFarms()
            val invitations = dataManager
                    .observeFarmInvitesDraft()
                    .toBlocking()
                    .first() as List<FarmInviteModel?>

            hideLoading()

            onSignInSuccess(resolveStartDestination(farms, invitations))
            trackSignIn(flow)
        }
    }

    /**
     * True when the stored account's email differs from the new one, or when no account is stored
     * (NoAccountException). A null stored account counts as unchanged.
     */
    private fun isAccountChanged(model: Account): Boolean {
        try {
            val accountData = dataManager.account
            return accountData != null && accountData.email != model.email
        } catch (ex: NoAccountException) {
            return true
        }
    }

    /**
     * Wires all four click streams from the view, so the view should be attached before this runs.
     */
    override fun start() {
        observeNextClicks()
        observeBackClicks()
        observeLoginClicks()
        observeRegisterClicks()
    }

    /**
     * Fetches the account remotely, delivering results through ioToMainTransformer. Analytics
     * events are flushed before the account is handled, and any failure is reported and hides the
     * loading indicator.
     */
    fun loadAccountInfo(flow: String) {
        logDebug("loading account info")

        subscriptions.add(
                dataManager.accountRemote
                        .compose(ioToMainTransformer())
                        .subscribe(
                                { account ->
                                    run {
                                        AnalyticsTracker.instance().flushEvents()
                                        handleAccountInfo(account, flow)
                                    }
                                },
                                { e ->
                                    run {
                                        handleError(e)
                                        hideLoading()
                                    }
                                }))
    }

    /**
     * A changed or missing stored account wipes the local Realm store before the new account is
     * saved, so one user's data is not mixed with another's. The cache then forgets its device
     * UUID and is marked logged in before the farm sync starts. The email record and user ID are
     * written only after the sync has been started.
     */
    private fun handleAccountInfo(model: Account?, flow: String) {
        logDebug("handling account info: $flow")
        if (model == null) {
            throw NullPointerException("There was a problem loading your accound")
        }

        if (isAccountChanged(model)) {
            dataManager.clearRealmStore()
        }
        dataManager.saveAccount(model)
        val cache = dataManager.cache
        cache.clearDeviceUuid()
        cache.isUserLogin = true

        loadUserFarms(flow)
        persistEmailIfNew(model.email)
        cache.userId = model.id.toInt()
    }

    /**
     * Starts the farm sync with the view's context, so the view must be attached. The callback
     * moves to the main thread and is dropped if the view has detached by then, so no navigation
     * happens without a view.
     */
    private fun loadUserFarms(flow: String) {
        logDebug("loading user farms")
        FarmSync.start(
                getView()!!.isActive, true,
                getView()!!.getViewContext(), session, dataManager) { s, loggedOut, _ ->
            AppUtils.runOnMainThread {
                if (isViewAttached) {
                    onFarmSyncFinished(s, loggedOut, flow)
                }
            }
        }
    }

    /**
     * An authorised state with an unchanged configuration is discarded, so each start begins a
     * fresh sign-in. An invalid configuration stops here with an error, and a changed one also
     * resets the auth state. The rest runs on the executor.
     */
    fun startAuth() {
        if (authStore.current().isAuthorized) {
            if (!configuration.isChanged()) {
                Timber.tag(logTag).i("Already authorised")
                authStore.replace(AuthState())
                configuration.reset()
            }
        }

        if (!configuration.isValid()) {
            Timber.tag(logTag).w("Invalid auth config")
            getView()!!.showErrorMessage("Invalid config")
            return
        }

        if (configuration.isChanged()) {
            Timber.tag(logTag).i("Configuration change detected, discarding old state")
            authStore.replace(AuthState())
            configuration.reset()
        }

        executor.submit { initAppAuth() }
    }

    /**
     * A service configuration must exist before the client ID is set. A stored one is reused;
     * otherwise one is built from the configured endpoints, but only when no discovery config is
     * set. With a discovery config and nothing stored, neither branch runs and no requests are
     * built.
     */
    private fun initAppAuth() {
        Log.i(logTag, "Initializing AppAuth")

        recreateAuthService()

        if (authStore.current().authorizationServiceConfiguration != null) {
            Log.i(logTag, "auth config already established")
            setupClientId()
        } else if (configuration.discoveryConfig() == null) {
            Log.i(logTag, "Creating auth config from res/raw/auth_config.json")
            val config = AuthorizationServiceConfiguration(
                    configuration.authorizationEndpoint(),
                    configuration.tokenEndpoint(),
                    configuration.registrationEndpoint(),
                    configuration.endSessionEndpoint()
            )

            authStore.replace(AuthState(config))
            setupClientId()
        }
    }

    /**
     * The fresh latches come first, so a click during the rebuild sees a count of one and is
     * ignored. Each request is then built and its intent preparation queued on the executor, login
     * before register.
     */
    private fun setupAuthRequests() {
        loginLatch = CountDownLatch(1)
        registerLatch = CountDownLatch(1)

        loginAuthRequest = createAuthRequest("", AuthDestination.LOGIN)
        registerAuthRequest = createAuthRequest("", AuthDestination.REGISTER)
        prepareAuthIntent(loginAuthRequest, loginAuthIntent, loginLatch)
        prepareAuthIntent(registerAuthRequest, registerAuthIntent, registerLatch)
    }

    /**
     * Creates the service lazily. While no view is attached it returns null and tries again on the
     * next call.
     */
    fun getAuthService(): AuthorizationService? {
        if (authService == null) {
            authService = createAuthService()
        }
        return authService
    }

    /**
     * Handles the redirect intent, which must be non-null. The flow comes from the response's
     * login_flow parameter and defaults to sign_in when there is no response or no such parameter.
     * A response with a code goes to token exchange; otherwise an authorization exception is
     * shown, and with neither the user is told to sign in again.
     */
    fun handleAuthResponse(intent: Intent?) {
        val response = AuthorizationResponse.fromIntent(intent!!)
        val ex = AuthorizationException.fromIntent(intent)

        val additionalParameters = response?.additionalParameters
        val flow = additionalParameters?.get(loginFlow) ?: signInFlow

        if (response != null || ex != null) {
            authStore.updateAfterAuthorization(response, ex)
        }
        if (response != null && response.authorizationCode != null) {
            // authorization code exchange is required
            authStore.updateAfterAuthorization(response, ex)
            exchangeAuthorizationCode(response, flow)
        } else if (ex != null) {
            showError("Authorization flow failed: " + ex.message)
        } else {
            showError("No authorization state retained - reauthorization required")
        }

    }
}
