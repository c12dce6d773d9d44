/*
 * Reports whether a source is followed; a source without a stored preference row counts as not
 * followed.
 */
package com.ralvolia.news.launcher.data.repository

internal suspend fun SourcePreferencesRepositoryImpl.isFollowedBody(sourceId: String): Boolean = sourcePreferenceDao.getSourcePreference(sourceId)?.isFollowed ?: false
