// Stand-in for StfalconImageViewer (JitPack only, not served by Maven Central): a full-screen
// dialog paging through the images, each drawn by the caller's image loader.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(private val dialog: Dialog) {

    /** Closes the viewer. */
    fun dismiss() {
        dialog.dismiss()
    }

    class Builder<T>(
        private val context: Context,
        private val images: List<T>,
        private val imageLoader: ImageLoader<T>,
    ) {
        private var startPosition = 0

        fun withStartPosition(position: Int): Builder<T> = apply { startPosition = position }

        /** Builds the viewer and shows it. */
        fun show(): StfalconImageViewer<T> {
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            val pager = MultiTouchViewPager(context)
            pager.setBackgroundColor(Color.BLACK)
            pager.adapter = object : PagerAdapter() {
                override fun getCount(): Int = images.size

                override fun isViewFromObject(view: View, item: Any): Boolean = view === item

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    // Each page is a plain ImageView fitted to the screen, so it can't be zoomed
                    // or swiped away to close the viewer, unlike the library's own pages.
                    val imageView = ImageView(container.context)
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    imageLoader.loadImage(imageView, images[position])
                    container.addView(imageView)
                    return imageView
                }

                override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                    container.removeView(item as View)
                }
            }
            pager.currentItem = startPosition
            dialog.setContentView(pager)
            // An empty list shows nothing.
            if (images.isNotEmpty()) {
                dialog.show()
            }
            return StfalconImageViewer(dialog)
        }
    }
}
