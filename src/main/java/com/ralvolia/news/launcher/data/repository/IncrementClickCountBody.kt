package com.ralvolia.news.launcher.data.repository

import androidx.room.util.performSuspending
import app.cache.queries.DatabaseTask

/**
 * Increments the stored click count of the source inside a write transaction.
 */
internal suspend fun SourcePreferencesRepositoryImpl.incrementClickCountBody(sourceId: String) {
    // false, true: the update for sourceId runs as a write inside its own transaction.
    performSuspending(sourcePreferenceDao.db, false, true, DatabaseTask(sourceId, 3))
}
