/*
 * Fills the path of the given shape with one solid color. The path is fetched once at construction
 * and reused on every draw. Alpha and color filter are applied to the paint that draw reuses.
 */
package com.ralvolia.launcher3.settings

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.shapes.ShapeAppearance

class IconShapeDrawable(
    iconShape: ShapeAppearance,
    @field:ColorInt private val color: Int
) :
    Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path: Path

    init {
        path = iconShape.getPath()
    }

    override fun draw(canvas: Canvas) {
        paint.color = color
        canvas.drawPath(path, paint)
    }

    override fun getOpacity(): Int {
        return -3
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
