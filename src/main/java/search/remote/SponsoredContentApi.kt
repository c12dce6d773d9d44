/*
 * Fetches sponsored post content either from a full URL or from the affiliate and id path
 * segments. Both return the raw Response.
 */
package search.remote

import http.Path
import http.HttpGet
import http.Url
import com.ralvolia.core.search.data.model.SponsoredPostContentResponse
import retrofit2.Response

interface SponsoredContentApi {
    @HttpGet
    suspend fun fetchContentByUrl(@Url url: String): Response<SponsoredPostContentResponse>

    /**
     * The arguments are given as id then affiliate, which is the reverse of their order in the
     * path, so the names, not the positions, fill the placeholders.
     */
    @HttpGet("api/{affiliate}/{id}")
    suspend fun fetchContentById(
        @Path("id") id: String,
        @Path("affiliate") affiliate: String
    ): Response<SponsoredPostContentResponse>
}
