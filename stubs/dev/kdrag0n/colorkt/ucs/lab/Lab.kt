// Stand-in for the color library's Lab spaces under their shrunk member names: the members app.color2.ColorConverter
// calls. The served colorkt-jvm 1.0.5 names the fields L/a/b and referenceWhite (so its `a` is a*, not L), has
// toLinearSrgb() for e() and keeps fInv (Companion.a here) private, so the given code can't use it as written. Each
// forward conversion is the inverse of the one ColorConverter writes out (codes 7, 11 and 13).
package dev.kdrag0n.colorkt.ucs.lab

import colors.ColorValue
import dev.kdrag0n.colorkt.Matrix3
import dev.kdrag0n.colorkt.rgb.LinearSrgb
import dev.kdrag0n.colorkt.tristimulus.CieXyz
import kotlin.math.cbrt

/** CIE L*a*b* (a = L*, b = a*, c = b*) relative to the white point d. */
data class CieLab(val a: Double, val b: Double, val c: Double, val d: CieXyz) : ColorValue {
    companion object {
        val e: Companion get() = this

        private const val DELTA = 6.0 / 29.0

        private fun f(t: Double): Double =
            if (t > DELTA * DELTA * DELTA) cbrt(t) else t / (3 * DELTA * DELTA) + 4.0 / 29.0

        /** The inverse of f. */
        fun a(t: Double): Double =
            if (t > DELTA) t * t * t else 3 * DELTA * DELTA * (t - 4.0 / 29.0)

        fun fromXyz(xyz: CieXyz, white: CieXyz): CieLab {
            val fx = f(xyz.a / white.a)
            val fy = f(xyz.b / white.b)
            val fz = f(xyz.c / white.c)
            return CieLab(116.0 * fy - 16.0, 500.0 * (fx - fy), 200.0 * (fy - fz), white)
        }
    }
}

/** Oklab (a = L, b = a, c = b). */
data class Oklab(val a: Double, val b: Double, val c: Double) : ColorValue {
    fun e(): LinearSrgb {
        val l = cube(a + 0.3963377774 * b + 0.2158037573 * c)
        val m = cube(a - 0.1055613458 * b - 0.0638541728 * c)
        val s = cube(a - 0.0894841775 * b - 1.291485548 * c)
        val v = LMS_TO_XYZ.times(l, m, s)
        return CieXyz.toLinearSrgb(CieXyz(v[0], v[1], v[2]))
    }

    companion object {
        val d: Companion get() = this

        private fun cube(x: Double) = x * x * x

        private val LMS_TO_XYZ = Matrix3(
            doubleArrayOf(
                1.2270138511, -0.5577999807, 0.281256149,
                -0.0405801784, 1.1122568696, -0.0716766787,
                -0.0763812845, -0.4214819784, 1.5861632204,
            ),
        )
        private val XYZ_TO_LMS = LMS_TO_XYZ.inverse()
        private val ROOTS_TO_LAB = Matrix3(
            doubleArrayOf(
                1.0, 0.3963377774, 0.2158037573,
                1.0, -0.1055613458, -0.0638541728,
                1.0, -0.0894841775, -1.291485548,
            ),
        ).inverse()

        fun fromXyz(xyz: CieXyz): Oklab {
            val lms = XYZ_TO_LMS.times(xyz.a, xyz.b, xyz.c)
            val lab = ROOTS_TO_LAB.times(cbrt(lms[0]), cbrt(lms[1]), cbrt(lms[2]))
            return Oklab(lab[0], lab[1], lab[2])
        }

        fun fromLinearSrgb(rgb: LinearSrgb): Oklab = fromXyz(CieXyz.fromLinearSrgb(rgb))
    }
}

/** SRLAB2 (a = L in 0..100, b = a, c = b). */
data class Srlab2(val a: Double, val b: Double, val c: Double) : ColorValue {
    companion object {
        val d: Companion get() = this

        private val RGB_FROM_MIX = Matrix3(
            doubleArrayOf(
                5.435679, -4.599131, 0.163593,
                -1.16809, 2.327977, -0.159798,
                0.03784, -0.198564, 1.160644,
            ),
        )
        private val MIX_FROM_RGB = RGB_FROM_MIX.inverse()
        private val LAB_FROM_F = Matrix3(
            doubleArrayOf(
                1.0, 0.000904127, 0.000456344,
                1.0, -0.000533159, -0.000269178,
                1.0, 0.0, -0.0058,
            ),
        ).inverse()

        /** The inverse of f: the compressed value back to linear. */
        fun a(x: Double): Double =
            if (x <= 0.08) x * 2700.0 / 24389.0 else ((x + 0.16) / 1.16).let { it * it * it }

        private fun f(x: Double): Double =
            if (x <= 216.0 / 24389.0) x * 24389.0 / 2700.0 else 1.16 * cbrt(x) - 0.16

        fun fromLinearSrgb(rgb: LinearSrgb): Srlab2 {
            val mix = MIX_FROM_RGB.times(rgb.a, rgb.b, rgb.c)
            val lab = LAB_FROM_F.times(f(mix[0]), f(mix[1]), f(mix[2]))
            return Srlab2(lab[0] * 100.0, lab[1], lab[2])
        }
    }
}
