/*
 * Turns two kinds of two-argument state callbacks into breadcrumbs on the owner's breadcrumb
 * state. Kind 0 records an orientation change from one string value to another; any other kind
 * records a memory trim update. The trim path stores the flag and level in the owner's trim state,
 * adds a breadcrumb only when the level changed, then notifies every registered observer.
 */
package app.crashreport

import com.rudderstack.android.ruddermetricsreporterandroid.error.Breadcrumb
import com.rudderstack.android.ruddermetricsreporterandroid.error.BreadcrumbType
import com.rudderstack.android.ruddermetricsreporterandroid.internal.StateEvent
import com.rudderstack.android.ruddermetricsreporterandroid.internal.StateObserver
import java.util.Collections
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class StateBreadcrumbListener(private val owner: FeedRepositoryImpl,
                              private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override  fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val state = HashMap<String, String>()
                // Both arguments must be non-null strings here; a null or another type makes the
                // cast throw.
                state["from"] = first as String
                state["to"] = second as String
                owner.breadcrumbState.L(Breadcrumb("Orientation changed", BreadcrumbType.STATE, state, Date()))
                return null
            }
            else -> {
                val trimMemory = owner.memoryTrimState
                // A null flag counts as false.
                trimMemory.c = (first as Boolean?) == true
                // Example: two calls with level 15 add one breadcrumb only, but observers below
                // are still notified on both calls.
                if (trimMemory.d != second) {
                    trimMemory.d = second as Int?
                    owner.breadcrumbState.L(
                        Breadcrumb(
                            "Trim Memory",
                            BreadcrumbType.STATE,
                            Collections.singletonMap("trimLevel", trimMemory.L()),
                            Date()
                        )
                    )
                }
                // The cast assumes this list type; its iterator walks a snapshot, so observers
                // added during notification are skipped.
                val observers = trimMemory.b_4 as CopyOnWriteArrayList<*>
                if (!observers.isEmpty()) {
                    val iterator = observers.iterator()
                    // Each registered observer is told the new trim state.
                    if (iterator.hasNext()) {
                        // One event is built and shared by every observer.
                        val event = StateEvent.UpdateMemoryTrimEvent(trimMemory.c, trimMemory.d, trimMemory.L())
                        iterator.forEach { (it as StateObserver).onStateChange(event) }
                    }
                }
                return null
            }
        }
    }
}
