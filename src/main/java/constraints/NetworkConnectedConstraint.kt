/*
 * Gates work specs whose required network type is CONNECTED. The constraint is met only when the
 * NetworkState reports both connected and validated, so a connected but unvalidated network still
 * holds them back.
 */
package constraints

import androidx.work.NetworkType
import app.work.NetworkState
import trackers.ConstraintTracker
import model.WorkSpec

internal class NetworkConnectedConstraint(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    public override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED
    }

    public override fun isConstrained(value: NetworkState): Boolean {
        return !value.isConnected() || !value.isValidated()
    }
}
