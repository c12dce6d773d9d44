// Stand-in for the color library's CIE XYZ types under their shrunk member names (colorkt-jvm 1.0.5 names the fields
// x/y/z and is no colors.ColorValue): the members app.color2.ColorConverter calls.
package dev.kdrag0n.colorkt.tristimulus

import colors.ColorValue
import dev.kdrag0n.colorkt.Matrix3
import dev.kdrag0n.colorkt.rgb.LinearSrgb

data class CieXyz(val a: Double, val b: Double, val c: Double) : ColorValue {
    companion object {
        val d: Companion get() = this

        // Linear sRGB (D65) to XYZ; ColorConverter's code 3 writes out its inverse.
        private val fromRgb = Matrix3(
            doubleArrayOf(
                0.4124564, 0.3575761, 0.1804375,
                0.2126729, 0.7151522, 0.0721750,
                0.0193339, 0.1191920, 0.9503041,
            ),
        )

        fun fromLinearSrgb(rgb: LinearSrgb): CieXyz {
            val v = fromRgb.times(rgb.a, rgb.b, rgb.c)
            return CieXyz(v[0], v[1], v[2])
        }

        internal fun toLinearSrgb(xyz: CieXyz): LinearSrgb {
            val v = fromRgb.inverse().times(xyz.a, xyz.b, xyz.c)
            return LinearSrgb(v[0], v[1], v[2])
        }
    }
}

/** Absolute XYZ: relative XYZ scaled by the white luminance (ColorConverter's code 5 divides it back). */
data class CieXyzAbs(val a: Double, val b: Double, val c: Double) : ColorValue {
    companion object {
        val d: Companion get() = this

        fun fromRel(xyz: CieXyz, luminance: Double): CieXyzAbs =
            CieXyzAbs(xyz.a * luminance, xyz.b * luminance, xyz.c * luminance)
    }
}
