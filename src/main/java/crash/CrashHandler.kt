package crash

import android.content.Context
import app.crash.CrashPreferences

/**
 * Crash-loop guard installed by NewsLauncherApp: counts the restarts caused by uncaught exceptions
 * ("restart_count") and keeps the last message ("last_message") in the crash preferences, then hands
 * the exception on to the handler that was the default before it.
 */
class CrashHandler(private val context: Context) : Thread.UncaughtExceptionHandler {
    private val defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching {
            val prefs = CrashPreferences.lruCache.getInstance(context) as CrashPreferences
            // commit: the process is about to die, an asynchronous apply could be lost.
            prefs.put("restart_count", prefs["restart_count", 0] + 1, true)
            prefs.put("last_message", throwable.toString(), true)
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
