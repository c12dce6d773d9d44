/*
 * Declares the network operations callers can request, all returning Any?, alongside listener and
 * callback registration. The suspend variants default to no timeout override, no extra headers and
 * no redirect following. fetchWithConfig declares MalformedURLException, so Java callers must
 * handle it.
 */
package ads.bridge

import dramerex.gq
import dramerex.j4
import dramerex.k81
import dramerex.nv1
import dramerex.sj0
import dramerex.vw0
import java.net.MalformedURLException
import java.net.URL
import kotlin.time.Duration

interface NetworkClient {
    fun fetchWithDelay(retries: Int, delayMs: Long, request: j4): Any?

    fun fetchRequest(request: k81): Any?

    fun fetchWithTimeout(request: vw0, timeout: Duration, listener: nv1): Any?

    suspend fun fetchWithHeaders(
        request: vw0,
        timeout: Duration? = null,
        headers: Map<String, String>? = null,
        followRedirects: Boolean = false,
    ): Any?

    suspend fun postData(url: String, data: Map<String, String>): Any?

    @Throws(MalformedURLException::class)
    suspend fun fetchWithConfig(url: URL, config: sj0): Any?

    suspend fun fetchUrl(url: URL): Any?

    suspend fun fetchUrlWithTimeout(
        url: URL,
        timeout: Duration? = null,
        headers: Map<String, String>? = null,
        followRedirects: Boolean = false,
    ): Any?

    fun addListener(listener: gq)

    /**
     * Registration is split: addListener takes a gq, while this method takes a NetworkCallback.
     */
    fun setCallback(callback: NetworkCallback)
}
