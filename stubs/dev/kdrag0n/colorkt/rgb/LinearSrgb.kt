// Stand-in for the color library's linear sRGB under its shrunk member names: the members app.color2.ColorConverter
// calls. The served colorkt-jvm 1.0.5 names the fields r/g/b, keeps the transfer (Companion.a here) private and takes
// its own Srgb, not app.color2.Srgb, in fromSrgb; its types are no colors.ColorValue.
// Companion.a is the sRGB transfer (linear to gamma), d.fromSrgb its inverse.
package dev.kdrag0n.colorkt.rgb

import app.color2.Srgb
import colors.ColorValue
import kotlin.math.pow

data class LinearSrgb(val a: Double, val b: Double, val c: Double) : ColorValue {
    companion object {
        val d: Companion get() = this

        fun a(x: Double): Double =
            if (x >= 0.0031308) 1.055 * x.pow(1.0 / 2.4) - 0.055 else 12.92 * x

        private fun linear(x: Double): Double =
            if (x >= 0.04045) ((x + 0.055) / 1.055).pow(2.4) else x / 12.92

        fun fromSrgb(srgb: Srgb): LinearSrgb = LinearSrgb(linear(srgb.red), linear(srgb.green), linear(srgb.blue))
    }
}
