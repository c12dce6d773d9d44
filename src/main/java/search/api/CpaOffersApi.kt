/*
 * Declares suspend HTTP GET calls for market offers, drawer offers and offer categories, each
 * returning the raw Response so callers inspect status and body themselves.
 */
package search.api

import http.HttpGet
import http.QueryParam
import com.ralvolia.core.search.data.model.CpaCategoryItem
import com.ralvolia.core.search.data.model.CpaOffers
import retrofit2.Response

interface CpaOffersApi {

    /**
     * usePixel=true is fixed in the path, and the query parameters are added after it.
     */
    @HttpGet("/api/market?usePixel=true")
    suspend fun loadMarketOffers(
        @QueryParam("screenName") screenName: String,
        @QueryParam("categoryId") categoryId: Int,
        @QueryParam("startFrom") startFrom: Int,
        @QueryParam("resultId") resultId: String?,
    ): Response<CpaOffers>

    @HttpGet("/api/cpadrawer?usePixel=true")
    suspend fun loadDrawerOffers(
        @QueryParam(value = "results") results: Int,
    ): Response<CpaOffers>

    /**
     * Categories come back as a plain list, not wrapped in CpaOffers.
     */
    @HttpGet("/api/categories")
    suspend fun getCategories(): Response<List<CpaCategoryItem>>
}
