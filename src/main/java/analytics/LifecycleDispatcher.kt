package analytics

import androidx.core.view.r_2
import androidx.core.view.s_2
import androidx.lifecycle.A
import androidx.lifecycle.D
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.x_2
import com.ralvolia.core.analytics.AnalyticsManager2
import kotlinx.coroutines.Job

class LifecycleDispatcher(
    val kind: Int,
    val owner: Any,
    val target: Any
) : A {
    /**
     * kind decides how owner and target are cast; a mismatched pair throws ClassCastException.
     */
    override fun j(source: D, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val screenName = owner as String
                val paramsProvider = target as () -> Map<String, Any?>?
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The provider runs on every resume, so each screen event gets current params.
                    AnalyticsManager2.registry.trackScreen(screenName, paramsProvider())
                }
            }
            1 -> {
                val host = owner as r_2
                val provider = target as s_2
                if (event == Lifecycle.Event.ON_DESTROY) {
                    host.d(provider)
                }
            }
            else -> {
                val lifecycleCleaner = owner as x_2
                val lifecycleJob = target as Job
                val lifecycle = source.lifecycle
                // Checked first because DESTROYED is the lowest state and would otherwise fall
                // into the pause branch, leaving the job running.
                if (lifecycle.b() == Lifecycle.State.DESTROYED) {
                    lifecycleJob.cancel()
                    lifecycleCleaner.a()
                } else if (lifecycle.b() < lifecycleCleaner.b) {
                    // Pauses dispatching below the minimum state
                    lifecycleCleaner.c.a = true
                } else if (lifecycleCleaner.c.a) {
                    // A paused dispatcher that has finished cannot be resumed; this is an error,
                    // not a no-op.
                    if (lifecycleCleaner.c.b) {
                        throw IllegalStateException("Cannot resume a finished dispatcher")
                    }
                    lifecycleCleaner.c.a = false
                    lifecycleCleaner.c.a()
                }
            }
        }
    }
}
