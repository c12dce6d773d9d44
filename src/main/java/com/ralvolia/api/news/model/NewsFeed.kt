package com.ralvolia.api.news.model

/**
 * One load of a news feed: its articles in the order the server sent them.
 */
data class NewsFeed(val news: List<NewsArticle>)
