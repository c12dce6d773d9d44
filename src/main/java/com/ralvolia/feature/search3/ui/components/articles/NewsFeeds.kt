package com.ralvolia.feature.search3.ui.components.articles

import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.model.NewsFeed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Articles per explore or search feed load. */
private const val FEED_PAGE_SIZE = 20

/**
 * The first page of the articles of the category labelled [categoryLabel]. A response without a
 * body gives an empty feed; a failed request throws.
 */
private fun NewsApis.categoryFeed(categoryLabel: String): Flow<NewsFeed> = flow {
    emit(NewsFeed(getCategoryArticles(categoryLabel, FEED_PAGE_SIZE, 1).body().orEmpty()))
}

internal fun NewsApis.cryptoNews(): Flow<NewsFeed> = categoryFeed("crypto")

internal fun NewsApis.techNews(): Flow<NewsFeed> = categoryFeed("tech")

internal fun NewsApis.financeNews(): Flow<NewsFeed> = categoryFeed("finance")

internal fun NewsApis.startupsNews(): Flow<NewsFeed> = categoryFeed("startups")

internal fun NewsApis.innovationNews(): Flow<NewsFeed> = categoryFeed("innovation")

internal fun NewsApis.investingNews(): Flow<NewsFeed> = categoryFeed("investing")

/**
 * The first page of the articles found for [query]; a null query gives an empty feed.
 */
internal fun NewsApis.getNewsBy(query: String?): Flow<NewsFeed> = flow {
    val news = if (query == null) {
        emptyList()
    } else {
        searchNewsArticles(query, FEED_PAGE_SIZE, 1).body().orEmpty()
    }
    emit(NewsFeed(news))
}
