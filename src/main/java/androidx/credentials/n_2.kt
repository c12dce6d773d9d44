package androidx.credentials

import android.content.Context
import app.crash.CrashPreferences
import java.io.File

/**
 * Helpers of the app's start (crash-loop guard).
 */
object n_2 {
    /** The crash preferences ("<package>.crash"): restart_count and last_message. */
    @JvmStatic
    fun D(context: Context): CrashPreferences =
        CrashPreferences.lruCache.getInstance(context) as CrashPreferences

    /** Deletes the cached image files of app widget [appWidgetId] (cache/widget_assets/<id>). */
    @JvmStatic
    fun y(context: Context, appWidgetId: Int) {
        File(File(context.cacheDir, "widget_assets"), appWidgetId.toString()).deleteRecursively()
    }

    /** Deletes the log [file] of the crash reporter; true when it is gone. */
    @JvmStatic
    fun x(file: File): Boolean = file.delete()
}
