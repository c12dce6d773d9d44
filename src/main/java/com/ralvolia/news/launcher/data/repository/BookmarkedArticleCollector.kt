package com.ralvolia.news.launcher.data.repository

import app.newsstate.ArticleStateEntity
import kotlinx.coroutines.flow.FlowCollector
import app.article.model.Article

/**
 * Maps each emitted list of stored article states to articles before passing it downstream.
 */
class BookmarkedArticleCollector(
    private val downstream: FlowCollector<List<Article>>,
    private val repository: ArticlePreferencesRepository,
) : FlowCollector<List<ArticleStateEntity>> {
    override suspend fun emit(value: List<ArticleStateEntity>) {
        // Each database emission becomes exactly one downstream list, same length and order, with
        // every entry rebuilt through toArticle.
        downstream.emit(value.map { repository.toArticle(it) })
    }
}
