/*
 * OkHttp interceptor that fails a call early with NoNetworkException when the active network
 * offers no cellular, Wi-Fi or Ethernet transport, and otherwise forwards the request unchanged.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.ralvolia.core.network.exception.NoNetworkException

import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Any exception while querying is treated as no network, including checkNotNull failing
        // when ConnectivityManager is unavailable.
        val hasNetwork = runCatching {
            val connectivityManager = checkNotNull(context.getSystemService(ConnectivityManager::class.java))
            val activeNetwork = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )
            // Null capabilities, for example when there is no active network, count as offline.
            activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        }.getOrNull() ?: false
        if (!hasNetwork) {
            throw NoNetworkException()
        }

        return chain.proceed(chain.request())
    }
}
