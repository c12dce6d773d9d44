// Stand-in for the color library's polar (LCh) spaces under their shrunk member names (colorkt-jvm 1.0.5 names them
// lightness/chroma/hue; the given androidx.credentials.n_2 reads b and c): the members app.color2.ColorConverter
// calls. a is lightness, b chroma and c hue in degrees; androidx.credentials.n_2.m/n turn b and c back into
// the two Cartesian components.
package dev.kdrag0n.colorkt.ucs.lch

import colors.ColorValue
import dev.kdrag0n.colorkt.tristimulus.CieXyz
import dev.kdrag0n.colorkt.ucs.lab.CieLab
import dev.kdrag0n.colorkt.ucs.lab.Oklab
import dev.kdrag0n.colorkt.ucs.lab.Srlab2
import kotlin.math.atan2
import kotlin.math.sqrt

interface Lch : ColorValue {
    val a: Double
    val b: Double
    val c: Double

    companion object {
        internal fun chroma(x: Double, y: Double): Double = sqrt(x * x + y * y)

        internal fun hue(x: Double, y: Double): Double {
            val degrees = Math.toDegrees(atan2(y, x))
            return if (degrees < 0) degrees + 360.0 else degrees
        }
    }
}

data class CieLch(override val a: Double, override val b: Double, override val c: Double, val d: CieXyz) : Lch {
    companion object {
        val e: Companion get() = this

        fun fromCieLab(lab: CieLab): CieLch = CieLch(lab.a, Lch.chroma(lab.b, lab.c), Lch.hue(lab.b, lab.c), lab.d)
    }
}

data class Oklch(override val a: Double, override val b: Double, override val c: Double) : Lch {
    companion object {
        val d: Companion get() = this

        fun fromOklab(lab: Oklab): Oklch = Oklch(lab.a, Lch.chroma(lab.b, lab.c), Lch.hue(lab.b, lab.c))
    }
}

data class Srlch2(override val a: Double, override val b: Double, override val c: Double) : Lch {
    companion object {
        val d: Companion get() = this

        fun fromSrlab2(lab: Srlab2): Srlch2 = Srlch2(lab.a, Lch.chroma(lab.b, lab.c), Lch.hue(lab.b, lab.c))
    }
}
