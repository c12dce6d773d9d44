/*
 * Declares three suspend GET endpoints resolved against the base URL of the Retrofit instance that
 * creates this interface. Each returns the raw Response, so callers must check the status and the
 * body themselves.
 */
package search.remote

import http.HttpGet
import http.QueryParam
import converter.ConverterOptions
import com.ralvolia.core.search.data.model.CpaCategoryItems
import com.ralvolia.core.search.data.model.CpaOffers
import retrofit2.Response

interface CpaApi {

    /**
     * Offers for one category are paged by startFrom. resultId is the only nullable parameter.
     */
    @HttpGet("market")
    @ConverterOptions
    suspend fun fetchOffers(
        @QueryParam("screenName") screenName: String,
        @QueryParam("categoryId") categoryId: Int,
        @QueryParam("startFrom") startFrom: Int,
        @QueryParam("resultId") resultId: String?,
        @QueryParam("usePixel") usePixel: Boolean,
        @QueryParam("debug") debug: Boolean
    ): Response<CpaOffers>

    /**
     * Drawer offers take a result count instead of a category and a page offset.
     */
    @HttpGet("cpadrawer")
    @ConverterOptions
    suspend fun fetchDrawerOffers(
        @QueryParam("screenName") screenName: String,
        @QueryParam("results") results: Int,
        @QueryParam("usePixel") usePixel: Boolean,
        @QueryParam("debug") debug: Boolean
    ): Response<CpaOffers>

    /**
     * Categories take only the debug flag.
     */
    @HttpGet("categories")
    @ConverterOptions
    suspend fun fetchCategories(@QueryParam("debug") debug: Boolean): Response<CpaCategoryItems>
}
