/*
 * Fetches an invite link for a farm in the background and passes it to the share flow, with a
 * loading dialog shown meanwhile. fetchInviteLink blocks until the data manager's observable gives
 * its first value. On any exception it logs, dismisses the dialog, posts an error toast to the
 * main thread and returns null. onPostExecute dismisses the dialog and shares the link, or shows
 * the error toast when the result is null.
 */
package app.task

import android.content.Context
import android.widget.Toast
import app.dialogs.LoadingDialog
import timber.log.Timber
import app.navigation.AppNavigator
import app.util.AppUtils
import com.welrozo.common.kotlin.CoroutineTask
import com.welrozo.data.DataManager
import com.welrozo.data.model.farm.Farm
import com.welrozo.data.model.response.FarmInviteLinkResponse
import java.lang.ref.WeakReference

internal class GenerateFarmInviteLinkTask(context: Context, private val dataManager: DataManager,
                                          private val farm: Farm) : CoroutineTask<Void, String?>() {
    private val contextRef: WeakReference<Context> = WeakReference(context)
    override fun logTag(): String {
        return "GenerateFarmInviteLinkTask"
    }

    override fun onPreExecute() {
        super.onPreExecute()
        LoadingDialog.getInstance().showDefault(contextRef.get())
    }

    override fun doInBackground(): String? {
        return fetchInviteLink()
    }

    override fun onPostExecute(inviteLink: String?) {
        LoadingDialog.getInstance().dismiss()
        if (inviteLink != null) {
            Timber.tag(logTag()).d(String.format("Finished: %s (invite link)", inviteLink))
            AppNavigator(contextRef.get()).shareFarmInvite(inviteLink)
        } else {
            LoadingDialog.getInstance().dismiss()
            Toast.makeText(contextRef.get(), "Could not generate invite link. Please try again", Toast.LENGTH_SHORT).show()
        }
    }

    private fun fetchInviteLink(): String? {
        return try {
            // toBlocking().first() blocks this thread until the first item arrives, and it throws
            // if the observable errors or completes empty, which the catch handles.
            val inviteLinkResponse: FarmInviteLinkResponse = dataManager.getFarmInviteLink(farm.uuid).toBlocking().first()
            inviteLinkResponse.inviteUrl
        } catch (e: Exception) {
            Timber.e(e)
            LoadingDialog.getInstance().dismiss()
            // The toast is posted to the main thread because this runs from doInBackground.
            AppUtils.runOnMainThread { showInviteLinkError(this@GenerateFarmInviteLinkTask) }
            null
        }
    }

    companion object {
        /**
         * Takes the task as an argument so that the companion function can reach its weak context
         * reference.
         */
        private fun showInviteLinkError(generateFarmInviteLinkTask: GenerateFarmInviteLinkTask) {
            Toast.makeText(generateFarmInviteLinkTask.contextRef.get(), "Could not generate invite link. Please try again", Toast.LENGTH_SHORT).show()
        }
    }

}
