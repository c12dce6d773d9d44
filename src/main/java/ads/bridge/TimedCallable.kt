/*
 * Runs a suspend call inside an x43 trace that use closes whether the call returns or throws.
 * Every failure is recorded on the trace and then rethrown, so callers see only a fixed set of
 * exception types.
 */
package ads.bridge

import dramerex.cq0
import dramerex.jq0
import dramerex.jr0
import dramerex.ku2
import dramerex.m53
import dramerex.pr0
import dramerex.uq0
import dramerex.vp0
import dramerex.x43
import dramerex.yr0
import android.content.pm.PackageManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Shared invocation wrapper for traced coroutine calls.
 *
 * Implementations supply [policy] and [performCall]; [invoke] handles tracing,
 * passing returned [jq0] results to [m53.a], and mapping failures.
 */
interface TimedCallable {
    /**
     * Null is allowed; it is passed straight into ku2 before each call.
     */
    val policy: pr0?

    /**
     * The underlying async work executed under [jr0.CUI_NAME_SIGNAL] tracing.
     */
    @Throws(cq0::class, PackageManager.NameNotFoundException::class)
    suspend fun performCall(): SignalResult

    /**
     * Runs [performCall] through [invokeSafely].
     */
    suspend fun invoke(): SignalResult =
        TimedCallable.invokeSafely(this)

    companion object {
        suspend fun invokeSafely(tc: TimedCallable): SignalResult =
            x43.a(jr0.CUI_NAME_SIGNAL, emptyList(), true)
                .use { trace ->
                    try {
                        // Assigned before performCall starts, with a new ku2 built on every
                        // invocation.
                        x43.a().e().t = ku2(tc.policy, null, 6)
                        val response = tc.performCall()
                        if (response is jq0) {
                            m53.a(response, false)
                        }
                        response
                    } catch (t: Throwable) {
                        // trace.b records every failure. trace.a is skipped only for
                        // NonRetryableException, which is rethrown unchanged.
                        trace.b(t)
                        when (t) {
                            is NonRetryableException -> throw t
                            else -> trace.a(t)
                        }
                        // A TimeoutCancellationException becomes yr0, any other
                        // CancellationException becomes vp0, uq0 passes through, and anything else
                        // is wrapped in cq0. The timeout case must be checked first because it is
                        // itself a CancellationException.
                        when (t) {
                            is TimeoutCancellationException -> throw yr0(t)
                            is CancellationException -> throw vp0(t)
                            is uq0 -> throw t
                            else -> throw cq0(t)
                        }
                    }
                }
    }
}
