/*
 * Declares suspend endpoints to list videos with many optional filters and to fetch one by id,
 * both inside ContentResponseDto.
 */
package app.content

interface VideoApi {
    /**
     * Tags come as three separate keys: tags, tags_in and tags_not_in. Paging can be given as page
     * and page_size or as offset and limit, since both pairs are declared.
     */
    @http.HttpGet("content/videos")
    suspend fun listVideos(
        @http.QueryParam("slug") slug: String?,
        @http.QueryParam("source") source: String?,
        @http.QueryParam("bucket") bucket: String?,
        @http.QueryParam("search") search: String?,
        @http.QueryParam("sort") sort: String?,
        @http.QueryParam("tags") tags: String?,
        @http.QueryParam("tags_in") tagsIn: String?,
        @http.QueryParam("tags_not_in") tagsNotIn: String?,
        @http.QueryParam("user_ref") userRef: String?,
        @http.QueryParam("pagination[page]") page: Int?,
        @http.QueryParam("pagination[page_size]") pageSize: Int?,
        @http.QueryParam("pagination[offset]") offset: Int?,
        @http.QueryParam("pagination[limit]") limit: Int?,
    ): app.content.ContentResponseDto<kotlin.collections.List<app.content.ContentVideoDto>>

    /**
     * The video id fills {id}, while user_ref stays optional.
     */
    @http.HttpGet("content/videos/{id}")
    suspend fun getVideo(
        @http.PathParam("id") videoId: String,
        @http.QueryParam("user_ref") userRef: String?,
    ): app.content.ContentResponseDto<app.content.ContentVideoDto>
}
