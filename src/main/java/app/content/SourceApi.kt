/*
 * Declares suspend endpoints to list content sources and one source's categories, both wrapped in
 * ContentResponseDto.
 */
package app.content

interface SourceApi {
    /**
     * The type, search, paging and user_ref values are all nullable.
     */
    @http.HttpGet("content/sources")
    suspend fun listSources(
        @http.QueryParam("type") type: String?,
        @http.QueryParam("search") search: String?,
        @http.QueryParam("user_ref") userRef: String?,
        @http.QueryParam("pagination[page]") page: Int?,
        @http.QueryParam("pagination[page_size]") pageSize: Int?,
    ): app.content.ContentResponseDto<kotlin.collections.List<app.content.ContentSourceDto>>

    /**
     * The source id fills the {id} path segment, so it must always be given.
     */
    @http.HttpGet("content/sources/{id}/categories")
    suspend fun listSourceCategories(
        @http.PathParam("id") sourceId: String,
        @http.QueryParam("user_ref") userRef: String?,
    ): app.content.ContentResponseDto<kotlin.collections.List<app.content.ContentSourceCategoryDto>>
}
