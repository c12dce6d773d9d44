package com.ralvolia.core.compat

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

/**
 * PackageManager calls that use the flag-object overloads on API 33+ and the int overloads below.
 */
object PackageManagerCompat {

    /** Null when the package is not installed. */
    @JvmStatic
    fun getPackageInfo(packageManager: PackageManager, packageName: String, flags: Int = 0): PackageInfo? =
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, flags)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    /** Null when nothing handles the intent. */
    @JvmStatic
    fun resolveActivity(packageManager: PackageManager, intent: Intent, flags: Int): ResolveInfo? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            packageManager.resolveActivity(intent, flags)
        }

    /** Throws NameNotFoundException when the package is not installed. */
    @JvmStatic
    fun getApplicationInfo(packageManager: PackageManager, packageName: String, flags: Int): ApplicationInfo =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getApplicationInfo(packageName, flags)
        }

    /** Like [getApplicationInfo], but null when the package is not installed. */
    @JvmStatic
    fun getApplicationInfoCompat(packageManager: PackageManager, packageName: String, flags: Int): ApplicationInfo? =
        try {
            getApplicationInfo(packageManager, packageName, flags)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
}
