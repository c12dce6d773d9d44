/*
 * Builds a Retrofit implementation of apiClass with the given client, base URL and converter. It
 * returns the implementation untyped, so callers cast it to the interface class they passed.
 */
package search.remote

import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

object ApiServiceFactory {
    fun createService(
        client: OkHttpClient, baseUrl: String,
        apiClass: Class<*>,
        converterFactory: Converter.Factory
    ): Any {
        // Locking on the class object serializes concurrent builds of the same interface.
        return synchronized(apiClass) {
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.client(client)
            builder.addConverterFactory(converterFactory)
            builder.build().create(apiClass) as Any
        }
    }
}
