package com.ralvolia.core.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the value of each successful result; a failure stays a failure, and an exception thrown by
 * [transform] becomes one.
 */
fun <T, R> Flow<Result<T>>.mapCatching(transform: (T) -> R): Flow<Result<R>> =
    map { result -> result.mapCatching(transform) }
