package app.mru

import android.content.ComponentName
import com.ralvolia.core.analytics.AnalyticsManager2
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Helpers for reconstructing [ComponentName]s from flattened MRU strings.
 *
 * - Tracks malformed values so we report each distinct broken value once.
 * - Returns a ComponentName with an empty package and the raw value as class name for malformed values.
 */
object MruComponentNames {

    /** Malformed MRU values we've already reported — each distinct string reports at most once. */
    private val malformedNames: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * Unflatten [flattened] into a [ComponentName].
     * Malformed values are reported once (per process) and return a ComponentName with an
     * empty package and [flattened] as the class name.
     */
    fun parseComponentName(flattened: String): ComponentName {
        // unflattenFromString returns null when there is no '/' or nothing follows it. "p/.Main"
        // gives package "p" and class "p.Main".
        return ComponentName.unflattenFromString(flattened) ?: run {
            // add is false for a value already seen, so each string logs once per process, even
            // across threads.
            if (malformedNames.add(flattened)) {
                AnalyticsManager2.logExceptionSimple(
                    IllegalStateException("Malformed MRU component name: \"$flattened\"")
                )
            }
            ComponentName("", flattened)
        }
    }
}
