/*
 * OkHttp interceptor that appends packageName and versionCode query parameters to every request
 * URL, then proceeds with a copy of the request that carries the new URL.
 */
package network

import android.content.Context

import app.extensions.getVersionCode

import okhttp3.Interceptor
import okhttp3.Response

class PackageVersionInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addQueryParameter appends, so query parameters already on the URL stay in place.
        val newUrl = chain.request().url.newBuilder()
            .addQueryParameter("packageName", context.packageName)
            .addQueryParameter("versionCode", context.getVersionCode().toString())
            .build()

        return chain.proceed(
            request = chain.request().newBuilder()
                .url(newUrl)
                .build()
        )
    }
}
