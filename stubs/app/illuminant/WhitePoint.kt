// Stand-in for the color library's illuminants, renamed into app.illuminant: ColorConverter converts to
// L*a*b* against the standard white, D65: the value of colorkt-jvm 1.0.5's Illuminants.D65, which is typed as the
// library's own CieXyz, not the stand-in dev.kdrag0n.colorkt.tristimulus.CieXyz the given code uses.
package app.illuminant

import dev.kdrag0n.colorkt.tristimulus.CieXyz

object WhitePoint {
    @JvmField
    val standard = CieXyz(0.95047, 1.0, 1.08883)
}
