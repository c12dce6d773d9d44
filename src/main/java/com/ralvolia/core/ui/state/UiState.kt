package com.ralvolia.core.ui.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * State of a screen part that loads data: loading (optionally with the last data), success with
 * data, or an error.
 */
sealed class UiState<out T> {
    /** The data this state carries, or null when it has none. */
    open val data: T? get() = null

    /** The error of an [ErrorUiState], null otherwise. */
    open val exception: Throwable? get() = null

    val message: String? get() = exception?.message

    fun dataOrNull(): T? = data
}

/** Loading; [last] holds the data shown until the new data arrives (null when there is none). */
data class LoadingState<out T>(val last: T? = null) : UiState<T>() {
    override val data: T? get() = last

    companion object {
        @JvmStatic
        fun <T> Loading(last: T?): LoadingState<T> = LoadingState(last)
    }
}

data class UiStateSuccess<out T>(override val data: T) : UiState<T>()

typealias SuccessState<T> = UiStateSuccess<T>

data class ErrorUiState<out T>(val error: Throwable, val retry: (() -> Unit)? = null) : UiState<T>() {
    override val exception: Throwable get() = error
}

/** Shares this flow in [scope] as a StateFlow that starts with [initialValue]. */
fun <T> Flow<T>.toStateFlow(scope: CoroutineScope, initialValue: T? = null): StateFlow<T?> =
    stateIn(scope, SharingStarted.WhileSubscribed(5000), initialValue)
