/*
 * Gates work specs that need an unmetered network, and treats the constraint as met only when the
 * NetworkState is both connected and not metered.
 */
package constraints

import android.os.Build
import androidx.work.NetworkType
import app.work.NetworkState
import trackers.ConstraintTracker
import model.WorkSpec

internal class NetworkUnmeteredConstraint constructor(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    public override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        val type: NetworkType = workSpec.constraints.requiredNetworkType
        // TEMPORARILY_UNMETERED specs match only on API 30 and above. Below that, this controller
        // does not pick them up.
        return type == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30) && (type == NetworkType.TEMPORARILY_UNMETERED)
    }

    public override fun isConstrained(value: NetworkState): Boolean {
        return !value.isConnected() || !value.isNotMetered()
    }
}
