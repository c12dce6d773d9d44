/*
 * Turns the storage permission result into analytics: kind 0 logs a granted or denied event and
 * hands a new kind 1 or kind 2 instance to fill that event's parameters, and a denial also shows a
 * toast.
 */
package com.ralvolia.feature.wallpapers.ui

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import app.extensions.showToast
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.feature.wallpapers.R

/**
 * Kind 0 handles the permission request result; the other kinds fill the parameters of a permission event.
 */
class WallpaperPermissionAction(
    val activity: TabbedWallpapersActivity,
    val kind: Int,
) : Function1<Map<String, Any?>, Unit> {
    override fun invoke(result: Map<String, Any?>) {
        when (kind) {
            0 -> {
                // Only an exact Boolean true counts as granted; a missing key or any other value
                // takes the denied path.
                if (result[WRITE_EXTERNAL_STORAGE] == true) AnalyticsManager2.logEventWith(
                    "permission_granted",
                    WallpaperPermissionAction(activity, 1),
                )
                else {
                    AnalyticsManager2.logEventWith("permission_denied", WallpaperPermissionAction(activity, 2))
                    activity.showToast(R.string.toast_permission_required)
                }
            }
            1 -> (0).also {
                // The map is cast to mutable and written in place, so the caller must supply a
                // mutable map; all three non-zero kinds store the same two entries, the permission
                // being the text after the constant's last dot.
                val params = result as MutableMap<String, Any?>
                params["permission"] =
                    WRITE_EXTERNAL_STORAGE.substringAfterLast('.')
                params["screen_name"] =
                    f_2.E(activity)
            }
            2 -> (0).also {
                val params = result as MutableMap<String, Any?>
                params["permission"] =
                    WRITE_EXTERNAL_STORAGE.substringAfterLast('.')
                params["screen_name"] =
                    f_2.E(activity)
            }
            else -> (0).also {
                val params = result as MutableMap<String, Any?>
                params["permission"] =
                    WRITE_EXTERNAL_STORAGE.substringAfterLast('.')
                params["screen_name"] =
                    f_2.E(activity)
            }
        }
    }


}
