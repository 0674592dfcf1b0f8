/*
 * Gates work specs that require battery-not-low on a BatteryTracker: a false reading counts as
 * constrained, and true counts as met.
 */
package constraints

import trackers.BatteryTracker
import model.WorkSpec

internal class BatteryNotLowConstraint(tracker: BatteryTracker) :
    ConstraintController<Boolean>(tracker) {
    public override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresBatteryNotLow()
    }

    public override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
