/*
 * Refreshes the access token in the background and opens an account-deletion URL carrying that
 * token, with a loading dialog shown meanwhile. onPreExecute shows the dialog and doInBackground
 * refreshes the token and builds the URL. onPostExecute dismisses the dialog and opens the URL, or
 * shows a toast if the refresh failed.
 */
package app.task

import android.content.Context
import android.widget.Toast
import app.auth.TokenRefreshInterceptor
import app.dialogs.LoadingDialog
import timber.log.Timber
import app.navigation.AppNavigator
import com.welrozo.R
import com.welrozo.auth.AuthStateManager
import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import net.openid.appauth.AuthorizationService
import java.lang.ref.WeakReference

class DeleteAccountTask(
    context: Context,
    private val dataManager: DataManager,
    private val authStateManager: AuthStateManager,
    private val authorizationService: AuthorizationService
) : CoroutineTask<Void, DeleteAccountTask.Result?>() {

    /**
     * The context is held weakly so that the task does not keep it alive.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    override fun logTag(): String {
        return "DeleteAccountTask"
    }

    override fun onPreExecute() {
        super.onPreExecute()
        LoadingDialog.getInstance().showDefault(contextRef.get())
    }

    override fun doInBackground(): Result? {
        return deleteAccount()
    }

    override fun onPostExecute(result: Result?) {
        LoadingDialog.getInstance().dismiss()
        // The dialog is dismissed before this check, so it closes even when the context is gone,
        // and nothing else is shown then.
        val context = contextRef.get() ?: return
        if (result != null) {
            Timber.tag(logTag()).d("Finished")
            AppNavigator(context).openUrl(result.url)
        } else {
            Toast.makeText(context, R.string.pro_upgrade_token_refresh_failed, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns the part after the first space, so "X Y" gives "Y". A one-word value is returned as
     * it is, and null stays null.
     */
    private val token: String?
        get() {
            val s = authStateManager.authState.accessToken
            return if (s != null && s.split(" ").size > 1) {
                s.split(" ")[1]
            } else s
        }

    /**
     * Refresh the access token and build the account deletion URL
     *
     * @return Result object to load in the browser, or null if the token refresh failed
     */
    private fun deleteAccount(): Result? {
        val tokenInterceptor = TokenRefreshInterceptor(
            dataManager.cache,
            authStateManager,
            authorizationService
        )
        // Any refresh failure yields null, which onPostExecute turns into the failure toast.
        try {
            tokenInterceptor.refreshAccessToken()
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
            return null
        }
        // The token is read after the refresh so that the URL carries the refreshed value.
        val res = Result()
        res.url = String.format("https://notes.app.example/account/delete?token=%s", token)
        return res
    }

    data class Result(var url: String? = null)
}
