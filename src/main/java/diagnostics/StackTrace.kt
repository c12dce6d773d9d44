/*
 * Holds a list of items tagged with a kind code. Kind 1 is built from a stack trace: each element
 * becomes a g_2 frame with a qualified method, a file, a line and a project-package flag. trimPath
 * walks the items and hands each visible entry's start, end and offset to
 * LocationItemContent.applyTrimPath on a shared path. toString prints the frames only for kind 1.
 */
package diagnostics

import android.graphics.Matrix
import android.graphics.Path
import app.sections.Logger2
import com.rudderstack.android.ruddermetricsreporterandroid.internal.error.g_2
import content.SearchActions
import util.LocationItemContent

class StackTrace {
    val kind: Int
    val items: ArrayList<Any?>

    /**
     * Both branches make an empty list, so kind only changes what toString prints.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> items = ArrayList()
            else -> items = ArrayList()
        }
    }

    constructor(stacktrace: Array<StackTraceElement>, projectPackages: Collection<String>, logger: Logger2) {
        kind = 1
        val frames = ArrayList<Any?>()
        // At most the first 200 elements are kept.
        for (element in if (stacktrace.size >= 200) stacktrace.sliceArray(0..199) else stacktrace) {
            // An element whose fields throw while being read is logged and dropped, so one bad
            // frame does not lose the rest of the trace.
            val frame = try {
                val className = element.className
                g_2().apply {
                    // For example, class com.x.Foo with method bar gives com.x.Foo.bar, while an
                    // empty class name gives just bar.
                    a = if (className.isNotEmpty()) "$className.${element.methodName}" else element.methodName
                    b = element.fileName ?: "Unknown"
                    c = element.lineNumber
                    // This is true when any project package is a prefix of the class name,
                    // otherwise null rather than false, so an empty package collection always
                    // gives null.
                    d = if (projectPackages.isNotEmpty() && projectPackages.any { className.startsWith(it) }) true else null
                }
            } catch (e: Exception) {
                logger.logError("Failed to serialize stacktrace", e)
                null
            }
            if (frame != null) {
                frames.add(frame)
            }
        }
        items = frames
    }

    fun trimPath(path: Path) {
        val contents = items
        // Runs from the last item to the first; null entries and entries whose hidden flag is set
        // are skipped.
        for (i in contents.size - 1 downTo 0) {
            val content = contents[i] as SearchActions?
            val matrix: Matrix = LocationItemContent.matrix
            // For example, start 25, end 75 and offset 90 are passed as 0.25, 0.75 and 0.25.
            if (content != null && !content.hidden) {
                // Start and end are percentages, offset is in degrees.
                LocationItemContent.applyTrimPath(
                    path,
                    content.start.getFloatValue() / 100.0f,
                    content.end.getFloatValue() / 100.0f,
                    content.offset.getFloatValue() / 360.0f
                )
            }
        }
    }

    /**
     * Kind 1 prints as Stacktrace{trace=[...]}, and every other kind falls back to the default
     * identity string.
     */
    override fun toString(): String {
        return when (kind) {
            1 -> "Stacktrace{" +
                    "trace=" + items +
                    '}'
            else -> super.toString()
        }
    }
}
