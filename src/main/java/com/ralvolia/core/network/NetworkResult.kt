package com.ralvolia.core.network

/**
 * State of a network-backed value: loading (possibly with stale data), success, or failure.
 */
abstract class NetworkResult<out T> {
    open val data: T? get() = null
}

/** Loading state; [data] may carry previously loaded content. */
class Loading<out T>(override val data: T?) : NetworkResult<T>()

/** Successful result holding [data]. */
class NetworkSuccess<out T>(override val data: T, val request: Any? = null) : NetworkResult<T>()

/** Successful result as reported by the weather screen. */
class Success<out T>(override val data: T) : NetworkResult<T>()

/** Loading state without data. */
object NetworkLoading : NetworkResult<Nothing>()

/** Failed result with its cause. */
class NetworkError(val exception: Throwable) : NetworkResult<Nothing>() {
    val error: Throwable get() = exception
}
