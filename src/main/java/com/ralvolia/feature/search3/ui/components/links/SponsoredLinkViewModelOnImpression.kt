/*
 * Reports a sponsored link's impression with an asynchronous GET to its impression URL through the
 * view model's httpClient. Failures are only logged.
 */
package com.ralvolia.feature.search3.ui.components.links

import com.ralvolia.core.search.data.model.SponsoredLink
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * An empty impurl returns null and sends nothing. runCatching catches only errors raised while
 * building or enqueueing the request, such as a malformed URL. Network errors arrive later in
 * onFailure.
 */
internal fun SponsoredLinkViewModel.reportImpression(
    sponsoredLink: SponsoredLink
) = sponsoredLink.impurl.takeIf { it.isNotEmpty() }?.let { impUrl ->
    runCatching {
        Timber.d("onImpression: impression url: $impUrl")
        val request = Request.Builder()
            .url(impUrl)
            .build()
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e, "onImpression: error reporting impression, ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // The response is closed without being read, which releases the connection.
                response.close()
            }
        })
    }.onFailure { error ->
        Timber.e(error, "onImpression: error reporting impression, ${error.message}")
    }
}
