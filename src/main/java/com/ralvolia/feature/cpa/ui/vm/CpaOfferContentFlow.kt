/*
 * Streams one link's content into a producer channel: Loading first, then what CpaContentCallback
 * sends for the OkHttp response.
 */
package com.ralvolia.feature.cpa.ui.vm

import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.Call
import okhttp3.Request
import timber.log.Timber

internal suspend fun ProducerScope<NetworkResult<*>>.getCpaOfferContentFlow(
    link: String,
    viewModel: CpaOfferViewModel
) {
    Timber.d("getCpaOfferContentFlow: $link")
    send(Loading(null))
    val request: Request = Request.Builder()
        .url(link)
        .build()
    val call: Call = viewModel.client.newCall(request)
    // Enqueues the call asynchronously through the Firebase Performance wrapper so the request is
    // traced.
    FirebasePerfOkHttpClient.enqueue(call, CpaContentCallback(this))
    // Suspends until the channel closes, then cancels the call if it is still running.
    awaitClose { call.cancel() }
}
