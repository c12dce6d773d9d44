package scheduling

import android.view.View
import com.ralvolia.feature.wallpapers.ui.WallpaperPreviewActivity
import com.ralvolia.feature.wallpapers.ui.WallpaperPreviewState

/** Shows the progress bar when [request] is still the activity's pending load. */
class LoadTimeoutTask(val activity: WallpaperPreviewActivity, val request: WallpaperPreviewState) : Runnable {
    override fun run() {
        if (activity.loadRequest === request) activity.progressBar.visibility = View.VISIBLE
    }
}
