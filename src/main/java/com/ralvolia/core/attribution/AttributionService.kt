package com.ralvolia.core.attribution

import kotlinx.coroutines.flow.Flow

/**
 * One attribution provider whose signals [AttributionManager] merges for the signed-in user.
 */
interface AttributionService {
    /** Short provider name used in logs. */
    val name: String

    /** Analytics event the provider sends when its attribution details change, if any. */
    val attributionDetailsChangedEvent: String?

    /** Attribution signals (key to value) collected for [userId]. */
    suspend fun collectSignals(userId: String): Flow<Map<String, String>>
}
