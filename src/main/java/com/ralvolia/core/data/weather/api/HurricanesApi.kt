/*
 * Retrofit declarations for two hurricane GET endpoints. Each takes the API key as the X-API-KEY
 * header and returns Response<Hurricanes>, so HTTP error statuses reach the caller instead of
 * being thrown.
 */
package com.ralvolia.core.data.weather.api

import androidx.annotation.Keep
import com.ralvolia.core.data.weather.model.Hurricanes
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

@Keep
interface HurricanesApi {

    @GET("all")
    suspend fun getAll(
        @Query("id") id: String,
        @Query("cadenceInHours") cadenceInHours: Int,
        @Header("X-API-KEY") apiKey: String
    ): Response<Hurricanes>

    @GET("newest")
    suspend fun getNewest(
        @Query("filterIsActiveOnly") filterIsActiveOnly: Boolean,
        @Query("minBirthYear") minBirthYear: Int,
        @Header("X-API-KEY") apiKey: String
    ): Response<Hurricanes>

    companion object
}
