/*
 * Singleton preset: all four corners use the squircle treatment at size 0.75; getRatio reports the
 * same 0.75, and toString returns "cookie".
 */
package shapes

import app.shapes.PresetCornerTreatment
import app.shapes.ShapeAppearance

/** Soft square with broad, tight corners. */
object CookieShape : ShapeAppearance(
    PresetCornerTreatment.SQUIRCLE,
    PresetCornerTreatment.SQUIRCLE,
    PresetCornerTreatment.SQUIRCLE,
    PresetCornerTreatment.SQUIRCLE,
    0.75f,
    0.75f,
    0.75f,
    0.75f,
) {
    override fun getRatio(): Float = 0.75f

    override fun toString(): String = "cookie"
}
