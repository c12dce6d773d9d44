/*
 * Thin wrapper over TopStoriesApi that returns only the parsed feed body. HTTP error responses and
 * empty bodies both yield null, while network failures still propagate as exceptions from the
 * suspend calls.
 */
package com.ralvolia.news.core.data.rss

class TopStoriesService(
    private val topStoriesApi: TopStoriesApi
) {
    suspend fun getTopStories(): TopStoriesFeed? = topStoriesApi.getTopStories().body()

    suspend fun getTopicNews(topic: TopStoriesApi.Topic): TopStoriesFeed? = topStoriesApi.getTopicNews(topic).body()

    suspend fun getSearchNews(query: String): TopStoriesFeed? = topStoriesApi.getSearchNews(query).body()

    suspend fun getLocalNews(geo: String): TopStoriesFeed? = topStoriesApi.getLocalNews(geo).body()
}
