/*
 * Reacts to the wallpaper-setting screen's result: only RESULT_OK logs a wallpaper_set event built
 * from the returned category and id and shows a toast; every other result code returns Unit
 * without effect.
 */
package com.ralvolia.feature.wallpapers.ui

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.extensions.showToast
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.feature.search2.ui.main.DispatchingLambda
import com.ralvolia.feature.wallpapers.R

class WallpaperSetResultListener(val activity: TabbedWallpapersActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = if (result.resultCode == RESULT_OK) {
        val data = result.data
        val category = data?.getStringExtra("wallpaper_category")
        // Without a returned intent both values are null; a missing id extra reads as -1.
        val id = data?.getIntExtra("wallpaper_id", -1)

        @Suppress("UNCHECKED_CAST")
        AnalyticsManager2.logEventWith("wallpaper_set", DispatchingLambda(13, category, id) as MutableMap<String, Any?>.() -> Unit)

        activity.showToast(R.string.toast_wallpaper_set)
    } else {
        Unit
    }
}
