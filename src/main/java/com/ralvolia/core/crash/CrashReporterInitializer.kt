/*
 * Installs a crash handler as the process-wide default uncaught exception handler when
 * androidx.startup runs this initializer, after storing the application context in
 * ViewUtils2.appContext.
 */
package com.ralvolia.core.crash

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import com.ralvolia.core.crash.reports.utils.CrashExceptionHandler
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2

/**
 * Installs the [CrashExceptionHandler] as the default uncaught exception handler on startup.
 */
@Keep
class CrashReporterInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        ViewUtils2.appContext = context

        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The type check keeps a second run from wrapping the handler in another
        // CrashExceptionHandler, and the previous default is kept as defaultHandler.
        if (handler !is CrashExceptionHandler) {
            val crashHandler = CrashExceptionHandler()
            crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(ProcessLifecycleInitializer::class.java)
    }
}
