/*
 * Exposes the Play install referrer as a cold flow that emits one string map per collection. Each
 * collection builds a new client and starts its connection with a listener that holds the
 * suspended continuation. The flow then emits whatever map that continuation is resumed with.
 */
package com.ralvolia.core.attribution.referrer.play

import android.app.Application

import com.android.installreferrer.api.InstallReferrerClient
import com.ralvolia.core.attribution.AttributionService

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlayAttributionService(internal val application: Application) : AttributionService {
    /** The client of the latest collection; one whose connection ended can't connect again. */
    lateinit var client: InstallReferrerClient
    private val newClient: () -> InstallReferrerClient = {
        InstallReferrerClient.newBuilder(application).build()
    }

    override val name: String
        get() = "play"
    /**
     * No event name is reported for attribution detail changes.
     */
    override val attributionDetailsChangedEvent: String?
        get() = null

    override suspend fun collectSignals(userId: String): Flow<Map<String, String>> {
        return flow {
            // Each collection builds its own client, as the last one ended its connection.
            client = newClient()
            val result = suspendCancellableCoroutine<Map<String, String>> { continuation ->
                client.startConnection(
                    InstallReferrerListener(
                        startTime = System.currentTimeMillis(),
                        continuation = continuation,
                        service = this@PlayAttributionService,
                    )
                )
                // Cancelling the collector ends this client's connection while the result is still
                // pending.
                continuation.invokeOnCancellation { client.endConnection() }
            }
            // Single emission, after which the flow completes.
            emit(result)
        }
    }
}
