package com.ralvolia.news.launcher.data.repository

import androidx.room.util.performSuspending
import app.article.model.Source2
import app.di2.AppDefinitionsLambda
import app.newsstate.SourcePreferenceEntity

/**
 * Loads the followed sources in a read-only query and maps them to the domain model.
 */
internal suspend fun SourcePreferencesRepositoryImpl.getFollowedSourcesBody(): List<Source2> {
    @Suppress("UNCHECKED_CAST")
    val entities = performSuspending(sourcePreferenceDao.db, true, false, AppDefinitionsLambda(19)) as Iterable<SourcePreferenceEntity>
    return entities.map { it.toSource() }
}
