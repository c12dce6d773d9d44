package screen

import android.graphics.Point

/** Default wallpaper size, computed once by the wallpaper preview from the display size. */
object ScreenUtils {
    @JvmField var wallpaperSize: Point? = null
}
