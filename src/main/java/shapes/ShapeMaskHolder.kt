package shapes

import android.graphics.Path
import app.shapes.ShapeAppearance
import com.ralvolia.launcher3.icons.shape.IconShapeManager

/**
 * The system icon shape: drawn like [shape], the preset closest to the platform's adaptive icon
 * mask, while [mask] is the platform mask itself.
 */
class ShapeMaskHolder(
    val shape: ShapeAppearance,
    private val iconMask: Path,
    val manager: IconShapeManager,
) : ShapeAppearance(
    shape.topLeftCorner,
    shape.topRightCorner,
    shape.bottomRightCorner,
    shape.bottomLeftCorner,
    shape.topLeftCornerSize,
    shape.topRightCornerSize,
    shape.bottomRightCornerSize,
    shape.bottomLeftCornerSize,
) {
    override fun getRatio(): Float = shape.getRatio()

    override val maskId: String
        get() = "system"

    override val mask: Path
        get() = Path(iconMask)

    override fun appendTo(path: Path, left: Float, top: Float, radius: Float) =
        shape.appendTo(path, left, top, radius)

    override fun toString(): String = "system"
}
