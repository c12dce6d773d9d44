package debug

import android.content.Context
import app.extensions.isDebuggable

/** Debug switches of the ads SDK setup. */
object DebugHelper {
    /** Verbose SDK logging only in debuggable builds. */
    @JvmStatic
    fun isVerbose(context: Context): Boolean = context.isDebuggable()
}
