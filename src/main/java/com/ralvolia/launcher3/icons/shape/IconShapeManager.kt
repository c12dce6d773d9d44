/*
 * Picks which predefined icon shape best matches the device's adaptive icon mask and keeps it,
 * with the mask, in a ShapeMaskHolder. The constructor rasterises each candidate and the mask into
 * the same 200x200 region and scores the pixels where they differ. The lowest score wins. One
 * instance per process is held by a main-thread-initialized holder, and a static helper reads the
 * window transition radius from the saved icon shape setting.
 */
package com.ralvolia.launcher3.icons.shape

import android.content.Context
import android.graphics.Path
import android.graphics.Region
import android.graphics.drawable.AdaptiveIconDrawable
import com.android.launcher3.icons.GraphicsUtils
import com.android.launcher3.util.MainThreadInitializedObject
import com.ralvolia.launcher3.settings.SettingsPrefs
import app.shapes.CircleShape
import shapes.CookieShape
import app.shapes.RoundedSquareShape
import app.shapes.SammyShape
import app.shapes.ShapeAppearance
import shapes.ShapeMaskHolder
import app.shapes.SquareShape
import app.shapes.SquircleShape
import app.shapes.TeardropShape

class IconShapeManager {

    val context: Context

    val iconShape: ShapeMaskHolder

    constructor(context: Context) {
        this.context = context
        val iconMask = AdaptiveIconDrawable(null, null).iconMask!!

        val size = 200
        val rect = Region(0, 0, size, size)

        val iconMaskRegion = Region().apply { setPath(iconMask, rect) }

        val workingRegion = Region()
        val workingPath = Path()
        var minArea = Int.MAX_VALUE

        // Pick the shape whose outline differs least from the system icon mask
        var bestShape: ShapeAppearance? = null
        for (shape in listOf(
            CircleShape.INSTANCE,
            SquareShape.INSTANCE,
            RoundedSquareShape.INSTANCE,
            SquircleShape.INSTANCE,
            SammyShape.INSTANCE,
            TeardropShape.INSTANCE,
            CookieShape
        )) {
            workingPath.reset()
            shape.appendTo(workingPath, 0f, 0f, size / 2f)
            workingRegion.setPath(workingPath, rect)
            // XOR keeps only the pixels covered by exactly one of the shape and the mask, so the
            // area measures mismatch, and a perfect match scores 0.
            workingRegion.op(iconMaskRegion, Region.Op.XOR)
            val area: Int = GraphicsUtils.getArea(workingRegion)

            // Strict less-than means that on a tie the earlier shape in the list is kept.
            if (area < minArea) {
                minArea = area
                bestShape = shape
            }
        }

        // bestShape cannot be null here, since any area in a 200x200 region is at most 40,000,
        // which is below the Int.MAX_VALUE starting score.
        iconShape = ShapeMaskHolder(bestShape!!, iconMask, this)
    }

    companion object {

        @JvmField
        val instance = MainThreadInitializedObject(::IconShapeManager)

        @JvmStatic
        fun getWindowTransitionRadius(context: Context): Float {
            val preferences = SettingsPrefs.instance.get(context)
            // Reads the stored icon shape preference rather than the shape matched in the
            // constructor.
            return preferences.loadIconShape().windowTransitionRadius
        }
    }
}
