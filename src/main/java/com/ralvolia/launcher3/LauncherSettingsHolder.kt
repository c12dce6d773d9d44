package com.ralvolia.launcher3

import android.content.Context
import com.android.launcher3.util.MainThreadInitializedObject

class LauncherSettingsHolder(context: Context) {

    val settings = android.support.v4.media.session.b_2.S(context)

    companion object {
        // Shared instance, built from the context on first access.
        @JvmField
        val INSTANCE = MainThreadInitializedObject(::LauncherSettingsHolder)
    }
}
