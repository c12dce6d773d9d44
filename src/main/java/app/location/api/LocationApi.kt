/*
 * Retrofit suspend endpoints that locate the device by IP, autocomplete city names from a prefix
 * and find cities near a coordinate. Each call returns the raw Response, so callers must check the
 * status and body themselves.
 */
package app.location.api

import com.ralvolia.core.location.data.model.IpLocation
import com.ralvolia.core.location.data.model.LocationResult
import retrofit2.Response
import retrofit2.http.GET as HttpGet
import retrofit2.http.Query as QueryParam

interface LocationApi {

    @HttpGet("location/v1/ip")
    suspend fun getIpLocation(): Response<IpLocation>

    @HttpGet("autocomplete/v1/cities")
    suspend fun searchCities(
        @QueryParam("prefix") query: String,
        @QueryParam("limit") limit: Int?
    ): Response<List<LocationResult>>

    @HttpGet("geocoding/v1/cities")
    suspend fun getNearbyCities(
        @QueryParam("latitude") latitude: Double,
        @QueryParam("longitude") longitude: Double,
        @QueryParam("minPopSize") minPopSize: Int,
        @QueryParam("radius") radius: Int,
        @QueryParam("limit") limit: Int,
    ): Response<List<LocationResult>>

}
