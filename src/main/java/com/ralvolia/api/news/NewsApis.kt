/*
 * Declares the news backend's read endpoints as suspend functions, each returning a retrofit2
 * Response so callers can check the status before reading the body. Sources and categories come
 * either as a full list or as a single entry. Articles are fetched page by page, filtered by one
 * source, several sources, a category id or a category label, or found by search term or place.
 * Overloads share a Kotlin name but differ in parameter types, so each overload picks a different
 * query parameter or path.
 */
package com.ralvolia.api.news

import http.HttpGet
import http.QueryParam
import androidx.annotation.Keep
import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.api.news.model.NewsCategory
import com.ralvolia.api.news.model.NewsSource
import retrofit2.Response

@Keep
interface NewsApis {

    @HttpGet("source/all")
    suspend fun getSources(): Response<List<NewsSource>>

    @HttpGet("source")
    suspend fun getSource(@QueryParam("id") sourceId: Int): Response<NewsSource>

    @HttpGet("category/all")
    suspend fun getCategories(): Response<List<NewsCategory>>

    @HttpGet("category")
    suspend fun getCategory(@QueryParam("id") categoryId: Int): Response<NewsCategory>

    /**
     * This uses the same path as the id lookup. The String parameter type selects this overload,
     * which sends label instead of id.
     */
    @HttpGet("category")
    suspend fun getCategory(@QueryParam("label") categoryLabel: String): Response<NewsCategory>

    @HttpGet("article/")
    suspend fun getSourceArticles(
        @QueryParam("source_id") sourceId: Int,
        @QueryParam("per_page") perPage: Int,
        @QueryParam("page") page: Int
    ): Response<List<NewsArticle>>

    /**
     * Takes an IntArray and uses the plural source_ids name, so one page can span several sources.
     */
    @HttpGet("article/")
    suspend fun getSourceArticles(
        @QueryParam("source_ids") sourceId: IntArray,
        @QueryParam("per_page") perPage: Int,
        @QueryParam("page") page: Int
    ): Response<List<NewsArticle>>

    @HttpGet("article/")
    suspend fun getCategoryArticles(
        @QueryParam("category_id") categoryId: Int,
        @QueryParam("per_page") perPage: Int,
        @QueryParam("page") page: Int
    ): Response<List<NewsArticle>>

    @HttpGet("article/")
    suspend fun getCategoryArticles(
        @QueryParam("category_label") categoryLabel: String,
        @QueryParam("per_page") perPage: Int,
        @QueryParam("page") page: Int
    ): Response<List<NewsArticle>>

    @HttpGet("article")
    suspend fun getArticle(@QueryParam("id") articleId: Int): Response<NewsArticle>

    @HttpGet("search/term")
    suspend fun searchNewsArticles(
        @QueryParam("query") query: String,
        @QueryParam("per_page") perPage: Int,
        @QueryParam("page") page: Int
    ): Response<List<NewsArticle>>

    /**
     * Four parameters with two leading Strings select this overload, which goes to search/local
     * rather than search/term.
     */
    @HttpGet("search/local")
    suspend fun searchNewsArticles(
        @QueryParam("locality") locality: String,
        @QueryParam("admin_area") adminArea: String,
        @QueryParam("per_page") perPage: Int,
        @QueryParam("page") page: Int
    ): Response<List<NewsArticle>>

    companion object
}
