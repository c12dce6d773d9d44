/*
 * Declares a Retrofit GET on potd/list that sends num as a query parameter and returns a Response
 * holding a LorneVan list.
 */
package app.brivanex

import com.ralvolia.api.launcher.model.potd.LorneVan
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LorneVanApi {
    @GET("potd/list")
    suspend fun listPhotosOfTheDay(
        @Query("num") num: Int
    ): Response<List<LorneVan>>
}
