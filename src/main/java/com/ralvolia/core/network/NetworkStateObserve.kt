/*
 * Turns NetworkState's callback registration into a Flow that emits each status the callback
 * receives.
 */
package com.ralvolia.core.network

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun NetworkState.observe(): Flow<NetworkState.Status> = callbackFlow {
    val callback = object : NetworkStateCallback {
        override suspend fun newState(state: NetworkState.Status) {
            send(state)
        }
    }
    observeCallback(callback)
    // Keeps the flow open until collection ends, then unregisters the callback.
    awaitClose { removeCallback(callback) }
}
