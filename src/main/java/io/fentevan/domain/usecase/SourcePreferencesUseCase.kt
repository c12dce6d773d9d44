package io.fentevan.domain.usecase

import io.fentevan.repository.SourcePreferencesRepository
import app.article.model.Source2

class SourcePreferencesUseCase(
    private val sourcePreferencesRepository: SourcePreferencesRepository
) {
    val repository: SourcePreferencesRepository get() = sourcePreferencesRepository

    /**
     * Stores the source's id, name and icon URL as a followed source; the icon URL is passed as
     * the image URI.
     */
    suspend fun saveSourcePreferences(source: Source2) {
        sourcePreferencesRepository.followSource(
            sourceId = source.sourceId,
            sourceName = source.sourceName,
            sourceImageUri = source.iconUrl
        )
    }

    suspend fun clearSourcePreferences() =
        sourcePreferencesRepository.getFollowedSources()

    /**
     * Unfollows by id alone; the source's name and icon are not needed.
     */
    suspend fun removeSourcePreference(source: Source2) {
        sourcePreferencesRepository.unfollowSource(
            sourceId = source.sourceId
        )
    }
}
