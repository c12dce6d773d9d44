package app.features

import android.os.Build

/** Platform features the launcher checks before using them. */
object LauncherFeatures {
    /** RoleManager, and with it the home role request, exists from Android 10 (API 29). */
    @JvmStatic
    val supportsRoleManager: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
