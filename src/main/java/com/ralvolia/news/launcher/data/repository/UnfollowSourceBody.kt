package com.ralvolia.news.launcher.data.repository

/**
 * Clears the followed flag of an existing preference row; does nothing if the source has none.
 */
internal suspend fun SourcePreferencesRepositoryImpl.unfollowSourceBody(sourceId: String) {
    // With no row there is nothing to unfollow, and no row is created.
    val existing = sourcePreferenceDao.getSourcePreference(sourceId) ?: return
    // The blocked state is left as stored.
    val entityToSave = existing.copy(isFollowed = false)
    sourcePreferenceDao.upsertSourcePreference(entityToSave)
}
