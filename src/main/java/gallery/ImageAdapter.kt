/*
 * Keeps the images, the loader callback, the counter flag and a growable list of views for the
 * inherited pager adapter.
 */
package gallery

import android.content.Context
import android.view.View
import app.ads.DispatchingCallback

class ImageAdapter(private val context: Context, _images: List<Any?>, val imageLoader: DispatchingCallback, val showCounter: Boolean) : com.stfalcon.imageviewer.common.pager.c_2() {

    val images: List<Any?> = _images
    val views: ArrayList<View?> = ArrayList()

}
