package com.ralvolia.feature.wallpapers.ui

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.extensions.hasPermissions
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.feature.search2.ui.main.DispatchingLambda
import com.ralvolia.feature.wallpapers.data.model.Wallpaper
import android.os.Build
import com.google.accompanist.permissions.MutableMultiplePermissionsState

class WallpaperClickHandler(
    val activity: TabbedWallpapersActivity,
    val permissionState: MutableMultiplePermissionsState,
    val downloadingState: MutableState<Boolean>,
    val analyticsSource: State<String?>,
) : Function1<Wallpaper, Unit> {
    override fun invoke(wallpaper: Wallpaper) {
        // From Android Q on, or once write permission is held, the download starts at once;
        // otherwise only the permission request runs and nothing downloads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || activity.hasPermissions(WRITE_EXTERNAL_STORAGE)) {
            downloadingState.value = true

            AnalyticsManager2.trackEvent("wallpaper") { DispatchingLambda(14, wallpaper, analyticsSource).invoke(it) }

            val viewModel = activity.viewModel.value
            viewModel.downloadWallpaper(wallpaper)
            return
        }
        AnalyticsManager2.logEventWith("permission_prompted", WallpaperPermissionAction(activity, 3))
        // Requests every permission held by the permission state at once.
        val launcher = permissionState.launcher
        // A missing launcher is treated as a programming error and throws instead of silently
        // skipping the prompt.
        if (launcher != null) {
            launcher.launch(permissionState.allPermissions.map { it.permission }.toTypedArray())
        } else {
            throw IllegalStateException("ActivityResultLauncher cannot be null")
        }
        return
    }

}
