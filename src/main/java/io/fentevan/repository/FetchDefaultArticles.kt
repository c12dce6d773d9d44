package io.fentevan.repository

import app.article.model.Article
import app.article.model.PaginatedResult

/**
 * One page of up to 100 recent articles from all sources, with no filter, as used to discover
 * the available sources. A page with fewer than 100 articles is the last one.
 */
suspend fun ArticleRepositoryImpl.fetchDefaultArticles(page: Int): PaginatedResult<Article> =
    getExternalArticles(source = "all", page = page, pageSize = 100)
