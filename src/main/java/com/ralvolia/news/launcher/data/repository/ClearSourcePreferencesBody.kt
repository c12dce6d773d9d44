package com.ralvolia.news.launcher.data.repository

import androidx.room.util.performSuspending
import app.di2.AppDefinitionsLambda

/**
 * Removes all stored source preferences inside a write transaction.
 */
internal suspend fun SourcePreferencesRepositoryImpl.clearSourcePreferencesBody() {
    // false, true: a writable connection, all inside one transaction.
    performSuspending(sourcePreferenceDao.db, false, true, AppDefinitionsLambda(21))
}
