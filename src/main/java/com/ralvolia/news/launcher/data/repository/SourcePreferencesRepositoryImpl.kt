/*
 * Stores and reads per-source preferences (follow, block, click count) through the DAO, running
 * each suspend call inside withContext(Dispatchers.IO). Returned rows become NewsSource values
 * through toSource. Followed sources reach it through FollowedSourcesCollector, which calls back
 * into this class, while blocked sources use the flow map operator. For the two Flow getters,
 * withContext covers only building the Flow, so the DAO query runs in whatever context the caller
 * collects it.
 */
package com.ralvolia.news.launcher.data.repository

import app.newsstate.SourcePreferenceDao
import app.newsstate.SourcePreferenceEntity
import io.fentevan.repository.SourcePreferencesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.article.model.Source2 as NewsSource

class SourcePreferencesRepositoryImpl(
    internal val sourcePreferenceDao: SourcePreferenceDao,
) : SourcePreferencesRepository {

    override suspend fun followSource(sourceId: String, sourceName: String, iconUrl: String?): Unit =
        withContext(Dispatchers.IO) {
            sourcePreferenceDao.followSource(sourceId, sourceName, iconUrl)
        }

    override suspend fun unfollowSource(sourceId: String): Unit = withContext(Dispatchers.IO) {
        sourcePreferenceDao.unfollowSource(sourceId)
    }

    override suspend fun blockSource(sourceId: String, sourceName: String, iconUrl: String?): Unit =
        withContext(Dispatchers.IO) {
            sourcePreferenceDao.blockSource(sourceId, sourceName, iconUrl)
        }

    override suspend fun unblockSource(sourceId: String): Unit = withContext(Dispatchers.IO) {
        sourcePreferenceDao.unblockSource(sourceId)
    }

    override suspend fun incrementClickCount(sourceId: String): Unit = withContext(Dispatchers.IO) {
        sourcePreferenceDao.incrementClickCount(sourceId)
    }

    override suspend fun getFollowedSources(): Flow<List<NewsSource>> =
        withContext(Dispatchers.IO) {
            // Each collection of the returned flow starts a new collection of the DAO flow and
            // passes its own collector downstream. Every emitted list of rows is mapped through
            // toSource, the same mapping getBlockedSources uses.
            flow {
                sourcePreferenceDao.getFollowedSources()
                    .collect(FollowedSourcesCollector(this, this@SourcePreferencesRepositoryImpl))
            }
        }

    override suspend fun getBlockedSources(): Flow<List<NewsSource>> =
        withContext(Dispatchers.IO) {
            sourcePreferenceDao.getBlockedSources().map { list -> list.map { toSource(it) } }
        }

    override suspend fun isFollowed(sourceId: String): Boolean = withContext(Dispatchers.IO) {
        sourcePreferenceDao.isFollowed(sourceId)
    }

    /**
     * Copies the stored id, name, icon URL, follow and block flags and click count one to one. The
     * third constructor argument is passed by position, not taken from the row.
     */
    fun toSource(entity: SourcePreferenceEntity) = NewsSource(
        id = entity.sourceId,
        name = entity.sourceName,
        "",
        iconUrl = entity.iconUrl,
        isFollowed = entity.isFollowed,
        isBlocked = entity.isBlocked,
        clickCount = entity.clickCount,
    )

    /** The same mapping as toSource(entity), for callers that map a row as its receiver. */
    @JvmName("toSourceOf")
    fun SourcePreferenceEntity.toSource() = toSource(this)
}
