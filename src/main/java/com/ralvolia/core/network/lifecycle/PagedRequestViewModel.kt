package com.ralvolia.core.network.lifecycle

import androidx.annotation.Keep
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import kotlinx.coroutines.Dispatchers

/**
 * [ViewModel] that loads paged data for the latest request and exposes the
 * loading, success and error states as [LiveData].
 */
@Keep
abstract class PagedRequestViewModel<R : NetworkLifecycleListener, T : Any?> : ViewModel()  {
    private val _request = MutableLiveData<R>()

    /**
     * Raw current [LiveData] corresponding to the current [NetworkLifecycleListener] value.
     */
    val request: LiveData<R> = _request

    /**
     * Raw current [T] object wrapped in a loading, success or error state.
     *
     * This [LiveData] follows the [request] changes from the UI and emits the loading
     * and the response states
     */
    val response = request.switchMap {
        // switchMap drops the previous source on each new request, so only the latest request's
        // states reach response.
        liveData(Dispatchers.IO) {
            // Each request emits Loading first, then exactly one success or error.
            emit(Loading(null))
            // Failures are captured instead of thrown, so they reach observers as ErrorState
            // rather than crashing the coroutine.
            val from = runCatching { loadData(it!!) }

            val exception = from.exceptionOrNull()
            if (exception == null ) emit(NetworkSuccess(from.getOrThrow()))
            else emit(ErrorState(exception,null))
        }
    }

    abstract fun copy(req: R, page: Int): R

    /**
     * Suspend function in charge of getting data to be shown.
     * - If successful, the returned value is emitted by [response].
     * - If an error is thrown, it is caught and emitted by [response] as an [ErrorState]
     */
    abstract suspend fun loadData(req: R): T

    /**
     * Sets the request whose data is loaded into [response].
     */
    @MainThread
    open fun requestArticles(request: R) {
        // Must run on the main thread. Setting the same request again still starts a new load.
        _request.value = request
    }

    open fun loadNextPage() {
        val old = request.value ?: return
    }
}
