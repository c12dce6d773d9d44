package app.content

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request with the API token as a Bearer Authorization header. A request that already
 * carries an Authorization header, such as the feed calls that pass their own token, keeps it.
 */
class ApiTokenInterceptor(private val apiToken: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(
            request.newBuilder()
                .header("Authorization", "Bearer $apiToken")
                .build()
        )
    }
}
