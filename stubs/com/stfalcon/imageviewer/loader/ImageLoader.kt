// Stand-in for StfalconImageViewer (JitPack only, not served by Maven Central): loads one image
// into a view of the viewer.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
