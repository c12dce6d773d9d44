/*
 * Declares suspend endpoints of a separate realtime news service, each returning a retrofit2
 * Response. Top stories, local, topic and free-text search all share RealtimeNewsResponse. Trends
 * uses its own response type, keyed by a geo parameter.
 */
package com.ralvolia.api.news

import http.HttpGet
import http.QueryParam
import androidx.annotation.Keep
import com.ralvolia.api.news.model.RealtimeNewsResponse
import com.ralvolia.api.news.model.TrendingNewsResponse
import retrofit2.Response

@Keep
interface RealtimeNewsApis {

    @HttpGet("top-stories")
    suspend fun getTopStories(): Response<RealtimeNewsResponse>

    @HttpGet("local")
    suspend fun getLocal(
            @QueryParam("locality") locality: String
    ): Response<RealtimeNewsResponse>

    @HttpGet("topic")
    suspend fun getTopic(
            @QueryParam("topic") topic: String
    ): Response<RealtimeNewsResponse>

    @HttpGet("search")
    suspend fun getSearch(
            @QueryParam("q") q: String
    ): Response<RealtimeNewsResponse>

    @HttpGet("trends")
    suspend fun getTrends(@QueryParam("geo") geo: String): Response<TrendingNewsResponse>


    companion object
}
