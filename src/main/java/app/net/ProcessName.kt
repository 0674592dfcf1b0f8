/*
 * Returns the current process name through Application, available from API level P.
 */
package app.net

import android.app.Application
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.P)
object ProcessName {
    fun currentProcessName(): String = Application.getProcessName()
}
