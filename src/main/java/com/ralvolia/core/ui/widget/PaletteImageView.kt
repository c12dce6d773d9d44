/*
 * Image view that builds a color Palette from each bitmap or drawable it is given. Palette
 * generation is asynchronous, and a request counter makes sure only the newest image's result
 * updates the palette and reaches the listener.
 */
package com.ralvolia.core.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.palette.graphics.Palette
import com.google.android.material.imageview.ShapeableImageView

open class PaletteImageView(context: Context, attrs: AttributeSet?) : ShapeableImageView(context, attrs) {

    var palette: Palette? = null
        private set

    /**
     * Incremented per generation request. For example, if bitmap A sets it to 1 and then B sets it
     * to 2, A's late callback sees 1 ≠ 2 and is ignored.
     */
    private var paletteRequest = 0

    var listener: (Palette) -> Unit = {}
        set(value) {
            // A new listener is called at once with the last palette, so it still gets the colors
            // if generation finished before it was set.
            palette?.let { value.invoke(it) }
            field = value
        }

    override fun setImageBitmap(bitmap: Bitmap?) {
        super.setImageBitmap(bitmap)
        bitmap?.let {
            val request = ++paletteRequest
            Palette.from(it).generate { generated ->
                if (request == paletteRequest) onPaletteGenerated(generated)
            }
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        drawable?.let {
            // Drawables that cannot be turned into a bitmap start no request, and the previous
            // palette stays in place.
            val bitmap = drawable.toBitmapOrNull()
            bitmap?.let {
                val request = ++paletteRequest
                Palette.from(bitmap).generate { generated ->
                    if (request == paletteRequest) onPaletteGenerated(generated)
                }
            }
        }
    }

    private fun onPaletteGenerated(generated: Palette?) {
        // A null result leaves the previous palette in place and does not call the listener.
        if (generated != null) {
            palette = generated
            listener.invoke(generated)
        }
    }

}
