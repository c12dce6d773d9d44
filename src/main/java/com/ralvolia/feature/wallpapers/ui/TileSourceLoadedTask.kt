package com.ralvolia.feature.wallpapers.ui

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Runs on the UI thread after the loader thread built [request]'s tile source. A request that is
 * no longer pending only has its tile source discarded, and the progress bar stays visible.
 */
class TileSourceLoadedTask(
    val request: WallpaperPreviewState,
    val activity: WallpaperPreviewActivity,
    val loaded: Ref.BooleanRef,
) : Runnable {
    override fun run() {
        if (request == activity.loadRequest) {
            // Cleared even when loading failed; the loader runs and the progress bar hides in
            // both cases.
            activity.loadRequest = null
            if (loaded.element) {
                val previousSource = activity.cropView.getTileSource()
                activity.cropView.setTileSource(request.controller)
                activity.cropView.setTouchEnabled(true)
                activity.trackBitmap(previousSource)
            }
            request.loader?.run()
            activity.progressBar.visibility = View.GONE
        } else {
            activity.trackBitmap(request.controller)
        }
    }
}
