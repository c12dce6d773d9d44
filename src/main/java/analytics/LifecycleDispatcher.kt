/*
 * Reacts to lifecycle events in one of three ways chosen by the integer kind. Kind 0 reports a
 * screen view to AnalyticsManager2 on each resume. Kind 1 removes a menu provider when the
 * lifecycle is destroyed. Any other kind drives a LifecycleController's private dispatch queue
 * through reflection: it cancels and finishes on destroy, pauses below the minimum state and
 * resumes otherwise. CleanupTask kind 1 removes an instance of this class from its lifecycle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package analytics

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralvolia.core.analytics.AnalyticsManager2
import kotlinx.coroutines.Job

class LifecycleDispatcher(
    val kind: Int,
    val owner: Any,
    val target: Any
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val screenName = owner as String
                val paramsProvider = target as () -> Map<String, Any?>?
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The provider is called on every ON_RESUME, so each report carries the params
                    // as they are at that moment, possibly null.
                    AnalyticsManager2.registry.trackScreen(screenName, paramsProvider())
                }
            }
            1 -> {
                val host = owner as MenuHostHelper
                val provider = target as MenuProvider
                if (event == Lifecycle.Event.ON_DESTROY) {
                    host.removeMenuProvider(provider)
                }
            }
            else -> {
                // The controller's minimum state and queue flags are private: they are reached by name.
                val lifecycleCleaner = owner as LifecycleController
                val lifecycleJob = target as Job
                val lifecycle = source.lifecycle
                // Both lookups use getDeclaredField on the runtime class, so a field declared only
                // in a superclass, or renamed, throws NoSuchFieldException here.
                val minState = lifecycleCleaner.field("minState") as Lifecycle.State
                val queue = lifecycleCleaner.field("dispatchQueue") as DispatchQueue
                // Destruction is checked first, because DESTROYED is also below any minimum state
                // and would otherwise only pause.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    lifecycleJob.cancel()
                    // The job is cancelled before the controller finishes.
                    lifecycleCleaner.finish()
                } else if (lifecycle.currentState < minState) {
                    // Pauses dispatching below the minimum state
                    queue.pause()
                } else if (queue.field("paused") as Boolean) {
                    // A paused queue that is already finished cannot resume; for example, paused
                    // true and finished true throws instead of draining.
                    if (queue.field("finished") as Boolean) {
                        throw IllegalStateException("Cannot resume a finished dispatcher")
                    }
                    // The paused flag is cleared first, then queued work is drained.
                    queue.setField("paused", false)
                    queue.drainQueue()
                }
            }
        }
    }
}

/**
 * Reads a field declared directly on this object's class, made accessible first so private fields
 * can be read.
 */
private fun Any.field(name: String): Any? =
    javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(this)

/**
 * The write counterpart of field, with the same lookup rules.
 */
private fun Any.setField(name: String, value: Any?) =
    javaClass.getDeclaredField(name).also { it.isAccessible = true }.set(this, value)
