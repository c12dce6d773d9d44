/*
 * Supplies Java security engine objects by algorithm name, choosing KeyFactory or MessageDigest
 * from the mode fixed at construction and passing the provider through only when one is given. The
 * Koin constructor fixes mode at 14, which selects MessageDigest. The map accessors keep no state,
 * and the companion adds a separate helper that opens an HTTP GET connection.
 */
package crypto

import app.state.MapHolder
import com.airbnb.lottie.network.DefaultLottieFetchResult as CachedConnection
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Provider
import org.koin.core.Koin

class KeyFactoryProvider(val mode: Int) : com.google.crypto.tink.subtle.EngineWrapper<Any>, MapHolder {

    constructor(_koin: Koin) : this(14) {
        HashMap<Any, Any>()
    }

    // Mode 0 creates KeyFactory instances, any other mode MessageDigest instances.
    override fun getInstance(serviceName: String, provider: Provider?): Any =
        when (mode) {
            0 -> if (provider == null) KeyFactory.getInstance(serviceName)
            else KeyFactory.getInstance(serviceName, provider)
            else -> if (provider == null) MessageDigest.getInstance(serviceName)
            else MessageDigest.getInstance(serviceName, provider)
        }

    override fun getMap(): Map<*, *>? = null

    override fun clear() {}

    override fun setMap(map: Map<*, *>?) {}

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun connect(url: String): CachedConnection {
            // Wrapping with Firebase Performance records the request's network metrics; the cast
            // makes a URL whose connection is not an HttpURLConnection throw, and the connection
            // is opened before it is handed to the Lottie fetch result.
            val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            return CachedConnection(connection)
        }
    }
}
