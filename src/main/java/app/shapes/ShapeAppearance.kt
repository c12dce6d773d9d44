package app.shapes

import android.graphics.Path

/**
 * An icon outline: a square whose four corners (clockwise from the top left) each have a
 * [CornerTreatment] and a size, the fraction (0 to 1) of half the side that the corner takes
 * along each edge.
 */
open class ShapeAppearance(
    val topLeftCorner: CornerTreatment,
    val topRightCorner: CornerTreatment,
    val bottomRightCorner: CornerTreatment,
    val bottomLeftCorner: CornerTreatment,
    val topLeftCornerSize: Float,
    val topRightCornerSize: Float,
    val bottomRightCornerSize: Float,
    val bottomLeftCornerSize: Float,
) {

    /** A shape with four arc corners of the given sizes, clockwise from the top left. */
    constructor(topLeftSize: Float, topRightSize: Float, bottomRightSize: Float, bottomLeftSize: Float) : this(
        CornerTreatment.ARC, CornerTreatment.ARC, CornerTreatment.ARC, CornerTreatment.ARC,
        topLeftSize, topRightSize, bottomRightSize, bottomLeftSize,
    )

    /** Corner radius relative to half the icon size, as used for rounded backgrounds. */
    open fun getRatio(): Float =
        listOf(topLeftCornerSize, topRightCornerSize, bottomRightCornerSize, bottomLeftCornerSize)
            .map { it.coerceIn(0f, 1f) }.average().toFloat()

    /** Corner radius ratio for the window animation of an app opening from its icon. */
    open val windowTransitionRadius: Float
        get() = getRatio()

    /** Identifies the mask in IconMaskStore. */
    open val maskId: String
        get() = toString()

    /** The outline in the 100 by 100 space of adaptive icon masks. */
    open val mask: Path
        get() = getPath()

    /**
     * Adds the outline of a square with its top left at ([left], [top]) and half side [radius] to
     * [path], as one closed contour.
     */
    open fun appendTo(path: Path, left: Float, top: Float, radius: Float) {
        val right = left + 2 * radius
        val bottom = top + 2 * radius
        val tl = topLeftCornerSize.coerceIn(0f, 1f) * radius
        val tr = topRightCornerSize.coerceIn(0f, 1f) * radius
        val br = bottomRightCornerSize.coerceIn(0f, 1f) * radius
        val bl = bottomLeftCornerSize.coerceIn(0f, 1f) * radius

        path.moveTo(left, top + tl)
        topLeftCorner.appendCorner(path, left, top, left, top + tl, left + tl, top)
        path.lineTo(right - tr, top)
        topRightCorner.appendCorner(path, right, top, right - tr, top, right, top + tr)
        path.lineTo(right, bottom - br)
        bottomRightCorner.appendCorner(path, right, bottom, right, bottom - br, right - br, bottom)
        path.lineTo(left + bl, bottom)
        bottomLeftCorner.appendCorner(path, left, bottom, left + bl, bottom, left, bottom - bl)
        path.close()
    }

    /** The outline in the 100 by 100 space of adaptive icon masks. */
    fun getPath(): Path = Path().also { appendTo(it, 0f, 0f, 50f) }

    override fun toString(): String =
        "v1|$topLeftCornerSize|$topRightCornerSize|$bottomRightCornerSize|$bottomLeftCornerSize"
}
