package ads.bridge

import android.widget.ImageView

/** Loads the image of [item] (a URL string, or null) into [view]. */
interface BridgeListener {
    fun loadImage(item: Any?, view: ImageView)
}
