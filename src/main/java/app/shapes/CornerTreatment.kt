package app.shapes

import android.graphics.Path

/**
 * How one corner of a [ShapeAppearance] is drawn between its two edge points A (on the edge the
 * outline comes from) and B (on the edge it goes on to), around the square's vertex V.
 *
 * The corner is one cubic curve from A to B. Its control points lie on the lines V-A and V-B at a
 * fraction k of the way from V: [getSweep] (0.4477 gives a circular arc, 1 a straight cut), or
 * [getInset] when the sweep is 0. [getStretch] moves the control points further towards A and B
 * (k + stretch * (1 - k)), which flattens the curve where it meets the straight sides.
 */
open class CornerTreatment {

    open fun getSweep(): Float = 0f

    open fun getInset(): Float = 0f

    open fun getStretch(): Float = 0f

    /** Adds the corner to [path], which must already end at A. */
    fun appendCorner(
        path: Path,
        vx: Float, vy: Float,
        ax: Float, ay: Float,
        bx: Float, by: Float,
    ) {
        val base = getSweep().takeIf { it > 0f } ?: getInset()
        val k = (base + getStretch() * (1f - base)).coerceIn(0f, 1f)
        path.cubicTo(
            vx + (ax - vx) * k, vy + (ay - vy) * k,
            vx + (bx - vx) * k, vy + (by - vy) * k,
            bx, by,
        )
    }

    companion object {
        /** Circular arc corner. */
        @JvmField
        val ARC: CornerTreatment = ArcCornerTreatment()
    }
}
