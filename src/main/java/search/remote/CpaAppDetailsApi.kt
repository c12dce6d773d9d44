/*
 * Fetches app details from a full URL given on each call, instead of a path fixed in the
 * annotation.
 */
package search.remote

import http.HttpGet
import http.Url
import converter.ConverterOptions
import com.ralvolia.core.search.data.model.CpaAppDetails
import retrofit2.Response

interface CpaAppDetailsApi {

    @HttpGet
    @ConverterOptions
    suspend fun fetchAppDetails(@Url url: String): Response<CpaAppDetails>

}
