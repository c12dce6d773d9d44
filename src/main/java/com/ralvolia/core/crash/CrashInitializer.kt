package com.ralvolia.core.crash

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import b2.CrashHandler
import y1.CrashReporter
import zj.Analytics

@Keep
class CrashInitializer : Initializer<CrashReporter> {
    override fun create(context: Context): CrashReporter {
        // Set first so Analytics has a context before the crash handler or reporter can use it.
        Analytics.context = context

        // Skips installing when a CrashHandler is already the default, so repeated initialisation
        // never chains one CrashHandler onto another.
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(
                CrashHandler().apply {
                    // Runs before the setter call, so it captures the handler that was installed
                    // before this one.
                    defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                }
            )
        }

        return CrashReporter.getInstance(context).apply {
            // A failure reading the configuration leaves any keys already set and does not abort
            // initialisation.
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
