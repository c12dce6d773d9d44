/*
 * A suspending store of source choices. Follow and block record the id with a name and an optional
 * icon, while their undo calls need only the id.
 */
package io.fentevan.repository

import app.article.model.Source2
import kotlinx.coroutines.flow.Flow

/**
 * The user's per-source preferences: followed and blocked sources and click counts.
 */
interface SourcePreferencesRepository {
    suspend fun followSource(sourceId: String, sourceName: String, iconUrl: String?)
    suspend fun unfollowSource(sourceId: String)
    suspend fun blockSource(sourceId: String, sourceName: String, iconUrl: String?)
    suspend fun unblockSource(sourceId: String)
    suspend fun incrementClickCount(sourceId: String)
    /**
     * Followed and blocked sources come back as Flows, not one-time lists.
     */
    suspend fun getFollowedSources(): Flow<List<Source2>>
    suspend fun getBlockedSources(): Flow<List<Source2>>
    suspend fun isFollowed(sourceId: String): Boolean
}
