package com.ralvolia.core.backoff

import com.ralvolia.core.backoff.util.Err
import com.ralvolia.core.backoff.util.Ok
import com.ralvolia.core.backoff.util.Result
import com.ralvolia.core.backoff.util.RetryException
import kotlinx.coroutines.delay
import predicates.acceptAny
import predicates.nonFatal
import strategy.BackoffStrategy

/**
 * Runs a suspending block after the delays given by [strategy] and retries it
 * depending on [resultValidator] and [errorValidator].
 */
class StrategyBackoff(
    val strategy: BackoffStrategy,
    val errorValidator: (throwable: Throwable) -> Boolean = ::nonFatal,
    val resultValidator: (result: Any?) -> Boolean = ::acceptAny,
) {

    /**
     * Waits for the delay of [attempts], runs the given [block] and retries up to four attempts while
     * [resultValidator] rejects the result or [errorValidator] accepts the thrown error.
     * A rejected result on the last attempt yields an [Err] holding a [RetryException].
     */
    suspend fun retryWithAttempts(
        attempts: Int,
        block: suspend () -> Any?,
    ): Result<Any?, Throwable> {
        try {
            // The delay runs before every attempt, including the first, so the starting value of
            // attempts sets the first wait.
            delay(strategy.delayMillis(attempts))
            val result = block()
            if (resultValidator(result)) {
                return Ok(result, attempts)
            } else {
                val retryAttempts = attempts + 1
                // Retries stop at attempt 4. Starting from 1, a result rejected four times returns
                // Err with retries 4; starting from 0 gives five runs.
                return if (retryAttempts > 4) Err(RetryException("Result validation failed."), 4) else retryWithAttempts(retryAttempts, block)
            }
        } catch (e: Throwable) {
            // A RetryException thrown by block is never retried.
            if (e !is RetryException && errorValidator(e)) {
                val retryAttempts = attempts + 1
                return if (retryAttempts > 4) Err(e, 4) else retryWithAttempts(retryAttempts, block)
            } else {
                return Err(e, attempts)
            }
        }
    }
}
