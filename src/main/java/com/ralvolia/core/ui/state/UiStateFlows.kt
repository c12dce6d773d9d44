package com.ralvolia.core.ui.state

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

private const val STOP_TIMEOUT_MILLIS = 5000L

/** Shares this flow in [scope] as a StateFlow that starts with [initialValue]. */
fun <T> Flow<T>.toState(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    stateIn(scope, SharingStarted.WhileSubscribed(STOP_TIMEOUT_MILLIS), initialValue)

/** Shares this flow in [scope] as a StateFlow that starts with [initialValue]. */
fun <T> Flow<T>.toUiStateFlow(scope: CoroutineScope, initialValue: T): StateFlow<T> =
    toState(scope, initialValue)

/** Each result as a [UiState]: success as [UiStateSuccess], failure or a thrown error as [ErrorUiState]. */
@JvmName("resultAsUiStateCatchingResult")
fun <T> Flow<Result<T>>.resultAsUiStateCatching(): Flow<UiState<T>> =
    map<Result<T>, UiState<T>> { result -> result.fold({ UiStateSuccess(it) }, { ErrorUiState(it) }) }
        .catch { emit(ErrorUiState(it)) }

/** Each value as [UiStateSuccess]; a thrown error ends the flow with an [ErrorUiState]. */
fun <T> Flow<T>.resultAsUiStateCatching(): Flow<UiState<T>> =
    map<T, UiState<T>> { UiStateSuccess(it) }
        .catch { emit(ErrorUiState(it)) }

/** [resultAsUiStateCatching] shared in [scope], starting with [initialValue]. */
@JvmName("resultAsUiStateCatchingResult")
fun <T> Flow<Result<T>>.resultAsUiStateCatching(scope: CoroutineScope, initialValue: UiState<T>): StateFlow<UiState<T>> =
    resultAsUiStateCatching().toState(scope, initialValue)

/** [resultAsUiStateCatching] shared in [scope], starting with [initialValue]. */
fun <T> Flow<T>.resultAsUiStateCatching(scope: CoroutineScope, initialValue: UiState<T>): StateFlow<UiState<T>> =
    resultAsUiStateCatching().toState(scope, initialValue)
