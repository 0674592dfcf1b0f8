/*
 * Gates work specs that require storage-not-low on a Boolean tracker, treating a false reading as
 * constrained and true as met.
 */
package constraints

import trackers.ConstraintTracker
import model.WorkSpec

internal class StorageNotLowConstraint(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    public override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiresStorageNotLow()
    }

    public override fun isConstrained(value: Boolean): Boolean {
        return !value
    }
}
