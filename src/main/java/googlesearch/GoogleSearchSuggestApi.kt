package googlesearch

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google search suggestions from https://suggestqueries.google.com/. The body is a JSON array:
 * the query at index 0 and the array of suggested queries at index 1.
 */
interface GoogleSearchSuggestApi {

    @GET("complete/search?client=firefox")
    fun suggest(@Query("q") query: String): Call<ResponseBody>
}
