/*
 * Success case of Result, holding the produced value and the attempt count reached.
 */
package com.ralvolia.core.backoff.util

import kotlinx.serialization.Serializable

@Serializable
data class Ok<out T, out E : Throwable>(
    val value: T,
    val retries: Int,
) : Result<T, E>()
