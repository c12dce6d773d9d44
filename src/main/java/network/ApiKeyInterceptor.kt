package network

import okhttp3.Interceptor
import okhttp3.Response

/** Sends every request with the header [name] set to [value], replacing any earlier value. */
class ApiKeyInterceptor(private val name: String, private val value: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header(name, value)
                .build()
        )
    }
}
