/*
 * Serializable sealed base shared by Ok and Err, separating success from failure outcomes.
 */
package com.ralvolia.core.backoff.util

import kotlinx.serialization.Serializable

@Serializable
sealed class Result<out T, out E : Throwable>
