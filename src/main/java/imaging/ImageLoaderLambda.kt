package imaging

import android.app.Activity
import android.widget.ImageView
import com.ralvolia.core.ui.databinding.ImageViewBindingAdapters
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * The image loader of a full-screen viewer opened from [activity]: each page loads its image URL.
 * [mode] 29 is the only loader this builds.
 */
class ImageLoaderLambda(val activity: Activity, val mode: Int) : ImageLoader<String> {
    override fun loadImage(imageView: ImageView, image: String) =
        ImageViewBindingAdapters.bindRemoteUri(imageView, image, null, false, false, null)
}
