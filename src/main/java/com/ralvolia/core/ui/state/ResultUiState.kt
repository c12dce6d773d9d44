package com.ralvolia.core.ui.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Each result as a [UiState]: success as [UiStateSuccess], failure as [ErrorUiState]. */
fun <T> Flow<Result<T>>.resultAsUiState(): Flow<UiState<T>> =
    map { result -> result.fold({ UiStateSuccess(it) }, { ErrorUiState(it) }) }
