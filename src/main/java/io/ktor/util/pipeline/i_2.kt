package io.ktor.util.pipeline

import android.content.Context
import app.extensions.defaultPrefs

/**
 * Onboarding flags read by StartupActivity, from the app's default preferences.
 */
object i_2 {
    /** "start.completed": the welcome intro (NewsWelcomeActivity) has been gone through. */
    @JvmStatic
    fun B(context: Context): Boolean = context.defaultPrefs.getBoolean("start.completed", false)

    /** "welcome.completed": the onboarding wizard has been finished. */
    @JvmStatic
    fun C(context: Context): Boolean = context.defaultPrefs.getBoolean("welcome.completed", false)
}
