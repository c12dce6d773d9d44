package com.ralvolia.news.launcher.data.repository

import app.newsstate.SourcePreferenceEntity
import kotlinx.coroutines.flow.FlowCollector
import app.article.model.Source2 as NewsSource

/**
 * Maps each emitted list of stored source preferences to sources before passing it downstream.
 */
class FollowedSourcesCollector(
    private val downstream: FlowCollector<List<NewsSource>>,
    private val repository: SourcePreferencesRepositoryImpl,
) : FlowCollector<List<SourcePreferenceEntity>> {
    override suspend fun emit(value: List<SourcePreferenceEntity>) {
        // Each database emission becomes exactly one downstream list, same length and order, with
        // every entry rebuilt through toSource.
        downstream.emit(value.map { repository.toSource(it) })
    }
}
