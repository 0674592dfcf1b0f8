/*
 * Tracks the work specs that need one constraint and reports to a single listener whether that
 * constraint is met. A subclass decides which specs apply through matchesWorkSpec, and decides
 * when a tracker value fails through isConstrained. replaceWorkSpecs filters the specs and
 * subscribes this controller to its tracker only while at least one spec matches. The tracker
 * pushes values into onStateChanged, which caches each value and reports it. An unknown value
 * makes the listener hear "not met", while isWorkSpecConstrained answers false for it.
 */
package constraints

import app.work.ConstraintObserver
import trackers.ConstraintTracker
import model.WorkSpec

internal abstract class ConstraintController<T>(private val tracker: ConstraintTracker<T>) :
    ConstraintObserver<T> {
    /**
     * Filled only by replaceWorkSpecs, and kept index-aligned with matchingIds.
     */
    private val matchingWorkSpecs: MutableList<WorkSpec> = ArrayList<WorkSpec>()
    private val matchingIds: MutableList<String?> = ArrayList<String?>()
    /**
     * Stays null until the tracker first calls onStateChanged.
     */
    private var currentValue: T? = null
    private var listener: ConstraintListener? = null

    /**
     * Replaces the whole set rather than merging. With no matches the controller unsubscribes, and
     * the closing notify sends nothing.
     */
    fun replaceWorkSpecs(workSpecs: Iterable<WorkSpec>) {
        matchingWorkSpecs.clear()
        matchingIds.clear()

        for (spec in workSpecs) {
            if (matchesWorkSpec(spec)) {
                matchingWorkSpecs.add(spec)
            }
        }

        for (workSpec in matchingWorkSpecs) {
            matchingIds.add(workSpec.id)
        }

        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this)
        } else {
            tracker.addListener(this)
        }
        // Sends the cached value at once, so the listener sees the new list without waiting for
        // the tracker to change.
        notifyListener(listener, currentValue)
    }

    // Abstract method to be implemented by specific constraints (e.g., network)
    abstract fun matchesWorkSpec(workSpec: WorkSpec): Boolean

    /**
     * Leaves currentValue and the listener in place, so a later replaceWorkSpecs reports the last
     * known value straight away.
     */
    public fun reset() {
        if (!matchingWorkSpecs.isEmpty()) {
            matchingWorkSpecs.clear()
            tracker.removeListener(this)
        }
        matchingIds.clear()
    }

    fun setListener(listener: ConstraintListener?) {
        // Only a different listener triggers a report. Setting null stores null, and nothing is
        // sent.
        if (this.listener != listener) {
            this.listener = listener
            notifyListener(this.listener, currentValue)
        }
    }

    private fun notifyListener(listener: ConstraintListener?, value: T?) {
        if (matchingWorkSpecs.isEmpty() || listener == null) {
            return
        }
        // A null value counts as not met, so a listener set before the first tracker callback gets
        // onConstraintNotMet.
        if (value == null || isConstrained(value)) {
            // Passes the controller's own list, not a copy.
            listener.onConstraintNotMet(matchingWorkSpecs)
        } else {
            listener.onConstraintMet(matchingWorkSpecs)
        }
    }

    override fun onStateChanged(value: T) {
        this.currentValue = value
        notifyListener(listener, currentValue)
    }

    /**
     * Returns true when [value] does not satisfy the constraint.
     */
    abstract fun isConstrained(value: T): Boolean

    /**
     * Needs a known failing value and a matching id. For example, before any tracker callback this
     * returns false even for a matching id.
     */
    fun isWorkSpecConstrained(workSpecId: String): Boolean {
        val value = currentValue
        return value != null && isConstrained(value) && matchingIds.contains(
            workSpecId
        )
    }

    internal interface ConstraintListener {
        fun onConstraintMet(workSpecs: MutableList<WorkSpec>)
        fun onConstraintNotMet(workSpecs: MutableList<WorkSpec>)
    }
}
