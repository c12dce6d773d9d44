package app.sorting

import android.content.pm.LauncherActivityInfo
import androidx.compose.ui.platform.w_2
import androidx.compose.ui.semantics.SemanticsNode
import app.article.model.Article
import com.amplitude.core.utilities.b_2
import io.grpc.n0_2
import java.io.File
import kotlin.comparisons.compareValues

/**
 * A comparator whose [mode] selects one of several orderings, each backed by [source].
 */
class CompositeComparator(
    private val source: Any,
    private val mode: Int
) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = when (mode) {
        // Mode 0: by the Int priority mapped to each activity's package name.
        0 -> {
            // The source must be a Map of package name to priority; compareValues sorts a null
            // (package not in the map) before any priority.
            val priorities = source as Map<String, Int>
            val x = a as LauncherActivityInfo
            val y = b as LauncherActivityInfo
            // Example: priorities {a=2, b=1} puts an activity of package b before one of a, and
            // one of an unmapped package before both.
            compareValues(priorities[x.componentName.packageName], priorities[y.componentName.packageName])
        }
        // Mode 1: the base comparator, with ties broken by the nodes' g values.
        1 -> (source as w_2).compare(a, b)
            .takeIf { it != 0 }
            ?: compareValues((a as SemanticsNode).g, (b as SemanticsNode).g)
        // Mode 2: by file name without extension, with the "<b_4>-" prefix removed and the
        // part before the first '-' padded to 10 characters.
        2 -> {
            fun File.padDigits(sid: String): String {
                // This removes every "<sid>-" in the name, not only a leading one.
                val name = nameWithoutExtension.replace("$sid-", "")
                val ti = name.indexOf('-')
                // Padding makes the first part compare by length, e.g. "9-x" becomes
                // "0000000009-x" and sorts before "0000000012-x".
                return if (ti >= 0) name.substring(0, ti).padStart(10, '0') + name.substring(ti)
                else name.padStart(10, '0')
            }
            val bin = source as b_2
            compareValues((a as File).padDigits(bin.b_4), (b as File).padDigits(bin.b_4))
        }
        // Mode 3: by the difference of n0_2.d, with ties broken by class name.
        3 -> {
            val p = source as n0_2
            // Only the sign matters. A null a or b throws here only when the d values tie.
            val raw = p.d(a) - p.d(b)
            if (raw != 0) raw else a!!::class.java.name.compareTo(b!!::class.java.name)
        }
        // Default: articles whose source id is in the set come first.
        else -> {
            // Installed sources map to 0 and others to 1, so installed articles sort first. Order
            // within each group is left to the sort.
            val installed = source as Set<*>
            val x = a as Article
            val y = b as Article
            compareValues(
                if (x.source.id !in installed) 1 else 0,
                if (y.source.id !in installed) 1 else 0
            )
        }
    }
}
