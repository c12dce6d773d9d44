/*
 * Installs a process-wide crash handler and returns the CrashReporter instance tagged with a few
 * device configuration keys.
 */
package com.ralvolia.core.crash

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import com.ralvolia.core.analytics.CrashReporter
import com.ralvolia.core.crash.reports.utils.CrashExceptionHandler as CrashHandler
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2

@Keep
class CrashInitializer : Initializer<CrashReporter> {
    override fun create(context: Context): CrashReporter {
        // Set first so the crash handler has a context before it can be called.
        ViewUtils2.appContext = context

        // The type check stops a second run from wrapping the handler around itself, which would
        // make it chain to its own instance.
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(
                CrashHandler().apply {
                    // This is read before setDefaultUncaughtExceptionHandler takes effect, so it
                    // holds the handler installed earlier, not the new one.
                    defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                }
            )
        }

        return CrashReporter.getInstance(context).apply {
            // A failure while reading the configuration is swallowed, so the reporter is still
            // returned, possibly without some of these keys.
            runCatching {
                val configuration: Configuration = context.resources.configuration
                setKey("locales", configuration.locales.toLanguageTags())
                setKey("navigation", "${configuration.navigation}")
                setKey("orientation", "${configuration.orientation}")
                setKey("uiMode", "${configuration.uiMode}")
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        ProcessLifecycleInitializer::class.java,
    )
}
