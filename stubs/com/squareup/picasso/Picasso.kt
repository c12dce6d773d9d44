// Stand-in for Picasso (com.squareup.picasso, not served): only the members the old search's
// article screen calls. Requests are handed on to the served Coil image loader.
package com.squareup.picasso

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale

class Picasso private constructor() {

    fun load(path: String?): RequestCreator = RequestCreator(path)

    companion object {
        private val instance = Picasso()

        @JvmStatic
        fun get(): Picasso = instance
    }
}

/** One image request: cropped to the centre, fitted to its target, without a cross-fade. */
class RequestCreator internal constructor(private val path: String?) {
    private var centerCrop = false
    private var fit = false
    private var fade = true

    fun centerCrop() = apply { centerCrop = true }

    fun fit() = apply { fit = true }

    fun noFade() = apply { fade = false }

    fun into(target: ImageView) {
        if (centerCrop) target.scaleType = ImageView.ScaleType.CENTER_CROP
        val request = ImageRequest.Builder(target.context)
            .data(path)
            .crossfade(fade)
            .scale(if (centerCrop) Scale.FILL else Scale.FIT)
            .apply { if (!fit) size(coil.size.Size.ORIGINAL) }
            .target(target)
            .build()
        Coil.imageLoader(target.context).enqueue(request)
    }
}
