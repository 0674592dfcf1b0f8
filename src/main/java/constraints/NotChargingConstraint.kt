/*
 * Gates work specs that require charging on a Boolean tracker. A false reading counts as
 * constrained, and true counts as met.
 */
package constraints

import trackers.ConstraintTracker
import model.WorkSpec

internal class NotChargingConstraint(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    public override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresCharging()
    }

    public override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
