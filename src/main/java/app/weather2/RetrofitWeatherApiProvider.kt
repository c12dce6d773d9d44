/*
 * Provides WeatherApis built by Retrofit over the given OkHttpClient with Gson response parsing.
 * All providers share one WeatherApis instance cached in the companion object.
 */
package app.weather2

import com.ralvolia.api.weather.WeatherApis
import com.ralvolia.core.network.ServiceUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitWeatherApiProvider(
    httpClient: OkHttpClient
) : WeatherService {
    // One shared WeatherApis instance, created lazily under the companion's lock
    override val weatherApis: WeatherApis = cachedWeatherApis ?: synchronized(WeatherApis.Companion) {
        // The check is repeated under the lock so that only the first provider builds the
        // instance. Later providers reuse it and ignore their own httpClient.
        cachedWeatherApis ?: Retrofit.Builder()
            .baseUrl(ServiceUrl.of("https://weather.service.example/api/v1/"))
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WeatherApis::class.java)
            .also { cachedWeatherApis = it }
    }

    private companion object {
        /**
         * Volatile makes the value written inside the lock visible to the unlocked first check.
         */
        @Volatile
        private var cachedWeatherApis: WeatherApis? = null
    }
}
