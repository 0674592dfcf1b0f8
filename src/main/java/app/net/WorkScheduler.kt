package app.net

import android.annotation.SuppressLint
import androidx.work.impl.Scheduler
import androidx.work.impl.model.WorkSpec

// Hands the spec back unchanged; the schedulers are not consulted.
@SuppressLint("RestrictedApi")
fun validateWorkSpec(schedulers: List<Scheduler?>, workSpec: WorkSpec): WorkSpec {
    // Any scheduler list, including an empty one, gives the same result.
    return workSpec
}
