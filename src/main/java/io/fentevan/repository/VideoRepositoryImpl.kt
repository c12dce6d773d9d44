/*
 * Lists and fetches videos from VideoApi on the IO dispatcher, mapping each item with
 * ArticleMapper.toArticleDetail into a Video. getVideos forwards every filter unchanged, so each
 * one left at its null default is passed to the API as null.
 */
package io.fentevan.repository

import app.content.VideoApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import article.mapping.ArticleMapper
import app.article.model.PaginatedResult
import app.article.model.Video

class VideoRepositoryImpl(
    private val api: VideoApi
) {

    suspend fun getVideos(
        slug: String? = null,
        search: String? = null,
        source: String? = null,
        bucket: String? = null,
        sort: String? = null,
        tags: String? = null,
        tagsIn: String? = null,
        tagsNotIn: String? = null,
        userRef: String? = null,
        page: Int? = null,
        pageSize: Int? = null,
        offset: Int? = null,
        limit: Int? = null
    ): PaginatedResult<Video> = withContext(Dispatchers.IO) {
        val response = api.listVideos(
            slug = slug,
            source = source,
            bucket = bucket,
            search = search,
            sort = sort,
            tags = tags,
            tagsIn = tagsIn,
            tagsNotIn = tagsNotIn,
            userRef = userRef,
            page = page,
            pageSize = pageSize,
            offset = offset,
            limit = limit
        )
        // The page result is built from the pagination metadata plus the mapped items, and the
        // metadata is null when meta is absent.
        ArticleMapper.toPageResult(
            response.meta?.pagination,
            response.data.map { ArticleMapper.toArticleDetail(it) }
        )
    }

    /**
     * userRef is required here, whereas getVideos lets it default to null.
     */
    suspend fun getVideo(videoId: String, userRef: String): Video = withContext(Dispatchers.IO) {
        val response = api.getVideo(videoId, userRef)
        ArticleMapper.toArticleDetail(response.data)
    }
}
