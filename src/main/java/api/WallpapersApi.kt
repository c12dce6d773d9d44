package api

import com.ralvolia.feature.wallpapers.data.model.Wallpapers
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Wallpapers backend (base URL ".../api/v1/wallpapers/", see the Koin definitions in app.di2).
 */
interface WallpapersApi {

    /** Names of the wallpaper categories, in display order. */
    @GET("categories")
    suspend fun getCategories(): List<String>

    /** One page (1-based) of the wallpapers of [category]. */
    @GET("images")
    suspend fun getWallpapers(@Query("category") category: String, @Query("page") page: Int): Wallpapers
}
