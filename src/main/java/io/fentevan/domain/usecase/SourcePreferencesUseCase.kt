/*
 * Passes source preference actions (follow, unfollow, block, unblock, click counting and reading
 * followed sources) through to the preferences repository. For following and unfollowing, it turns
 * a Source2 into the plain id, name and icon arguments the repository expects. Reads take one
 * snapshot of the repository's followed-sources flow with first(), so callers get a list rather
 * than a stream.
 */
package io.fentevan.domain.usecase

import io.fentevan.repository.SourcePreferencesRepository
import app.article.model.Source2
import kotlinx.coroutines.flow.first

class SourcePreferencesUseCase(
    private val sourcePreferencesRepository: SourcePreferencesRepository
) {
    /**
     * Returns the injected repository itself, so callers can reach repository members this class
     * does not wrap.
     */
    val repository: SourcePreferencesRepository get() = sourcePreferencesRepository

    /**
     * Stores the source's id, name and icon URL as a followed source.
     */
    suspend fun saveSourcePreferences(source: Source2) {
        sourcePreferencesRepository.followSource(
            sourceId = source.sourceId,
            sourceName = source.sourceName,
            iconUrl = source.iconUrl
        )
    }

    /** The followed sources as stored now. */
    suspend fun getPreferredSources(): List<Source2> =
        sourcePreferencesRepository.getFollowedSources().first()

    suspend fun clearSourcePreferences() =
        sourcePreferencesRepository.getFollowedSources()

    /**
     * Only the source id is passed on, so the name and icon carried by the given Source2 play no
     * part in unfollowing.
     */
    suspend fun removeSourcePreference(source: Source2) {
        sourcePreferencesRepository.unfollowSource(
            sourceId = source.sourceId
        )
    }

    /** The followed sources as stored now. */
    suspend fun getSourcePreferences(): List<Source2> = getPreferredSources()

    /**
     * Takes raw fields rather than a Source2; iconUrl may be null and is forwarded as is.
     */
    suspend fun blockSource(sourceId: String, sourceName: String, iconUrl: String?) {
        sourcePreferencesRepository.blockSource(sourceId, sourceName, iconUrl)
    }

    suspend fun unblockSource(sourceId: String) {
        sourcePreferencesRepository.unblockSource(sourceId)
    }

    suspend fun incrementClickCount(sourceId: String) {
        sourcePreferencesRepository.incrementClickCount(sourceId)
    }
}
