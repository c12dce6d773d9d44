package com.ralvolia.news.launcher.data.repository

/**
 * Clears the blocked flag of an existing preference row; does nothing if the source has none.
 */
internal suspend fun SourcePreferencesRepositoryImpl.unblockSourceBody(sourceId: String) {
    // With no row there is nothing to unblock, and no row is created.
    val existing = sourcePreferenceDao.getSourcePreference(sourceId) ?: return
    // The follow state is left as stored.
    val entityToSave = existing.copy(isBlocked = false)
    sourcePreferenceDao.upsertSourcePreference(entityToSave)
}
