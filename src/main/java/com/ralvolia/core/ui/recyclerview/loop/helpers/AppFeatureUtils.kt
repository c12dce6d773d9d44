package com.ralvolia.core.ui.recyclerview.loop.helpers

import android.content.Intent

/**
 * Intent helpers for opening an app feature: launch flags and the "location" extra that names
 * where the feature was opened from.
 */
object AppFeatureUtils {
    private const val EXTRA_LOCATION = "location"

    /** Opens the feature in its own task, on top of any earlier instance. */
    @JvmStatic
    fun addLaunchFlags(intent: Intent) {
        intent.addNewTaskClearTopFlags()
    }

    /** Records where the feature is opened from. */
    @JvmStatic
    fun putLocation(intent: Intent, location: String?) {
        intent.putExtra(EXTRA_LOCATION, location)
    }

    /** Where the feature was opened from, or null when not given. */
    @JvmStatic
    fun getLocation(intent: Intent?): String? = intent?.getStringExtra(EXTRA_LOCATION)
}
