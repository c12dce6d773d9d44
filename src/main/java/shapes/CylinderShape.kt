package shapes

import app.shapes.CornerTreatment
import app.shapes.ShapeAppearance

/** Square with half-round corners, like a can seen from the side. */
object CylinderShape : ShapeAppearance(
    CornerTreatment.ARC,
    CornerTreatment.ARC,
    CornerTreatment.ARC,
    CornerTreatment.ARC,
    0.5f,
    0.5f,
    0.5f,
    0.5f,
) {
    override fun getRatio(): Float = 0.5f

    override fun toString(): String = "cylinder"
}
