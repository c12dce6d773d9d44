package com.ralvolia.core.analytics

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Crash reporting through Firebase Crashlytics: custom keys attached to crash reports and
 * non-fatal errors. Calls made while Crashlytics is unavailable (no Firebase app) are only logged.
 */
class CrashReporter private constructor() {

    /** Sets a custom key that is sent with the following crash reports. */
    fun setKey(key: String, value: String) {
        runCatching { FirebaseCrashlytics.getInstance().setCustomKey(key, value) }
            .onFailure { Timber.w(it, "setKey: crashlytics unavailable, $key") }
    }

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CrashReporter() }

        @JvmStatic
        fun getInstance(context: Context): CrashReporter = instance

        /** Records [throwable] as a non-fatal error, with [message] in the crash log. */
        @JvmStatic
        fun reportError(message: String, throwable: Throwable) {
            runCatching {
                FirebaseCrashlytics.getInstance().run {
                    log(message)
                    recordException(throwable)
                }
            }.onFailure { Timber.w(it, "reportError: crashlytics unavailable, $message") }
        }
    }
}
