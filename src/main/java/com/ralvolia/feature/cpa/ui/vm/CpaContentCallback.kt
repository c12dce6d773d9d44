/*
 * Adapts an OkHttp callback for CPA offer content into values pushed into a producer scope's
 * channel. A transport failure, or any exception while reading or parsing the body, becomes an
 * ErrorState wrapping a RuntimeException. A parsed body becomes a NetworkSuccess carrying its
 * cpaContent. Both paths cast the star-projected scope to SendChannel<Any?> and use trySend, which
 * returns at once instead of suspending inside the callback.
 */
package com.ralvolia.feature.cpa.ui.vm

import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.CpaAppDetails
import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

// The scope's element type is not known here, so results are sent through an untyped channel.
@Suppress("UNCHECKED_CAST")
internal class CpaContentCallback(
    val producerScope: ProducerScope<*>
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Timber.e(e, "onFailure: failed to load cpa offer content")
        val errorThrowable = RuntimeException("failed to load cpa offer content", e)

        (producerScope as SendChannel<Any?>).trySend(ErrorState(error = errorThrowable, request = null))
    }

    override fun onResponse(call: Call, response: Response) {
        Timber.d("onResponse: is success = ${response.isSuccessful}")

        // Reading the body, Gson parsing and the cpaContent access all run inside runCatching. A
        // malformed body, or a null parse result from a missing body, therefore ends as a failure
        // Result and is not thrown on the calling thread.
        val cpaContentResult =
            runCatching { Gson().fromJson(response.body?.string(), CpaAppDetails::class.java).cpaContent }

        val channel = producerScope as SendChannel<Any?>
        cpaContentResult.exceptionOrNull()?.let {
            Timber.e(it, "onResponse: failed to load cpa offer content")
            val errorThrowable = RuntimeException("failed to load cpa offer content", it)
            channel.trySend(ErrorState(error = errorThrowable, request = null))
        }

        // A Result is either a failure or a success, so each response sends exactly one value: the
        // error above or the success here.
        if (cpaContentResult.isSuccess) {
            val cpaContent = cpaContentResult.getOrThrow()
            Timber.d("onResponse: success, entity count = ${cpaContent.entities.size}")
            channel.trySend(NetworkSuccess(cpaContent))
        }
    }
}
