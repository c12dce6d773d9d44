package com.ralvolia.news.launcher.data.repository

import app.newsstate.SourcePreferenceEntity

/**
 * Marks the source as followed and no longer blocked, creating its preference row if it is missing.
 */
internal suspend fun SourcePreferencesRepositoryImpl.followSourceBody(sourceId: String, sourceName: String, iconUrl: String) {
    val existing = sourcePreferenceDao.getSourcePreference(sourceId)
    val entityToSave = if (existing != null) {
        // Following also clears the block, so a source is never both. An existing row keeps its
        // stored name and icon; the arguments only fill new rows.
        existing.copy(isFollowed = true, isBlocked = false)
    } else {
        SourcePreferenceEntity(
            sourceId = sourceId,
            sourceName = sourceName,
            iconUrl = iconUrl,
            isFollowed = true
        )
    }
    sourcePreferenceDao.upsertSourcePreference(entityToSave)
}
