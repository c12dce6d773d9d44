package com.ralvolia.core.crash.reports.utils

import android.util.Log
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Uncaught exception handler installed by CrashReporterInitializer: writes the stack trace of the
 * crash as a log file into the crash reports folder of the app (shown by CrashReporterActivity),
 * then hands the exception on to [defaultHandler], the handler that was installed before.
 */
class CrashExceptionHandler : Thread.UncaughtExceptionHandler {

    @JvmField
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching { saveCrashReport(thread, throwable) }
            .onFailure { Log.e("CrashExceptionHandler", "uncaughtException: failed to save crash report", it) }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    private fun saveCrashReport(thread: Thread, throwable: Throwable) {
        val context = ViewUtils2.appContext ?: return
        val dir = File(context.filesDir, CRASH_REPORTS_DIR).apply { mkdirs() }
        val time = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date())
        File(dir, "${time}_crash.txt").writeText(
            "Thread: ${thread.name}\n" + Log.getStackTraceString(throwable)
        )
    }

    companion object {
        /** Folder under the app's files dir that holds the crash logs. */
        const val CRASH_REPORTS_DIR = "crashReports"
    }
}
