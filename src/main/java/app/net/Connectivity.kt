/*
 * Wraps three connectivity calls as inline extensions: fetching a network's capabilities, checking
 * one capability, and unregistering a network callback.
 */
package app.net

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

inline fun ConnectivityManager.capabilitiesOf(n: Network?) = getNetworkCapabilities(n)
inline fun NetworkCapabilities.hasCapability(capability: Int) = hasCapability(capability)
inline fun ConnectivityManager.unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback) =
    unregisterNetworkCallback(networkCallback)
