package com.ralvolia.news.launcher.data.repository

import app.newsstate.SourcePreferenceEntity

/**
 * Marks the source as blocked and no longer followed, creating its preference row if it is missing.
 */
internal suspend fun SourcePreferencesRepositoryImpl.blockSourceBody(sourceId: String, sourceName: String, iconUrl: String) {
    val existing = sourcePreferenceDao.getSourcePreference(sourceId)
    val entityToSave = if (existing != null) {
        // An existing row keeps its stored name and icon. The sourceName and iconUrl arguments
        // only fill a newly created row.
        existing.copy(isFollowed = false, isBlocked = true)
    } else {
        SourcePreferenceEntity(
            sourceId = sourceId,
            sourceName = sourceName,
            iconUrl = iconUrl,
            isBlocked = true
        )
    }
    sourcePreferenceDao.upsertSourcePreference(entityToSave)
}
