/*
 * Failure case of Result, holding the thrown error and the attempt count reached.
 */
package com.ralvolia.core.backoff.util

import kotlinx.serialization.Serializable

@Serializable
data class Err<out T, out E : Throwable>(
    val value: E,
    val retries: Int,
) : Result<T, E>()
