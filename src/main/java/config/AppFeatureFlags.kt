package config

import android.os.Build

/** Build-wide feature switches. */
object AppFeatureFlags {
    /** Ask for the home role through RoleManager (Android 10 and later) instead of a chooser. */
    val useRoleManager: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
