/*
 * Holds an sRGB color as three Double channels with no range check and a compact toString.
 */
package app.color2

import colors.ColorValue

data class Srgb(
    public val red: Double,
    public val green: Double,
    public val blue: Double,
) : ColorValue {
    override fun toString(): String {
        return "Srgb(r=$red, g=$green, b=$blue)"
    }
}
