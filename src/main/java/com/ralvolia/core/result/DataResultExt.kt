/*
 * Helpers that turn a Resource into a nullable value and map a Flow while logging errors instead
 * of throwing.
 */
package com.ralvolia.core.result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import timber.log.Timber

fun <T> Resource<T>.getOrNull(): T? {
    return when (this) {
        is Success -> runCatching { data }.getOrElse {
            Timber.d("getOrNull - DataResult Error: $it")
            null
        }

        is Loading -> {
            Timber.d("getOrNull: Data Loading...")
            null
        }

        is Failure -> {
            Timber.d("getOrNull - DataResult Error: $error")
            null
        }
    }
}

fun <T, R> Flow<T>.mapResultCatching(
    mapper: (value: T) -> R,
): Flow<R> =
    map { mapper(it) }.catch { Timber.e(it) }
