/*
 * Retrofit endpoints for fetching RSS feeds: top stories, one topic section, a search query and a
 * geographic section. Each is tagged Wrapped and returns the raw Response around a parsed
 * TopStoriesFeed.
 */
package com.ralvolia.news.core.data.rss

import app.converter.XmlContentType as Wrapped
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TopStoriesApi {
    @GET("news/rss")
    @Wrapped
    suspend fun getTopStories(): Response<TopStoriesFeed>

    @GET("news/rss/headlines/section/topic/{topic}")
    @Wrapped
    suspend fun getTopicNews(@Path("topic") topic: Topic): Response<TopStoriesFeed>

    /**
     * The fixed query parameters in the path are kept, and Retrofit appends q after them,
     * URL-encoded.
     */
    @GET("news?pz=1&cf=all&output=rss")
    @Wrapped
    suspend fun getSearchNews(@Query("q") q: String): Response<TopStoriesFeed>

    @GET("news/rss/headlines/section/geo/{geo}")
    @Wrapped
    suspend fun getLocalNews(@Path("geo") geo: String): Response<TopStoriesFeed>

    enum class Topic {
        WORLD,
        NATION,
        BUSINESS,
        TECHNOLOGY,
        ENTERTAINMENT,
        SPORTS,
        SCIENCE,
        HEALTH
    }
}
