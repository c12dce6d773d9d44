package common

import android.content.Context

object AppVersionHelper {
    /** The installed version name of this app. */
    fun versionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
