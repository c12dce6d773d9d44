package strategy

import kotlin.math.min

/**
 * Exponential backoff: no wait before attempt 0, then 1 s doubling per attempt, capped at 30 s
 * (attempt 1 waits 1 s, 2 waits 2 s, 3 waits 4 s).
 */
class BackoffStrategy {
    fun delayMillis(attempt: Int): Long =
        if (attempt <= 0) 0L else min(BASE_DELAY_MILLIS shl min(attempt - 1, 30), MAX_DELAY_MILLIS)

    private companion object {
        const val BASE_DELAY_MILLIS = 1_000L
        const val MAX_DELAY_MILLIS = 30_000L
    }
}
