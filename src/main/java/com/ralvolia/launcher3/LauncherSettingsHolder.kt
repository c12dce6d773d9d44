/*
 * Holds the SettingsPrefs settings for a context, shared through one INSTANCE that
 * MainThreadInitializedObject builds from the constructor reference.
 */
package com.ralvolia.launcher3

import android.content.Context
import com.android.launcher3.util.MainThreadInitializedObject
import com.ralvolia.launcher3.settings.SettingsPrefs

class LauncherSettingsHolder(context: Context) {

    val settings = SettingsPrefs.instance.get(context)

    companion object {
        @JvmField
        val INSTANCE = MainThreadInitializedObject(::LauncherSettingsHolder)
    }
}
