package androidx.credentials

import android.content.Context
import app.crash.CrashPreferences

/**
 * Helpers of the app's start (crash-loop guard).
 */
object n_2 {
    /** The crash preferences ("<package>.crash"): restart_count and last_message. */
    @JvmStatic
    fun D(context: Context): CrashPreferences =
        CrashPreferences.lruCache.getInstance(context) as CrashPreferences
}
