/*
 * Rewrites each outgoing request to carry two stored values as query parameters, then passes it
 * down the chain.
 */
package tracking

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import analytics.Analytics

// Appends the stored user class and advertising id to every request URL.
class AnalyticsInterceptor(private val appContext: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val newRequest: Request
        val originalUrl = originalRequest.url

        val urlBuilder = originalUrl.newBuilder()
        // addQueryParameter appends rather than replaces, so a URL that already has uc or gaId
        // gets a second copy. A missing stored value falls back to the default given here.
        val url = urlBuilder
            .addQueryParameter("uc", Analytics.getInstance(appContext).getString("user_class", "19700101"))
            .addQueryParameter("gaId", Analytics.getInstance(appContext).getString("advertising_id", "00000000-0000-0000-0000-000000000000"))
            .build()
        newRequest = originalRequest.newBuilder()
            .url(url)
            .build()
        return chain.proceed(newRequest)
    }
}
