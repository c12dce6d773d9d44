/*
 * OkHttp interceptor that stamps every outgoing request with device, app and platform
 * identification headers, then passes it down the chain.
 */
package network

import android.content.Context
import android.os.Build

import app.extensions.getVersionCode

import okhttp3.Interceptor
import okhttp3.Response

internal class DeviceHeadersInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // newBuilder works on a copy of the request, and addHeader appends rather than replaces,
        // so any header of the same name that is already present stays alongside the new one.
        with(chain.request().newBuilder()) {
            addHeader("X-App-Device-Brand", Build.BRAND)
            addHeader("X-App-Device-Manufacturer", Build.MANUFACTURER)
            addHeader("X-App-Device-Model", Build.MODEL)
            addHeader("X-App-Fingerprint", Build.FINGERPRINT)
            addHeader("X-App-Id", context.packageName)
            addHeader("X-App-Platform", "android")
            addHeader("X-App-Platform-Version", Build.VERSION.SDK_INT.toString())
            addHeader("X-App-Version", context.getVersionCode().toString())
            return chain.proceed(build())
        }
    }
}
