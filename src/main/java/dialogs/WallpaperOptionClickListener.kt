package dialogs

import android.view.View
import com.ralvolia.feature.wallpapers.ui.WallpaperSaveRequest

/** One option of the "set wallpaper" dialog: 0 home screen, 1 lock screen, 2 both. */
class WallpaperOptionClickListener(val request: WallpaperSaveRequest, val which: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        request.start(which)
    }
}
