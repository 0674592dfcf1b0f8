/*
 * Exposes the connectivity manager's active network as a property that needs API level M.
 */
package app.net

import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.annotation.RequiresApi

inline val ConnectivityManager.activeNetwork: Network?
    @RequiresApi(Build.VERSION_CODES.M) get() = getActiveNetwork()
