/*
 * Acts as a network callback in one of two modes, chosen by constructor. With a manager and state,
 * every availability or loss event stores a fresh getNetworkState snapshot in the Compose state.
 * With a plain callback, only the first availability or unavailability event is reported, as true
 * or false.
 */
package com.ralvolia.feature.search3.ui.util

import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.MutableState
import java.util.concurrent.atomic.AtomicBoolean

class NetworkStateCallback : ConnectivityManager.NetworkCallback {
    private val imanager: ConnectivityManager?
    private val istate: MutableState<NetworkState>?
    private val callback: ((Boolean, String) -> Unit)?
    private val invoked = AtomicBoolean(false)

    constructor(manager: ConnectivityManager, state: MutableState<NetworkState>) : super() {
        imanager = manager
        istate = state
        callback = null
    }

    constructor(callback: ((Boolean, String) -> Unit)?) : super() {
        imanager = null
        istate = null
        this.callback = callback
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        if (istate != null) {
            // imanager is non-null here because the only constructor that sets istate also sets
            // it.
            istate.value = getNetworkState(imanager!!)
        } else {
            if (!invoked.getAndSet(true)) {
                callback?.invoke(true, "unknown")
            }
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        if (istate != null) {
            istate.value = getNetworkState(imanager!!)
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        if (istate == null) {
            if (!invoked.getAndSet(true)) {
                callback?.invoke(false, "unknown")
            }
        }
    }
}
